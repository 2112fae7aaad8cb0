/*
 * Runs the same asset WebView as MainActivity, plus ads. onCreate builds the WebView, initializes
 * ads and starts loading an interstitial. A background thread then waits 1500 ms before posting
 * createBannerAd to the UI thread. Back on a page whose url contains "/game" returns to the start
 * page and shows the interstitial if it has loaded.
 */
package com.PeldaNo;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainAdActivity extends WebActivity {
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        createWebView();
        // Must run before showIntAd can be used, because it creates mInterstitialAd.
        createAds();
// createBannerAd() is delayed by 1500 ms
         new Thread() {
             public void run() {
                 try {
                     // If interrupted, the stack trace is printed and the banner is still created
                     // without further delay.
                     sleep(1500);
                 } catch (InterruptedException e) {
                     e.printStackTrace();
                 }
                 // The sleeping thread only schedules the work; the banner view itself is touched
                 // on the UI thread.
                 MainAdActivity.this.runOnUiThread(new Runnable() {
                     public void run() {
                         createBannerAd();
                     }
                 });
             }
         }.
                 start();
    }

    void createAds(){
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener's onAdClosed is empty, so closing the interstitial triggers nothing.
        closeActOnIntAdClosed();
}

    void createBannerAd(){
         // mAdView stays null until this runs, about 1500 ms after onCreate.
         mAdView = findViewById(R.id.adView);
         mAdView.loadAd(new AdRequest.Builder().build());
     }

     void showIntAd()
      {
          // If the ad has not loaded yet, only a debug line is logged, and the load is not retried
          // here.
          if (mInterstitialAd.isLoaded()) {
                  mInterstitialAd.show();
              } else {
                  Log.d("TAG", "The interstitial wasn't loaded yet.");
              }
      }

     void closeActOnIntAdClosed()
     {
         mInterstitialAd.setAdListener(new AdListener() {
             @Override
             public void onAdClosed() {
             }});
     }

    void createWebView(){
        myWebView = findViewById(R.id.webview);
        myWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(startUrl);
        AppWebViewClient webViewClient = new AppWebViewClient();
        webViewClient.curAct = this;
        myWebView.setWebViewClient(webViewClient);
    }

//return boolean(true) если нужно остаться в Activity,(false) если нежно закрыть
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getUrl is read on every key press that is a back press; a url without "/game" falls
        // through to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK
               && myWebView.getUrl().contains("/game") )
            {
           myWebView.loadUrl(startUrl);
          showIntAd();
           return true;
            }
        // Runs for every key that is not a back press on a game page, not only for back.
        finish();
        return super.onKeyDown(keyCode, event);
        }
}
