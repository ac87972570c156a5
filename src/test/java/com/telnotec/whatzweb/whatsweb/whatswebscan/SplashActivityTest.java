/*
 * Runs SplashActivity through its ad answers by advancing the main looper. It then checks that the
 * splash finished into MainActivity and reads the static AppPreferences flags that record which
 * path it took. Because those flags and AudienceNetworkAds.fillForTests are static, @Before clears
 * the flags and @After turns test fill off, so one test's outcome can't leak into the next. The
 * first test also builds MainActivity from the splash's intent to check the home screen's banner
 * and native ad fallbacks.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import com.facebook.ads.AudienceNetworkAds;
import com.telnotec.whatzweb.whatsweb.whatswebscan.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: the splash screen runs its ad chain and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void resetFlags() {
        AppPreferences.adShown = false;
        AppPreferences.openedFromSplash = false;
    }

    @After
    public void noFill() {
        AudienceNetworkAds.fillForTests = false;
    }

    /**
     * The time passed in must cover every ad answer delay and wait on the path under test. The
     * helper fails unless the splash has finished and started MainActivity.
     */
    private Intent runSplash(SplashActivity splash, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void startReachesHomeThroughEveryFallbackAndHomeRunsItsAdChains() {
        // Three placements answer "no fill", with a 1100 ms wait after the first.
        Intent home = runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get(),
                3 * AdNetwork.ANSWER_DELAY_MS + 1100);
        // The AdMob splash ad failed last, after both Facebook placements.
        assertTrue(AppPreferences.adShown);
        assertFalse(AppPreferences.openedFromSplash);

        // Built from the splash's own intent, so whatever the splash passed to home is present.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Two answer delays cover both steps of each home ad chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * AdNetwork.ANSWER_DELAY_MS));
        // Banner chain: top banner, then the bottom one in the same container, then the smart banner.
        FrameLayout banner = main.findViewById(R.id.ad_banner);
        assertEquals(1, banner.getChildCount());
        assertEquals(main.fbBannerBottom, banner.getChildAt(0));
        assertEquals(View.GONE, main.adMobSmartBanner.getVisibility());
        // Native chain: both placements failed, so the container moved down by 150 px.
        assertEquals(150, ((FrameLayout.LayoutParams) main.adContainer.getLayoutParams()).topMargin);
    }

    @Test
    public void offlineSplashSkipsTheFallbackPlacement() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // One answer delay plus the 1100 ms wait is enough here. Offline, the splash opens home
        // without the fallback placement and sets openedFromSplash instead of adShown.
        runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get(), AdNetwork.ANSWER_DELAY_MS + 1100);
        assertTrue(AppPreferences.openedFromSplash);
        assertFalse(AppPreferences.adShown);
    }

    @Test
    public void loadedSplashAdOpensHomeOnItsFirstAnswer() {
        AudienceNetworkAds.fillForTests = true;
        // A single answer delay suffices because a filled first placement opens home straight
        // away.
        runSplash(Robolectric.buildActivity(SplashActivity.class).setup().get(), AdNetwork.ANSWER_DELAY_MS);
        // Neither the offline path nor the AdMob failure ran.
        assertFalse(AppPreferences.openedFromSplash);
        assertFalse(AppPreferences.adShown);
    }
}
