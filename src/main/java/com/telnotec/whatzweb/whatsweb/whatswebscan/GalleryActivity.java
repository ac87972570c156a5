/*
 * Shows a three-column grid of status media or saved copies taken from ImageRepository, and opens
 * a tapped item in the image viewer or the video player. showImages is the single place that swaps
 * the list: it records the type, replaces the images field and tells the adapter, which always
 * reads that field rather than keeping its own copy. onResume calls it with the current type, so
 * the list is rebuilt after every return from a viewer. The type is passed on to the viewers so
 * they know which actions apply.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageRepository;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageSliderActivity;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.VideoPlayerActivity;
import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.BottomNavigationViewBehavior;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.GridSpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Status saver: a grid of the messenger's statuses or of the saved copies, newest first, switched
 * with the bottom navigation. Images open in the image viewer, videos in the player.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Used both for the grid's columns and for the spacing decoration, so the two stay in step.
     */
    private static final int SPAN_COUNT = 3;
    ImageRepository repository;
    List<ImageModel> images = new ArrayList<>();//list on screen
    int imageType = VideoPlayerActivity.TYPE_STATUS;//TYPE_STATUS for statuses, TYPE_SAVED for saved copies
    private final ImageAdapter adapter = new ImageAdapter();
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setSupportActionBar(findViewById(R.id.toolbar));
        repository = new ImageRepository();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Spacing of 4 dp is turned into pixels and truncated by the cast; at density 2.625 that
        // is 10.5, which becomes 10 px.
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) (4 * getResources().getDisplayMetrics().density), SPAN_COUNT));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.empty_view);

        // The behavior is set through CoordinatorLayout.LayoutParams, so the navigation view's
        // parent in activity_gallery must be a CoordinatorLayout, or the cast throws.
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        ((CoordinatorLayout.LayoutParams) navigation.getLayoutParams()).setBehavior(new BottomNavigationViewBehavior());
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Any item id other than navigation_saved maps to statuses. Returning true lets
                // the tapped item show as selected.
                showImages(item.getItemId() == R.id.navigation_saved ? VideoPlayerActivity.TYPE_SAVED : VideoPlayerActivity.TYPE_STATUS);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, as the viewers may have saved or deleted files
        showImages(imageType);
    }

    /**
     * Each call asks the repository again, and the adapter then rebinds every cell from the new
     * list. The empty view shows only when that list is empty.
     */
    void showImages(int type) {
        imageType = type;
        images = type == VideoPlayerActivity.TYPE_STATUS ? repository.getStatusImages() : repository.getSavedImages();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The check is case-sensitive and looks only at the suffix, so clip.mp4 counts as a video
     * while clip.MP4 is treated as an image.
     */
    private static boolean isVideo(ImageModel image) {
        return image.getName().endsWith(".mp4");
    }

    /**
     * A video opens in the player; an image opens in the viewer over the images of the list.
     */
    void openImage(ImageModel image) {
        if (isVideo(image)) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_DATA, image);
            intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_TYPE, imageType);
            startActivity(intent);
            return;
        }
        // The viewer gets only images, so positions shift. In a list of a.jpg, b.mp4, c.jpg,
        // tapping c.jpg sends the list a.jpg, c.jpg and position 1.
        ArrayList<ImageModel> pictures = new ArrayList<>();
        for (ImageModel model : images) {
            if (!isVideo(model)) pictures.add(model);
        }
        Intent intent = new Intent(this, ImageSliderActivity.class);
        intent.putParcelableArrayListExtra(ImageSliderActivity.EXTRA_IMAGES, pictures);
        intent.putExtra(ImageSliderActivity.EXTRA_POSITION, pictures.indexOf(image));
        intent.putExtra(ImageSliderActivity.EXTRA_TYPE, imageType);
        startActivity(intent);
    }

    /**
     * Binds straight from the activity's images field, so every swap of that field has to be
     * followed by notifyDataSetChanged, which showImages does.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            ImageModel image = images.get(position);
            // Loads the thumbnail from the file path, cropped to fill the cell; the request is
            // tied to the activity through Glide.with.
            Glide.with(GalleryActivity.this).load(new File(image.getPath())).centerCrop().into(holder.thumbnail);
            holder.videoMark.setVisibility(isVideo(image) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Each cell is its own click listener and looks up its item by adapter position at click time,
     * so a click resolves against the current list.
     */
    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumbnail;
        final ImageView videoMark;

        ImageHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            videoMark = itemView.findViewById(R.id.video_mark);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            openImage(images.get(getAdapterPosition()));
        }
    }
}
