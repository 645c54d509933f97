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
 * Handles Tencent Weibo SSO results for Login. On success it saves the token fields with the SDK's
 * Util storage and reads the token back. A non-empty token builds a UserAPI and requests user
 * info, and TencentUserInfoCallback takes the response. An empty token shows a toast and finishes
 * Login. The remaining three outcomes unregister the helper. A missing app or a version mismatch
 * falls back to the Authorize activity with request code 2.
 */
final class TencentAuthListener2 implements OnAuthListener {
    TencentAuthListener2(Login login, Context context) {
        this.login = login;
        this.context = context;
    }

    public final void onAuthFail(int result, String message) {
        Toast.makeText(this.login, "result : " + result, 1000).show();
        // Every outcome unregisters the SSO helper from Login before doing anything else that ends
        // the flow.
        AuthHelper.unregister(this.login);
    }

    public final void onAuthPassed(String name, WeiboToken token) {
        Util.saveSharePersistent(this.context, "ACCESS_TOKEN", token.accessToken);
        Util.saveSharePersistent(this.context, "EXPIRES_IN", String.valueOf(token.expiresIn));
        Util.saveSharePersistent(this.context, "OPEN_ID", token.openID);
        // REFRESH_TOKEN is stored empty because the SSO token gives none here.
        Util.saveSharePersistent(this.context, "REFRESH_TOKEN", "");
        String clientId = "YOUR_TENCENT_WEIBO_APP_KEY";
        Util.saveSharePersistent(this.context, "CLIENT_ID", clientId);
        // Stored in whole seconds: for example, 1700000000123 ms divided by 1000L becomes
        // 1700000000.
        Util.saveSharePersistent(this.context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
        AuthHelper.unregister(this.login);
        // Read back from storage, not from the token argument, so Login holds exactly the saved
        // value; a null here reaches the else branch.
        this.login.tencentAccessToken = Util.getSharePersistent(this.login.getApplicationContext(), "ACCESS_TOKEN");
        name = "accessToken" + this.login.tencentAccessToken;
        // Both null and "" count as no token, which leads to a toast and finishing Login.
        if(this.login.tencentAccessToken != null && !"".equals(this.login.tencentAccessToken)) {
            AccountModel model = new AccountModel(this.login.tencentAccessToken);
            this.login.userApi = new UserAPI(model);
            this.login.userInfoCallback = new TencentUserInfoCallback(this);
            // Uses Login's format and request code 4 with a null state; the callback is also kept
            // on Login as userInfoCallback.
            this.login.userApi.getUserInfo(this.context, this.login.format, this.login.userInfoCallback, (Object)null, 4);
        } else {
            Toast.makeText(this.login, "请先授权", Toast.LENGTH_SHORT).show();
            this.login.finish();
        }
    }

    public final void onWeiBoNotInstalled() {
        AuthHelper.unregister(this.login);
        Intent intent = new Intent(this.login, Authorize.class);
        // Request code 2 marks this Authorize launch among Login's activity results;
        // onWeiboVersionMisMatch takes the same path.
        this.login.startActivityForResult(intent, 2);
    }

    public final void onWeiboVersionMisMatch() {
        AuthHelper.unregister(this.login);
        Intent intent = new Intent(this.login, Authorize.class);
        this.login.startActivityForResult(intent, 2);
    }

    final Login login;
    private final Context context;
}
