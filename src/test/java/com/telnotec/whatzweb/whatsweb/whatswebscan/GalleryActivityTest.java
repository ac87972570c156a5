/*
 * Writes fake status and saved files into Robolectric's external storage, then follows them
 * through GalleryActivity's grid into ImageSliderActivity's pager and toolbar menu. Helpers set
 * each file's modification time, because the gallery lists newest first. They also advance or poll
 * the main looper, so adapter updates and Glide loads have landed before assertions. The grid
 * lists the statuses folder by default and ImageRepository.saveDirectory on the saved tab. The
 * viewer's save, delete, share and repost actions are checked against the files and intents they
 * produce.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageRepository;
import com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.ImageSliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Writes into the statuses folder that the gallery scans under external storage.
     */
    private static File status(String name, long seconds) throws IOException {
        return file(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"), name, seconds);
    }

    private static File file(File folder, String name, long seconds) throws IOException {
        // mkdirs does nothing when the folder exists, so several files can share it.
        folder.mkdirs();
        // Three bytes give every plain file a length of 3, which the save test checks on the copy.
        File file = Files.write(new File(folder, name).toPath(), new byte[]{1, 2, 3}).toFile();
        // setLastModified takes milliseconds, so seconds 1000 becomes 1,000,000 ms.
        file.setLastModified(seconds * 1000);
        return file;
    }

    //A real 300 x 200 JPEG of one colour, so that Glide has a picture to decode
    private static void picture(String name, long seconds) throws IOException {
        // status writes placeholder bytes that the JPEG then replaces. The time is set again
        // because the rewrite changed it.
        File file = status(name, seconds);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(seconds * 1000);
    }

    //Glide decodes on its own thread and answers on the main looper
    private static Drawable drawn(ImageView view) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, and idles the looper after each
        // sleep so that Glide's posted result reaches the view. Returns null if nothing arrived in
        // time.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    private static void idle() {
        // One second of looper time lets posted work, such as adapter updates, run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static GalleryActivity gallery(Intent intent) {
        // A null intent opens the gallery on its default statuses list.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        idle();
        return gallery;
    }

    //Taps a grid item and returns the intent it started
    private static Intent tap(GalleryActivity gallery, int position) {
        ((RecyclerView) gallery.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so each tap's
        // intent is read once.
        return shadowOf(gallery).getNextStartedActivity();
    }

    private static ImageSliderActivity viewer(Intent intent) {
        ImageSliderActivity viewer = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    private static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void cardOpensGalleryListingStatusesNewestFirst() throws Exception {
        status("old.jpg", 1000);
        status("new.mp4", 3000);
        picture("mid.jpg", 2000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The status saver card opens the gallery only when the storage permission is held, so it
        // is granted before the click.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.card_status_saver).performClick();
        GalleryActivity gallery = gallery(shadowOf(main).getNextStartedActivity());
        // Order follows modification time, not name or type: 3000 s, then 2000 s, then 1000 s.
        assertEquals("new.mp4", gallery.images.get(0).getName());
        assertEquals("mid.jpg", gallery.images.get(1).getName());
        assertEquals("old.jpg", gallery.images.get(2).getName());
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getChildCount());
        // Only mid.jpg holds a real JPEG, so position 1 is the thumbnail that can decode.
        assertNotNull(drawn(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail)));
    }

    @Test
    public void savedTabListsSavedFilesWhereStatusesAreEmpty() throws IOException {
        GalleryActivity gallery = gallery(null);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.empty_view).getVisibility());
        // The saved file appears after the gallery opened, so switching to the saved tab must
        // reload the list to find it.
        file(new File(ImageRepository.saveDirectory), "saved.jpg", 1000);
        gallery.findViewById(R.id.navigation_saved).performClick();
        assertEquals(1, gallery.images.size());
        assertEquals("saved.jpg", gallery.images.get(0).getName());
        assertEquals(View.GONE, gallery.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void imageOpensViewerAtItAmongTheImages() throws Exception {
        status("a.jpg", 1000);
        picture("b.jpg", 2000);
        status("v.mp4", 3000);
        // The grid order is v.mp4, b.jpg, a.jpg, so position 2 is a.jpg. The viewer holds only the
        // two images, newest first, so a.jpg sits at index 1.
        ImageSliderActivity viewer = viewer(tap(gallery(null), 2));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ImageView page = viewer.findViewById(R.id.imageView);
        assertNotNull(drawn(page));
        // Tapping the picture hides the action bar.
        page.performClick();
        assertFalse(viewer.getSupportActionBar().isShowing());
    }

    @Test
    public void saveCopiesTheStatusAndOffersDelete() throws IOException {
        status("a.jpg", 1000);
        Menu menu = menu(viewer(tap(gallery(null), 0)));
        // Saving copies the 3-byte file under the same name. saveDirectory is joined to the name
        // without a separator here, so it must end with one.
        menu.performIdentifierAction(R.id.item_save_image, 0);
        assertEquals(3, new File(ImageRepository.saveDirectory + "a.jpg").length());
        // After the copy, the menu swaps save for delete.
        assertFalse(menu.findItem(R.id.item_save_image).isVisible());
        assertTrue(menu.findItem(R.id.item_delete).isVisible());
    }

    @Test
    public void deleteFromSavedListRemovesCopyAndPage() throws IOException {
        // This literal folder must be the one ImageRepository.saveDirectory names, or the saved
        // tab won't list the file.
        File saved = file(new File(Environment.getExternalStorageDirectory(), "StatusSaver/WhatsApp"), "s.jpg", 1000);
        GalleryActivity gallery = gallery(null);
        gallery.findViewById(R.id.navigation_saved).performClick();
        idle();
        ImageSliderActivity viewer = viewer(tap(gallery, 0));
        menu(viewer).performIdentifierAction(R.id.item_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved.exists());
        // The page is dropped from the pager as well as the file from disk.
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void shareAndRepostSendTheFile() throws IOException {
        // The expected Uri is parsed from the bare path, so the viewer must send a path Uri for
        // the equality checks to pass.
        Uri uri = Uri.parse(status("a.jpg", 1000).getAbsolutePath());
        ImageSliderActivity viewer = viewer(tap(gallery(null), 0));
        menu(viewer).performIdentifierAction(R.id.item_share, 0);
        // Share goes through a chooser, so the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        menu(viewer).performIdentifierAction(R.id.item_repost, 0);
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        // Repost names the messenger's package directly instead of offering a chooser.
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(uri, repost.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void repostWithoutMessengerSaysSo() throws IOException {
        status("a.jpg", 1000);
        ImageSliderActivity viewer = viewer(tap(gallery(null), 0));
        // With activity checking on, the repost intent finds no handler and throws, so the viewer
        // shows the toast instead.
        shadowOf(viewer.getApplication()).checkActivities(true);
        menu(viewer).performIdentifierAction(R.id.item_repost, 0);
        assertEquals("Please Install WhatsApp To Repost.", ShadowToast.getTextOfLatestToast());
    }
}
