package com.PeldaNo;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

// The page and start URL that both activities share, so AppWebViewClient can serve either one.
public abstract class WebActivity extends AppCompatActivity {
    WebView myWebView = null;
    String startUrl = "file:///android_asset/levels.html";
}
