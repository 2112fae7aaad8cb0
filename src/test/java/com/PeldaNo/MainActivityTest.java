/*
 * Drives MainActivity under Robolectric and checks, through the shadow of its WebView, the start
 * page, back-key history walking, the client's link handling and the JavaScript bridge registered
 * under the name "Android". Each test gets a freshly set-up activity from start(), and bridge()
 * fetches the registered object so tests can call its methods directly, as page script would. Some
 * tests also build MainAdActivity to check which behaviour the two activities share and which they
 * keep apart.
 */
package com.PeldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowWebView webView;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so myWebView must already
        // exist for shadowOf on the next line to wrap it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = shadowOf(activity.myWebView);
    }

    private WebAppInterface bridge() {
        // The cast expects the object registered as "Android" to be a WebAppInterface; if nothing
        // is registered this returns null, which the first test rejects.
        return (WebAppInterface) webView.getJavascriptInterface("Android");
    }

    private void pressBack() {
        // A back press is sent as a down then up pair, like a real key press, so the activity sees
        // whichever of the two it handles.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startShowsLevelsPageWithBridge() throws Exception {
        assertEquals("file:///android_asset/levels.html", webView.getLastLoadedUrl());
        assertTrue(bridge() != null);
        // Opening the asset throws if levels.html is not packaged, so the test fails on a missing
        // file and not only on a wrong URL string.
        activity.getAssets().open("levels.html").close();
    }

    @Test
    public void backWalksHistoryThenFinishes() {
        webView.pushEntryToHistory("file:///android_asset/levels.html");
        webView.pushEntryToHistory("file:///android_asset/game.html");
        pressBack();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The shadow now sits at its first history entry, so this press must not call goBack again
        // and must finish the activity instead.
        pressBack();
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followedLinkReloadsStartPageInBothActivities() {
        WebActivity[] activities = {activity, Robolectric.buildActivity(MainAdActivity.class).setup().get()};
        for (WebActivity act : activities) {
            act.myWebView.loadUrl("file:///android_asset/game.html");
            ShadowWebView shadow = shadowOf(act.myWebView);
            // A false return means the WebView loads the URL itself; the next line also expects
            // the client to have loaded startUrl again, for either activity.
            assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(act.myWebView, "file:///android_asset/game.html"));
            assertEquals(act.startUrl, shadow.getLastLoadedUrl());
        }
    }

    @Test
    public void recordsAndSettingsAreKeptPerActivity() {
        WebAppInterface bridge = bridge();
        // Before anything is saved, the record reads "0" and an unset preference reads as the
        // empty string.
        assertEquals("0", bridge.GetRecord());
        assertEquals("", bridge.Load_pref("sound"));
        bridge.SetRecord("7");
        bridge.Save_pref("sound", "off");
        assertEquals("7", bridge.GetRecord());
        assertEquals("off", bridge.Load_pref("sound"));
        // This activity is only created and never set up, and its bridge must not see the values
        // just saved, so storage is expected to be kept per activity.
        WebAppInterface other = new WebAppInterface(Robolectric.buildActivity(MainAdActivity.class).get());
        assertEquals("0", other.GetRecord());
        assertEquals("", other.Load_pref("sound"));
        // Saving an empty record reads back as "0", the same as never having saved one.
        bridge.SetRecord("");
        assertEquals("0", bridge.GetRecord());
    }

    @Test
    public void getPackNameIsTheAppsPackage() {
        assertEquals("com.PeldaNo", bridge().getPackName());
    }

    @Test
    public void openAppUrlOpensStoreElseWebPage() {
        bridge().openAppUrl("com.PeldaNo");
        assertEquals("market://details?id=com.PeldaNo", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, an intent that nothing resolves fails to start; only the web
        // store URL gets a resolver, so openAppUrl is expected to fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.PeldaNo"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        bridge().openAppUrl("com.PeldaNo");
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void openAdActivityStartsAdScreenWithKey() {
        bridge().openAdActivity("levels");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAdActivity.class.getName(), started.getComponent().getClassName());
        // The argument travels as the string extra "key".
        assertEquals("levels", started.getStringExtra("key"));
    }
}
