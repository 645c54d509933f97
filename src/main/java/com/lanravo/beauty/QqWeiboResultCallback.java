package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/**
 * Handles a Tencent Weibo user-info response for Login. On success, Login parses the user JSON.
 * When parseQqWeiboUser returns true, the callback reads the stored qqweibo_uid, shows the loading
 * overlay and starts QqWeiboLoginTask on a new thread. A null or failed result gives a short
 * failure toast instead.
 */
final class QqWeiboResultCallback implements HttpCallback {
    QqWeiboResultCallback(Login login) {
        this.login = login;
    }

    public final void onResult(Object response) {
        ModelResult result = (ModelResult)response;
        // The null check comes first, so a missing response reaches the failure toast and not a
        // NullPointerException.
        if(result != null && result.isSuccess()) {
            if(this.login.parseQqWeiboUser(result.getObj().toString())) {
                String openKey = Util.getSharePersistent(this.login.getApplicationContext(), "OPEN_KEY");
                openKey = "OPEN_KEY" + openKey;
                // Defaults to an empty string when no qqweibo_uid is stored, and the login task is
                // still started with it.
                String uid = this.login.accessTokenPrefs.getString("qqweibo_uid", "");
                // The overlay is shown on this thread before the background login starts.
                this.login.loadingLayout.setVisibility(View.VISIBLE);
                (new Thread(new QqWeiboLoginTask(this, uid))).start();
            }
        } else {
            Toast.makeText(this.login, "调用失败", Toast.LENGTH_SHORT).show();
        }

    }

    final Login login;
}
