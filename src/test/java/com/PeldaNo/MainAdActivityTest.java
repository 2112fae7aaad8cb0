/*
 * Drives MainAdActivity under Robolectric and checks its page load, its ads and its key handling.
 * The interstitial is read from the private field mInterstitialAd. The InterstitialAd used here
 * marks itself loaded as soon as loadAd runs, and show clears that flag and calls onAdClosed at
 * once, so isLoaded tells whether the ad has been shown yet. Keys go straight to onKeyDown, and
 * its return value tells whether the activity consumed them.
 */
package com.PeldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainAdActivityTest {
    private static final String GAME = "file:///android_asset/game.html";
    private MainAdActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainAdActivity.class).setup().get();
    }

    private InterstitialAd interstitial() {
        // The field is read by its name through reflection, so renaming it in the activity breaks
        // these tests.
        return ReflectionHelpers.getField(activity, "mInterstitialAd");
    }

    private boolean key(int keyCode) {
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void startLoadsPageInterstitialAndLaterBanner() throws Exception {
        assertEquals(activity.startUrl, shadowOf(activity.myWebView).getLastLoadedUrl());
        assertTrue(interstitial().isLoaded());
        TextView banner = activity.findViewById(R.id.adView);
        // After the first idle the banner must still be blank, and it must read "Ad" only after
        // about 1.7 seconds have passed, so the banner load is expected to be delayed and not done
        // during setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", banner.getText().toString());
        Thread.sleep(1700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void backOnGameReloadsStartPageAndShowsInterstitialOnce() {
        activity.myWebView.loadUrl(GAME);
        assertTrue(key(KeyEvent.KEYCODE_BACK));
        assertEquals(activity.startUrl, shadowOf(activity.myWebView).getLastLoadedUrl());
        // The back press has shown the interstitial and used it up.
        assertFalse(interstitial().isLoaded());
        activity.myWebView.loadUrl(GAME);
        // A second back on the game page must still return to the start page without finishing,
        // though no interstitial is loaded now.
        assertTrue(key(KeyEvent.KEYCODE_BACK));
        assertEquals(activity.startUrl, shadowOf(activity.myWebView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backElsewhereFinishes() {
        // On the start page, back is expected to finish the activity.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeyOnGameFinishes() {
        activity.myWebView.loadUrl(GAME);
        // On the game page, any key other than back is expected to finish the activity.
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(activity.isFinishing());
    }
}
