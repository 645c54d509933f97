/*
 * Completes a QQ login started from More_Activity and then shares a fixed promotional post. When
 * the response has an openid, the openid, access token and absolute expiry time go into the
 * activity's fields and the default preferences. If the activity then reports a login, an
 * add_share request is sent asynchronously, and QqShareListener2 handles the reply.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;

final class TencentLoginListener extends QqAuthUiListener {
	final More_Activity moreActivity;

	TencentLoginListener(More_Activity activity, More_Activity moreActivity) {
		super(activity, '\000');
		this.moreActivity = moreActivity;
	}

	@Override
	protected final void onQqComplete(JSONObject values) {
		if (values.has("openid")) {
			try {
				moreActivity.extraTitle = values.getString("openid");
				moreActivity.extraName = values.getString("access_token");
				String expires_in = values.getString("expires_in");
				// expires_in is in seconds, so "3600" adds 3600000 ms to the current time and
				// gives an absolute expiry instant.
				long expiresTime = System.currentTimeMillis() + Long.parseLong(expires_in) * 1000L;

				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(moreActivity);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("tencent_uid", moreActivity.extraTitle);
				editor.putString("tencent_accessToken", moreActivity.extraName);
				editor.putLong("tencent_expiresIn", expiresTime);
				editor.commit();
			} catch (Exception e) {
			}
		}

		if (moreActivity.isTencentLoggedIn()) {
			Bundle params = new Bundle();
			params.putString("title", "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区#");
			params.putString("url", "http://dl.app.example/app?from=qzone");
			params.putString("comment", "");
			params.putString("summary", "");
			params.putString("type", "4");
			moreActivity.tencent.requestAsync("share/add_share", params, "POST", new QqShareListener2(moreActivity, "add_share"), null);
		}
	}
}
