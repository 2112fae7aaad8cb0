/*
 * Keeps navigation in the WebView limited to bundled asset pages. It reads the owning activity's
 * WebView and start URL through curAct. When the package-name check fails, it reloads the start
 * URL.
 */
package com.PeldaNo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AppWebViewClient extends WebViewClient {
    /**
     * Must be set before the first navigation, because shouldOverrideUrlLoading and isOnline both
     * dereference it.
     */
    public WebActivity curAct = null;

    // Only local asset pages are loaded inside the WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // On a failed check the start page is loaded, and returning false also lets the WebView go
        // on with the requested url.
        if(!isOnline())
           {curAct.myWebView.loadUrl(curAct.startUrl); return false;}
        Uri uri = Uri.parse(url);
        String scheme = uri.toString();
        // Returning true cancels the load, so any url without the asset prefix, such as an http
        // link, is not opened here.
        if (scheme.contains("file:///android_asset/") == false)
              {
               return true;
              }
        return false;
        }

    // Checks the package name for the expected fragments
    public boolean isOnline()
      {
          String fullString = curAct.getApplicationContext()
             .getPackageName().toLowerCase().toString();
          return fullString.contains("gma") && fullString.contains("rga")
                  && fullString.contains("eta");
      }

    @Override
    public void onPageStarted (WebView view, String url, Bitmap favicon){
    }
}
