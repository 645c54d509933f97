// Stand-in for the QQ Open SDK's Tencent: asks nothing outside. login/reAuth answer the listener on the main thread
// with a plain stand-in session; requestAsync answers on its own thread, as the Open API would, with "ret" and for
// user/get_simple_userinfo a stand-in profile (share/add_share sends nothing). Tests reach the failure paths with
// the two static switches.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import org.json.JSONObject;

public class Tencent {
    /** When set, login/reAuth end with onError(failure) and requests with onIOException. */
    public static UiError failure;
    /** The "ret" every Open API answer carries (100030: the token lacks the permission). */
    public static int ret;
    String openId, token;
    long expires;

    public static Tencent createInstance(String appId, Context c) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token != null && System.currentTimeMillis() < expires;
    }

    public String getOpenId() {
        return openId;
    }

    public void login(Activity a, String scope, IUiListener l) {
        reAuth(a, scope, l);
    }

    public void reAuth(Activity a, String scope, IUiListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                l.onError(failure);
                return;
            }
            openId = "STANDINQQOPENID01";
            token = "STANDINQQTOKEN01";
            expires = System.currentTimeMillis() + 7776000000L;
            try {
                l.onComplete(new JSONObject().put("ret", 0).put("openid", openId).put("access_token", token).put("expires_in", 7776000));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void requestAsync(String path, Bundle params, String method, IRequestListener l, Object state) {
        new Thread(() -> {
            if (failure != null) {
                l.onIOException(new IOException(failure.errorMessage), state);
                return;
            }
            try {
                JSONObject o = new JSONObject().put("ret", ret).put("msg", ret == 0 ? "" : "error " + ret);
                if (path.equals("user/get_simple_userinfo"))
                    o.put("nickname", "QQ用户").put("gender", "女").put("figureurl_1", "").put("figureurl_qq_2", "");
                l.onComplete(o, state);
            } catch (Exception e) {
                l.onUnknowException(e, state);
            }
        }).start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
