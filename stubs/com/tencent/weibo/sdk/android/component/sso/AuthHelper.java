// Stand-in for the Tencent Weibo SDK v2's SSO AuthHelper: asks nothing outside. auth answers the registered
// listener on the main thread with a plain stand-in token, or, as the static switch says, with a failure.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AuthHelper {
    public static final String OPEN_ID = "STANDINWBOPENID01";
    /** 0: auth passes; -1: the Weibo client is reported missing; else onAuthFail(failCode). */
    public static int failCode;
    static OnAuthListener listener;

    public static void register(Context c, long appId, String appSecret, OnAuthListener l) {
        listener = l;
    }

    public static void unregister(Context c) {
        listener = null;
    }

    public static void auth(Context c, String s) {
        OnAuthListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failCode == -1) {
                l.onWeiBoNotInstalled();
            } else if (failCode != 0) {
                l.onAuthFail(failCode, "auth failed");
            } else {
                WeiboToken t = new WeiboToken();
                t.accessToken = "STANDINWBTOKEN01";
                t.expiresIn = 7776000;
                t.openID = OPEN_ID;
                l.onAuthPassed("standin_user", t);
            }
        });
    }
}
