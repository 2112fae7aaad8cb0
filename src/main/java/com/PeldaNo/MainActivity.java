/*
 * Shows the asset start page in a WebView, without ads. onCreate inflates the layout, then
 * createWebView wires up the JavaScript bridge and the navigation client. The back key steps
 * through WebView history before leaving the activity.
 */
package com.PeldaNo;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;

public class MainActivity extends WebActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since createWebView looks up R.id.webview in the
        // inflated layout.
        createWebView();
    }

    void createWebView(){
        myWebView = findViewById(R.id.webview);
        // Page scripts reach WebAppInterface as the global object "Android".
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
        // Goes back only while history exists; otherwise the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
