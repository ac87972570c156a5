/*
 * Builds a ViewPager of ImagePagerAdapter pages from the image list, the start index and the type
 * passed in the launching intent, and keeps that list in step with deletions. Code that removes an
 * image pushes it into the subject from getDeleteSubject. The subscription set up in onCreate then
 * finds the image's index in the list and has the adapter drop that page.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;
import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Pages through the images of one gallery list, opened at the tapped one. Pages of deleted
 * images are removed through the delete subject.
 */
public class ImageSliderActivity extends AppCompatActivity {
    //Extras: the images (ArrayList of ImageModel), the index to open and the VideoPlayerActivity type
    public static final String EXTRA_IMAGES = "images", EXTRA_POSITION = "position", EXTRA_TYPE = "imageType";
    private final PublishSubject<ImageModel> deleteSubject = PublishSubject.create();
    ArrayList<ImageModel> images;
    ImagePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        // ImageLoadListener starts the transition once the image has loaded
        supportPostponeEnterTransition();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow takes the same path as the back key.
                onBackPressed();
            }
        });

        images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), images,
                getIntent().getIntExtra(EXTRA_TYPE, VideoPlayerActivity.TYPE_STATUS));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // A missing position opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));

        // The adapter shares the images list, so the index is looked up there
        deleteSubject.subscribe(new Consumer<ImageModel>() {
            @Override
            public void accept(ImageModel image) {
                adapter.removeItem(images.indexOf(image));
            }
        });
    }

    public PublishSubject<ImageModel> getDeleteSubject() {
        return deleteSubject;
    }
}
