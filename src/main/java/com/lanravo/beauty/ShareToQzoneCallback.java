package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;

final class ShareToQzoneCallback extends QqShareUiListener {
	final UserActivity activity2;

	
	ShareToQzoneCallback(UserActivity activity_, UserActivity activity2_) {
		super(activity_, '\u0000');
		activity2 = activity2_;
	}

	@Override
	protected final void handleComplete(JSONObject values) {
		if (values.has("openid")) {
			try {
				activity2.secret = values.getString("openid");
				activity2.token = values.getString("access_token");
				final long expires = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000;
				final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity2).edit();
				
				edit.putString("tencent_uid", activity2.secret);
				edit.putString("tencent_accessToken", activity2.token);
				edit.putLong("tencent_expiresIn", expires);
				edit.commit();
			} catch (Exception e_) {
			}
		}
		if (activity2.checkQqSession()) {
			final Bundle params = new Bundle();
			params.putString("title", "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区#");
			params.putString("url", "http://dl.example/app?from=qzone");
			params.putString("comment", "");
			params.putString("summary", "");
			params.putString("type", "4");
			activity2.tencentApi.requestAsync("share/add_share", params, "POST", new QqShareRequestListener(activity2, "add_share"), null);
		}
	}
}
