/*
 * Handles the result of a Tencent Weibo single sign-on attempt started from a TopicDetail screen,
 * then carries out the pending share. On success it saves the token fields to shared storage and
 * reads the access token back. It then builds a WeiboAPI on the detail and posts either text alone
 * or text with the detail's bitmap, chosen by the action string. All four callbacks unregister the
 * auth helper from the detail. When the Weibo client is missing or its version does not match, the
 * flow falls back to the Authorize activity.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;

final class AuthListener implements OnAuthListener {
    final TopicDetail detail;
    private final Context context;
    private final String action;

    AuthListener(final TopicDetail detail, final Context context, final String action) {
        this.detail = detail;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void onAuthFail(final int n, final String s) {
        Toast.makeText(this.detail, "result : " + n, 1000).show();
        AuthHelper.unregister(this.detail);
    }

    @Override
    public final void onAuthPassed(final String s, final WeiboToken weiboToken) {
        Toast.makeText(this.detail, "passed", 1000).show();
        Util.saveSharePersistent(this.context, "ACCESS_TOKEN", weiboToken.accessToken);
        Util.saveSharePersistent(this.context, "EXPIRES_IN", String.valueOf(weiboToken.expiresIn));
        Util.saveSharePersistent(this.context, "OPEN_ID", weiboToken.openID);
        Util.saveSharePersistent(this.context, "REFRESH_TOKEN", "");
        Util.saveSharePersistent(this.context, "CLIENT_ID", "YOUR_CLIENT_ID");
        // Authorization time is stored in whole seconds: 12,345 ms becomes "12".
        Util.saveSharePersistent(this.context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
        AuthHelper.unregister(this.detail);
        // The token is read back from storage instead of taken from weiboToken, so the null or
        // empty check below applies to the stored value.
        this.detail.weiboToken = Util.getSharePersistent(this.detail.getApplicationContext(), "ACCESS_TOKEN");
        new StringBuilder("accessToken").append(this.detail.weiboToken).toString();
        if (this.detail.weiboToken == null || "".equals(this.detail.weiboToken)) {
            Toast.makeText(this.detail, "\u8bf7\u5148\u6388\u6743", Toast.LENGTH_SHORT).show();
            return;
        }
        // The API object is kept on the detail, and the detail also serves as the callback for the
        // post request below.
        final AccountModel accountModel = new AccountModel(this.detail.weiboToken);
        this.detail.weiboApi = new WeiboAPI(accountModel);
        // action picks the request: "addWeibo" sends shareText only, "addPic" also sends
        // shareBitmap, and any other value stops once the API has been built.
        if ("addWeibo".equals(this.action)) {
            this.detail.weiboApi.addWeibo(this.context, this.detail.shareText, "json", 0.0, 0.0, 0, 0, this.detail, null, 4);
            return;
        }
        if ("addPic".equals(this.action)) {
            this.detail.weiboApi.addPic(this.context, this.detail.shareText, "json", 0.0, 0.0, this.detail.shareBitmap, 0, 0, this.detail, null, 4);
        }
    }

    @Override
    public final void onWeiBoNotInstalled() {
        AuthHelper.unregister(this.detail);
        // Results come back to the detail's activity-result handling under request code 2.
        final Intent intent = new Intent(this.detail, Authorize.class);
        this.detail.startActivityForResult(intent, 2);
    }

    @Override
    public final void onWeiboVersionMisMatch() {
        AuthHelper.unregister(this.detail);
        final Intent intent = new Intent(this.detail, Authorize.class);
        this.detail.startActivityForResult(intent, 2);
    }
}
