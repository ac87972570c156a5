/*
 * Each page is created through newInstance, which packs the image and its type into the arguments,
 * and onCreate reads them back. The options menu is built per page from that type. The save and
 * delete items are kept as fields so that saving, and the delete dialog's MenuConfirmListener, can
 * swap their visibility without inflating the menu again. Tapping the image toggles the host's
 * action bar, and the Glide load is cleared when the view is destroyed.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.telnotec.whatzweb.whatsweb.whatswebscan.R;
import com.telnotec.whatzweb.whatsweb.whatswebscan.models.ImageModel;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.DialogHelper;

import java.io.File;

/**
 * One page of the image viewer: shows the image and offers save, delete, share and repost from
 * the options menu.
 */
public class ImageFragment extends Fragment {
    private static final String ARG_IMAGE = "image", ARG_TYPE = "imageType";
    ImageRepository repository;
    ImageModel image;
    int imageType;//VideoPlayerActivity.TYPE_STATUS for a status, TYPE_SAVED for a saved copy
    private MenuItem saveItem;
    private MenuItem deleteItem;

    /**
     * Use this rather than the constructor: fragment arguments are restored by the system when the
     * fragment is recreated, while fields set any other way would be lost.
     */
    public static ImageFragment newInstance(ImageModel image, int type) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = getArguments().getParcelable(ARG_IMAGE);
        imageType = getArguments().getInt(ARG_TYPE);
        repository = new ImageRepository();
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_image, container, false);
        imageView.setOnClickListener(new FragmentClickListener(this));
        Glide.with(getActivity()).load(new File(image.getPath())).listener(new ImageLoadListener(this)).into(imageView);
        return imageView;
    }

    @Override
    public void onDestroyView() {
        // The load is bound to the activity, so it is cancelled here: ImageLoadListener must not
        // reach a removed page
        Glide.clear(getView());
        super.onDestroyView();
    }

    //Shows or hides the activity's toolbar
    void onImageClicked() {
        // The cast needs an AppCompatActivity host, and getSupportActionBar must return an action
        // bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar.isShowing()) actionBar.hide();
        else actionBar.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.image_slider_menu, menu);
        saveItem = menu.findItem(R.id.item_save_image);
        deleteItem = menu.findItem(R.id.item_delete);
        // As in VideoPlayerActivity: a status shows delete once saved and save otherwise; a saved
        // copy always shows delete.
        if (imageType == VideoPlayerActivity.TYPE_STATUS && !image.isCached()) saveItem.setVisible(true);
        else deleteItem.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_save_image:
                // The items swap only when saveImage reports success; on false both stay as they
                // were.
                if (repository.saveImage(image)) {
                    saveItem.setVisible(false);
                    deleteItem.setVisible(true);
                }
                return true;
            case R.id.item_delete:
                // The deletion itself is left to MenuConfirmListener, which gets both items so it
                // can swap them; DialogDismissListener handles the other button.
                DialogHelper.showConfirmDialog(getActivity(),
                        getString(R.string.title_delete_confirm_dialog),
                        getString(R.string.msg_alert_delete_item_confirm),
                        new MenuConfirmListener(this, deleteItem, saveItem), new DialogDismissListener(this)).show();
                return true;
            case R.id.item_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image.getPath()));
                startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
                return true;
            case R.id.item_repost:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // Limiting the intent to the com.whatsapp package makes startActivity throw
                // ActivityNotFoundException when that app is missing, and the catch turns that
                // into a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image.getPath()));
                // Lets the receiving app read the shared URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Please Install WhatsApp To Repost.", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        // Items not handled here fall through to the default handling, so the host can still
        // handle them.
        return super.onOptionsItemSelected(item);
    }
}
