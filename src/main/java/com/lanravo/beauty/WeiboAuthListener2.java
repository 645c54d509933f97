/*
 * Handles Tencent Weibo single sign-on when Release is about to publish. Once auth passes, it
 * saves the token fields, reads the access token back, builds a WeiboAPI and sends
 * release.shareContent. Whether the content goes as text only or with release.photoBitmap depends
 * on the action string given at construction. If the client app is missing or mismatched, it
 * starts Authorize for request code 2 instead.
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

final class WeiboAuthListener2 implements OnAuthListener {
    final Release release;
    private final Context context;
    /**
     * Only "addWeibo" and "addPic" trigger a request. Any other value, including null, still saves
     * the token but sends nothing.
     */
    private final String action;

    WeiboAuthListener2(final Release release, final Context ctx, final String act) {
        this.release = release;
        context = ctx;
        action = act;
    }

    @Override
    public void onWeiBoNotInstalled() {
        AuthHelper.unregister(release);
        Intent intent = new Intent(release, Authorize.class);
        // Request code 2 is used here, while TencentAuthListener3 uses 10 for the same fallback.
        release.startActivityForResult(intent, 2);
    }

    @Override
    public void onWeiboVersionMisMatch() {
        AuthHelper.unregister(release);
        Intent intent = new Intent(release, Authorize.class);
        release.startActivityForResult(intent, 2);
    }

    @Override
    public void onAuthPassed(String name, WeiboToken token) {
        Toast.makeText(release, "passed", 1000).show();
        Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
        Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
        Util.saveSharePersistent(context, "OPEN_ID", token.openID);
        Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
        Util.saveSharePersistent(context, "CLIENT_ID", "YOUR_TENCENT_APP_KEY");
        // The time is saved in whole seconds: for example, 1700000000999 ms becomes 1700000000.
        Util.saveSharePersistent(context, "AUTHORIZETIME",
                String.valueOf(System.currentTimeMillis() / 1000L));

        // AuthHelper is unregistered on every path of this listener, before the stored token is
        // read back.
        AuthHelper.unregister(release);

        release.accessToken = Util.getSharePersistent(release.getApplicationContext(),
                "ACCESS_TOKEN");
        String log_tag = new StringBuilder("accessToken").append(release.accessToken).toString();

        // With no token only a toast is shown, and Release stays open, unlike in
        // TencentAuthListener3.
        if (release.accessToken == null || "".equals(release.accessToken)) {
            Toast.makeText(release, "请先授权", Toast.LENGTH_SHORT).show();
        } else {
            AccountModel am = new AccountModel(release.accessToken);
            release.weiboApi = new WeiboAPI(am);

            // The comparison is made on the constant, so a null action takes neither branch
            // instead of throwing.
            if ("addWeibo".equals(action)) {
                release.weiboApi.addWeibo(context, release.shareContent, "json",
                        0.0, 0.0, 0, 0, release, null, 4);
            } else if ("addPic".equals(action)) {
                // addPic also passes release.photoBitmap, which is read at this moment, so it must
                // be set before auth completes.
                release.weiboApi.addPic(context, release.shareContent, "json",
                        0.0, 0.0, release.photoBitmap, 0, 0, release, null, 4);
            }
        }
    }

    @Override
    public void onAuthFail(int result, String err) {
        // Only the result code is shown, err is not displayed, and AuthHelper is unregistered
        // after the toast.
        Toast.makeText(release, "result : " + result, 1000).show();
        AuthHelper.unregister(release);
    }
}
