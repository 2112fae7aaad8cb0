/*
 * Exposes native helpers to page JavaScript: the package name, string preferences, a stored
 * "record" value, store links, and a way to open MainAdActivity. The record helpers are built on
 * Load_pref and Save_pref.
 */
package com.PeldaNo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * mContext must be an Activity because the preference methods cast it. getPreferences keeps a
 * separate file per activity, so values saved from MainActivity and MainAdActivity stay apart.
 */
public class WebAppInterface {
    Context mContext;
    WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public String getPackName() {
        return mContext.getPackageName();
    }

    @JavascriptInterface
    public String  Load_pref(String SettName)
     {
         SharedPreferences sPref = ((Activity)mContext).getPreferences(Context.MODE_PRIVATE);
         // A missing key returns the empty string.
         return sPref.getString(SettName, "");
     }

@JavascriptInterface
    public void Save_pref(String SettName, String MyValue){
         SharedPreferences sPref = ((Activity)mContext).getPreferences(Context.MODE_PRIVATE);
         SharedPreferences.Editor ed = sPref.edit();
             ed.putString(SettName, MyValue);
             // commit writes the value synchronously before the call returns.
             ed.commit();
    }

    @JavascriptInterface
    public String GetRecord(){
        String record = Load_pref("record");
             // An unset record is reported as "0" instead of the empty string.
             if (record.length() == 0) record = "0";
             return record;
         }

    @JavascriptInterface
    public void SetRecord(String rec){
             Save_pref("record", rec);
        }

    // Opens the store app, falling back to the web page
    @JavascriptInterface
    public void openAppUrl(String appUrl)
         {
             try {
                 mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appUrl)));
             } catch (ActivityNotFoundException anfe) {
                 mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appUrl)));
             }
         }

 @JavascriptInterface
    public void openAdActivity(String param)
     {
        Intent intent = new Intent(mContext, MainAdActivity.class);
         // param travels under the extra "key"; the shown MainAdActivity never reads it.
         intent.putExtra("key", param);
         mContext.startActivity(intent);
     }
}
