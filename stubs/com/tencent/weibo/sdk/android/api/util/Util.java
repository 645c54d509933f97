// Stand-in for the Tencent Weibo SDK v2's Util: the SDK's token store over SharedPreferences, and the network check.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Util {
    public static void saveSharePersistent(Context c, String key, String value) {
        c.getSharedPreferences("ANDROID_SDK", 0).edit().putString(key, value).commit();
    }

    public static String getSharePersistent(Context c, String key) {
        return c.getSharedPreferences("ANDROID_SDK", 0).getString(key, "");
    }

    public static boolean isNetworkAvailable(Context c) {
        NetworkInfo n = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }
}
