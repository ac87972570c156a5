/*
 * Exercises MainActivity's home screen: its native ad, exit dialog, share and rate cards, the
 * automatic rate prompt, and the storage permission path to GalleryActivity. home() builds the
 * activity and lets the first ad answer arrive, and clickDialogButton idles the looper after each
 * click so the dialog's result is visible. rateWithStars drives the shared rating dialog, which
 * the store-page tests then continue from. AudienceNetworkAds.fillForTests switches ads from no
 * fill to loaded and must be reset afterwards.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adnetwork.AdNetwork;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home screen's cards and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AdNetwork answers after ANSWER_DELAY_MS, so idling that long lets the first ad callbacks
        // run before a test looks at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdNetwork.ANSWER_DELAY_MS));
        return activity;
    }

    /**
     * Clicks one of the latest dialog's buttons; the dialog delivers the click through the main looper.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedNativeAdIsRenderedIntoItsContainer() {
        // fillForTests is static, so the finally block restores no fill for the tests that run
        // after this one.
        AudienceNetworkAds.fillForTests = true;
        try {
            MainActivity activity = home();
            ViewGroup container = activity.findViewById(R.id.native_ad_container);
            // The loaded ad is inflated as exactly one child, whose title shows the ad's
            // advertiser name.
            assertEquals(1, container.getChildCount());
            TextView title = container.findViewById(R.id.native_ad_title);
            assertEquals(activity.fbNativeAd.getAdvertiserName(), title.getText().toString());
        } finally {
            AudienceNetworkAds.fillForTests = false;
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = home();
        // Each press of back shows the exit dialog again. Negative stays, neutral opens the rating
        // dialog, and positive leaves.
        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.rating_star_5) != null);

        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareCardSendsTheRecommendation() {
        MainActivity activity = home();
        activity.findViewById(R.id.card_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must hold the store details query for this app's own package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    private Dialog rateWithStars(MainActivity activity, int star) {
        activity.findViewById(R.id.card_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button next = dialog.findViewById(R.id.rating_continue);
        // Continue stays disabled until a star is picked. Its label then shows the count: four
        // stars gives 4/5, with Continue on a second line.
        assertFalse(next.isEnabled());
        int[] stars = {R.id.rating_star_1, R.id.rating_star_2, R.id.rating_star_3, R.id.rating_star_4, R.id.rating_star_5};
        dialog.findViewById(stars[star - 1]).performClick();
        assertTrue(next.isEnabled());
        assertEquals(star + "/5\nContinue", next.getText().toString());
        next.performClick();
        return dialog;
    }

    @Test
    public void highRatingOffersTheStorePage() {
        MainActivity activity = home();
        // Four stars counts as high, so the dialog asks for a store rating and its rate button
        // opens the market Uri for this package.
        Dialog dialog = rateWithStars(activity, 4);
        assertEquals("Please take a moment and rate us on Google Play",
                ((TextView) dialog.findViewById(R.id.rating_message)).getText().toString());
        dialog.findViewById(R.id.rating_rate).performClick();
        // The store intent is read from the application shadow because it is started through the
        // application, not the activity.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void storePageOpensOnTheWebWithoutAStoreApp() {
        MainActivity activity = home();
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // With activity checking on, the market Uri has no handler. Registering a resolver for the
        // web link lets that fallback intent start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        rateWithStars(activity, 5).findViewById(R.id.rating_rate).performClick();
        assertEquals(web.getData(), shadowOf(activity.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void lowRatingOnlyThanksAndCancelCloses() {
        MainActivity activity = home();
        // Two stars counts as low, so the dialog only thanks the user and hides the rate button.
        Dialog dialog = rateWithStars(activity, 2);
        assertEquals("Thanks for the feedback",
                ((TextView) dialog.findViewById(R.id.rating_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rating_rate).getVisibility());
        dialog.findViewById(R.id.rating_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptComesOnTheFifthResumeUntilNeverAskAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() is the first resume, so three more pause/resume pairs reach four without a
        // prompt, and the next one, the fifth, shows it.
        for (int i = 0; i < 3; i++) {
            controller.pause().resume();
        }
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().resume();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.rating_ask_later).getVisibility());
        // Never ask again dismisses the prompt. Six more resumes open no new dialog, so the latest
        // dialog is still that prompt.
        prompt.findViewById(R.id.rating_never).performClick();
        assertFalse(prompt.isShowing());
        for (int i = 0; i < 6; i++) {
            controller.pause().resume();
        }
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void statusSaverCardAsksForTheStoragePermissionAndAGrantOpensTheGallery() {
        MainActivity activity = home();
        activity.findViewById(R.id.card_status_saver).performClick();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the permission, the click only requests it, with the activity's
        // permissionRequestCode.
        assertEquals(activity.permissionRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Reads and discards any intent queued by the click, so the later null check sees only
        // what the denial started.
        shadowOf(activity).getNextStartedActivity();
        // The test plays the user's answer by calling onRequestPermissionsResult itself, first
        // with a denial and then with a grant.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, Permission is Required to Access Feature of Save Stories",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(activity.permissionRequestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
