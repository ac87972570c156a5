/*
 * A CoordinatorLayout behavior that slides a bottom navigation bar out of view while nested
 * content scrolls forward and back in when it scrolls back. The bar's height is stored during
 * layout and used as the hide distance, so hiding has no visible effect before the first layout.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    private int childHeight;


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, BottomNavigationView child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are followed.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull BottomNavigationView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A positive consumed dy means the content scrolled toward its end. Zero leaves the bar as
        // it is.
        if (dyConsumed > 0) {
            childHidden(child);
        } else if (dyConsumed < 0) {
            childShown(child);
        }
    }

    private void childHidden(BottomNavigationView child) {
        child.clearAnimation();
        // Translating by the full height moves the bar just below its laid-out position, over 200
        // ms.
        child.animate().translationY(childHeight).setDuration(200);
    }

    private void childShown(BottomNavigationView child) {
        child.clearAnimation();
        child.animate().translationY(0).setDuration(200);

    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {
        // Refreshed on every layout, so a change in bar height also changes the hide distance.
        childHeight = child.getHeight();

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
