/*
 * Handles the outcomes of Tencent Weibo single sign-on started from the settings screen, and each
 * outcome first unregisters AuthHelper from UserSetting. On success, the token fields are saved as
 * persistent values and the access token is read back. A UserAPI built from that token then
 * requests the user's info, with SuccessToastCallback as the callback. An empty token shows a
 * toast and closes the screen. When the Weibo client is missing or its version does not match,
 * Authorize is opened for a result with request code 2.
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

final class TencentAuthListener implements OnAuthListener {
	final UserSetting setting;
	
	private final Context context;

	TencentAuthListener(UserSetting userSetting, Context context) {
		this.setting = userSetting;
		this.context = context;
	}

	@Override
	public final void onAuthFail(int result, String err) {
		Toast.makeText(this.setting, "result : " + result, 1000).show();
		AuthHelper.unregister(setting);
	}

	@Override
	public final void onAuthPassed(String name, WeiboToken token) {
		Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", "YOUR_TENCENT_APP_KEY");
		// The authorization time is stored in seconds, so a clock reading of 1234567 ms is saved
		// as 1234.
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		AuthHelper.unregister(this.setting);
		this.setting.accessToken = Util.getSharePersistent(this.setting.getApplicationContext(), "ACCESS_TOKEN");

		new StringBuilder("accessToken").append(this.setting.accessToken).toString();
		// A null or empty stored token stops the flow here and closes the screen instead of
		// calling the API.
		if (this.setting.accessToken != null && !"".equals(this.setting.accessToken)) {
			AccountModel accountModel = new AccountModel(this.setting.accessToken);
			this.setting.userApi = new UserAPI(accountModel);
			this.setting.userInfoCallback = new SuccessToastCallback(this);
			this.setting.userApi.getUserInfo(context, this.setting.format, this.setting.userInfoCallback, null, 4);
		} else {
			Toast.makeText(this.setting, "请先授权", Toast.LENGTH_SHORT).show();
			this.setting.finish();
		}
	}

	@Override
	public final void onWeiBoNotInstalled() {
		AuthHelper.unregister(this.setting);
		Intent intent = new Intent(this.setting, Authorize.class);
		this.setting.startActivityForResult(intent, 2);
	}

	@Override
	public final void onWeiboVersionMisMatch() {
		AuthHelper.unregister(this.setting);
		Intent intent = new Intent(this.setting, Authorize.class);
		this.setting.startActivityForResult(intent, 2);
	}
}
