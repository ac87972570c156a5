/*
 * Opens DirectChatActivity the way the home screen does and checks its country picker, send, clear
 * and close buttons, and its banner fallback. The tests read countryCodePicker, phoneInput,
 * messageInput and the ad views as fields, so those fields must stay reachable from this package.
 * Sending is judged by what the activity starts: a view intent for the chat link, nothing for a
 * short number, or a toast when no app can take the link.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import adnetwork.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The direct chat screen, opened from the home screen's card.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {

    private DirectChatActivity openFromCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the click only records the intent. Building the activity from that
        // intent runs it as the app would.
        main.findViewById(R.id.card_direct_chat).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DirectChatActivity.class, intent).setup().get();
    }

    /** Picks India, the third country of the picker's list. */
    private void pickIndia(DirectChatActivity activity) {
        activity.countryCodePicker.performClick();
        // The picker opens an AlertDialog list, and index 2 is the item the helper names, so
        // reordering the country list breaks these tests.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    }

    @Test
    public void pickingACountryShowsTheToast() {
        DirectChatActivity activity = openFromCard();
        pickIndia(activity);
        assertEquals("Selected India", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendOpensTheChatWithThePickedCodeAndEncodedMessage() {
        DirectChatActivity activity = openFromCard();
        pickIndia(activity);
        activity.phoneInput.setText("9876543210");
        activity.messageInput.setText("hi & bye");
        activity.findViewById(R.id.send_button).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The picked code 91 is put before the ten digits, giving phone=919876543210. The message
        // is form-encoded, so the space becomes + and & becomes %26.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi+%26+bye", chat.getDataString());
    }

    @Test
    public void sendWithAShorterNumberOpensNothing() {
        DirectChatActivity activity = openFromCard();
        // Nine digits, one fewer than the ten used elsewhere, so the activity starts nothing.
        activity.phoneInput.setText("987654321");
        activity.messageInput.setText("hi");
        activity.findViewById(R.id.send_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendWithNothingToOpenTheLinkShowsAToast() {
        DirectChatActivity activity = openFromCard();
        // With activity checking on, starting an intent that nothing resolves throws, and the
        // activity answers that with the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.phoneInput.setText("5550100000");
        activity.messageInput.setText("hi");
        activity.findViewById(R.id.send_button).performClick();
        assertEquals("Please Install WhatsApp To Chat.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesTheMessageAndKeepsTheNumber() {
        DirectChatActivity activity = openFromCard();
        activity.phoneInput.setText("5550100000");
        activity.messageInput.setText("hello");
        activity.findViewById(R.id.clear_button).performClick();
        assertEquals("", activity.messageInput.getText().toString());
        assertEquals("5550100000", activity.phoneInput.getText().toString());
    }

    @Test
    public void closeLeavesTheScreen() {
        DirectChatActivity activity = openFromCard();
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFailingTwiceHidesContainerThenBanner() {
        DirectChatActivity activity = openFromCard();
        // Waits for two ad answers, each AdNetwork.ANSWER_DELAY_MS long. The first failure hides
        // the container and the second hides the banner view itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * AdNetwork.ANSWER_DELAY_MS));
        assertEquals(View.GONE, activity.adViewContainer.getVisibility());
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
