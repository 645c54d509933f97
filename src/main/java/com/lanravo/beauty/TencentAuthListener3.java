/*
 * Handles the outcome of Tencent Weibo single sign-on for the Release screen. If the client app is
 * missing or its version mismatches, it falls back to starting Authorize for request code 10. On
 * success it saves the token fields, reads the access token back into release.accessToken, and
 * requests user info with TencentUserInfoCallback2. With no usable token, it toasts and finishes
 * the activity.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;

/**
 * Every callback in this listener unregisters AuthHelper from release.
 */
final class TencentAuthListener3 implements OnAuthListener {
    final Release release;
    private final Context context;

    TencentAuthListener3(final Release release, final Context ctx) {
        this.release = release;
        context = ctx;
    }

    @Override
    public void onWeiBoNotInstalled() {
        AuthHelper.unregister(release);
        Intent intent = new Intent(release, Authorize.class);
        // Request code 10 is used here, while WeiboAuthListener2 uses 2 for the same fallback.
        release.startActivityForResult(intent, 10);
    }

    @Override
    public void onWeiboVersionMisMatch() {
        AuthHelper.unregister(release);
        Intent intent = new Intent(release, Authorize.class);
        release.startActivityForResult(intent, 10);
    }

    @Override
    public void onAuthPassed(String name, WeiboToken token) {
        Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
        Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
        Util.saveSharePersistent(context, "OPEN_ID", token.openID);
        Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
        Util.saveSharePersistent(context, "CLIENT_ID", "YOUR_TENCENT_APP_KEY");
        // The time is stored as whole seconds: for example, 1700000000123 ms divided by 1000
        // becomes 1700000000.
        Util.saveSharePersistent(context, "AUTHORIZETIME",
                String.valueOf(System.currentTimeMillis() / 1000L));

        AuthHelper.unregister(release);
        // The token is read back with getSharePersistent from the application context, rather than
        // taken from the token argument.
        release.accessToken = Util.getSharePersistent(release.getApplicationContext(),
                "ACCESS_TOKEN");
        String log_tag = new StringBuilder("accessToken").append(release.accessToken).toString();

        // A null or empty token shows a toast and finishes Release. This path closes the activity,
        // which WeiboAuthListener2's matching branch does not.
        if (release.accessToken == null || "".equals(release.accessToken)) {
            Toast.makeText(release, "请先授权", Toast.LENGTH_SHORT).show();
            release.finish();
        } else {
            AccountModel am = new AccountModel(release.accessToken);
            release.userApi = new UserAPI(am);
            // The callback is stored on release.callback before getUserInfo is called with
            // release.responseFormat.
            release.callback = new TencentUserInfoCallback2(this);
            release.userApi.getUserInfo(context, release.responseFormat, release.callback,
                    null, 4);
        }
    }

    @Override
    public void onAuthFail(int result, String err) {
        // Only the numeric result code is shown, and err is not displayed.
        Toast.makeText(release, "result : " + result, 1000).show();
        AuthHelper.unregister(release);
    }
}
