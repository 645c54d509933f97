package com.lanravo.sina;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.j;
import com.weibo.sdk.android.sso.SsoHandler;

/**
 * Sina Weibo sign-in and share over the SDK. The token is kept in PreferenceHelper (SINA_ACCESS_TOKEN,
 * SINA_EXPIRES_TIME, SINA_UID, SINA_REMIND_IN); UserNameListener adds SINA_USER_NAME after a sign-in.
 */
public final class SinaAuthManager {
	static final String APP_KEY = "YOUR_SINA_APP_KEY";
	static final String REDIRECT_URL = "http://www.app.example/sina/callback";

	static Context context;
	private static SinaAuthManager instance;
	private static SsoHandler ssoHandler;
	/** Told by UserNameListener once the user name is stored. */
	Callback callback;

	public static void init(Context ctx) {
		// getParent() of a screen outside a tab group is null: the last context is kept then
		if (ctx != null)
			context = ctx;
	}

	public static SinaAuthManager getInstance(Context ctx) {
		init(ctx);
		if (instance == null)
			instance = new SinaAuthManager();
		return instance;
	}

	/** SSO result (request code 32973), from the screen's onActivityResult. */
	public static void handleResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null)
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	/** Tells cb whether a token is stored and not yet expired. */
	public static void checkToken(Callback cb) {
		PreferenceHelper prefs = PreferenceHelper.getInstance(context);
		cb.onFinishedWithResult(!TextUtils.isEmpty(prefs.getString("SINA_ACCESS_TOKEN", ""))
				&& prefs.getLong("SINA_EXPIRES_TIME") > System.currentTimeMillis());
	}

	/**
	 * Signs in. On success the token is stored and the user name fetched, then cb.onFinished(); on failure
	 * cb.onFinished() at once, and the caller finds no token.
	 */
	public void authorize(final Callback cb) {
		callback = cb;
		ssoHandler = new SsoHandler(context, APP_KEY, REDIRECT_URL);
		ssoHandler.authorize(new WeiboAuthListener() {
			public void onComplete(Bundle values) {
				PreferenceHelper prefs = PreferenceHelper.getInstance(context);
				prefs.putString("SINA_ACCESS_TOKEN", values.getString("access_token"));
				prefs.putLong("SINA_EXPIRES_TIME", System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000L);
				prefs.putString("SINA_UID", values.getString("uid"));
				prefs.putString("SINA_REMIND_IN", values.getString("remind_in"));
				new WeiboRequests(token()).getUserInfo(Long.parseLong(values.getString("uid")), new UserNameListener(SinaAuthManager.this));
			}

			public void onWeiboException(j e) {
				LogUtil.log("SinaAuthManager", "authorize---e = " + e.getMessage());
				cb.onFinished();
			}

			public void onCancel() {
				cb.onFinished();
			}
		});
	}

	/** Fetches the profile of uid; ProfileImageListener stores its picture URL, then cb.onFinished(). */
	public void getUserInfo(long uid, Callback cb) {
		new WeiboRequests(token()).getUserInfo(uid, new ProfileImageListener(this, cb));
	}

	/** Posts text as a new status; ShareListener logs the outcome. */
	public void shareText(String text) {
		new WeiboRequests(token()).updateStatus(text, new ShareListener(this));
	}

	/** The stored token. */
	static a_2 token() {
		PreferenceHelper prefs = PreferenceHelper.getInstance(context);
		a_2 token = new a_2();
		token.c(prefs.getString("SINA_ACCESS_TOKEN", ""));
		token.a(prefs.getLong("SINA_EXPIRES_TIME"));
		return token;
	}
}
