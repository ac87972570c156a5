/*
 * Item decoration that spaces a grid of spanCount columns. Every row gets top spacing except the
 * first, and no item gets bottom spacing. Horizontal offsets are split so that the outer edges get
 * no padding and neighbouring items are spacing apart.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean flag = false;
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Difference between an equal column share and the item width left after spacing
        int edgeOffset = (recyclerView.getWidth() / this.spanCount) - ((int) ((((float) recyclerView.getWidth()) - ((float) (this.spacing * (this.spanCount - 1)))) / ((float) this.spanCount)));
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position < this.spanCount) {
            rect.top = 0;
        } else {
            rect.top = this.spacing;
        }
        // True for the item right after the first column, whatever order offsets are asked in.
        this.flag = position % this.spanCount == 1;
        // The first column has no left padding and takes edgeOffset on the right. In the example,
        // position 0 gets left 0 and right 7.
        if (position % this.spanCount == 0) {
            rect.left = 0;
            rect.right = edgeOffset;
            this.flag = true;
        } else if ((position + 1) % this.spanCount == 0) {
            this.flag = false;
            rect.right = 0;
            rect.left = edgeOffset;
        } else if (this.flag) {
            this.flag = false;
            rect.left = this.spacing - edgeOffset;
            if ((position + 2) % this.spanCount == 0) {
                rect.right = this.spacing - edgeOffset;
            } else {
                rect.right = this.spacing / 2;
            }
        } else if ((position + 2) % this.spanCount == 0) {
            this.flag = false;
            rect.left = this.spacing / 2;
            rect.right = this.spacing - edgeOffset;
        } else {
            this.flag = false;
            rect.left = this.spacing / 2;
            rect.right = this.spacing / 2;
        }
        rect.bottom = 0;
    }
}
