// Stand-in for the Sina Weibo SDK v2's SsoHandler (public name; the obfuscated one is not known from the app): asks
// nothing outside. authorize answers on the main thread with a plain stand-in token, or with the error that
// com.weibo.sdk.android.net.a.fail is set to; authorizeCallBack has nothing to take, as no SSO screen is started.
package com.weibo.sdk.android.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.net.a;

public class SsoHandler {
    public SsoHandler(Context c, String appKey, String redirectUrl) {
    }

    public void authorize(WeiboAuthListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (a.fail != null) {
                l.onWeiboException(a.fail);
                return;
            }
            Bundle b = new Bundle();
            b.putString("access_token", "STANDINSINATOKEN01");
            b.putString("expires_in", "7776000");
            b.putString("uid", "1000000001");
            b.putString("remind_in", "7776000");
            l.onComplete(b);
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
