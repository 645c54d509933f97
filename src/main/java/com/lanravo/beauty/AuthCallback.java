/*
 * Handles the outcome of a Tencent Weibo single sign-on started from More_Activity. On success it
 * saves the token fields, rebuilds the activity's WeiboAPI from the stored token and then posts
 * text, or text with a picture, depending on the action given at construction. A failure only
 * shows the result code. A missing or mismatched Weibo client falls back to the Authorize screen
 * with request code 2. Every callback unregisters the auth helper from the activity.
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

final class AuthCallback implements OnAuthListener {
	final More_Activity activity;
	/**
	 * Chooses the post made after authorization: "addWeibo" sends activity.shareContent as text,
	 * "addPic" also attaches activity.shareBitmap, and any other value posts nothing.
	 */
	private final String action;
	private final Context context;
	AuthCallback(More_Activity activity, Context context, String action) {
		this.activity = activity;
		this.context = context;
		this.action = action;
	}

	@Override
	public final void onAuthFail(int result, String err) {
		Toast.makeText(activity, "result : " + result, 1000).show();
		AuthHelper.unregister(activity);
	}

	@Override
	public final void onAuthPassed(String name, WeiboToken token) {
		Toast.makeText(activity, "passed", 1000).show();

		Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", "YOUR_TENCENT_WEIBO_CLIENT_ID");
		// Authorization time is stored in whole seconds by integer division, e.g. 12345 ms becomes
		// "12".
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));

		AuthHelper.unregister(activity);
		// The token is read back from shared storage, and the API object is built only when that
		// stored value is non-null and non-empty.
		activity.accessToken = Util.getSharePersistent(activity.getApplicationContext(), "ACCESS_TOKEN");
		if (activity.accessToken == null || "".equals(activity.accessToken)) {
			Toast.makeText(activity, "请先授权", Toast.LENGTH_SHORT).show();
			return;
		}
		AccountModel accountModel = new AccountModel(activity.accessToken);
		activity.weiboApi = new WeiboAPI(accountModel);

		if ("addWeibo".equals(action)) {
			activity.weiboApi.addWeibo(context, activity.shareContent, "json", 0.0D, 0.0D, 0, 0, activity, null, 4);
		} else if ("addPic".equals(action)) {
			activity.weiboApi.addPic(context, activity.shareContent, "json", 0.0D, 0.0D, activity.shareBitmap, 0, 0, activity, null, 4);
		}
	}

	@Override
	public final void onWeiboVersionMisMatch() {
		AuthHelper.unregister(activity);
		Intent intent = new Intent(activity, Authorize.class);
		activity.startActivityForResult(intent, 2);
	}

	@Override
	public final void onWeiBoNotInstalled() {
		AuthHelper.unregister(activity);
		Intent intent = new Intent(activity, Authorize.class);
		activity.startActivityForResult(intent, 2);
	}
}
