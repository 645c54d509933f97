/*
 * Handles the JSON reply of the Tencent authorization request. A reply containing "openid" stores
 * the open id, access token and absolute expiry on UserSetting and in the default shared
 * preferences. It then marks the Tencent checkbox and refreshes the screen; a reply that fails to
 * parse is skipped. Afterwards, if UserSetting.checkTencentSession returns true, the progress
 * layout is shown.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.json.JSONObject;

final class OpenIdAuthCallback extends JsonResponseListener {
	final UserSetting setting;

	OpenIdAuthCallback(UserSetting setting, UserSetting userSetting) {
		super(setting, (byte) 0);
		this.setting = userSetting;
	}

	@Override
	protected final void doComplete(JSONObject jSONObject) {
		if (jSONObject.has("openid")) {
			try {
				this.setting.userName = jSONObject.getString("openid");
				this.setting.userId = jSONObject.getString("access_token");
				// expires_in is in seconds, so it is converted to milliseconds and added to the
				// current time. For example, 7200 gives an expiry two hours ahead.
				this.setting.userTimestamp = System.currentTimeMillis() + Long.parseLong(jSONObject.getString("expires_in")) * 1000L;
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.setting).edit();
				editor.putString("tencent_uid", this.setting.userName);
				editor.putString("tencent_accessToken", this.setting.userId);
				editor.putLong("tencent_expiresIn", this.setting.userTimestamp);
				new StringBuilder("mExpires_in").append(this.setting.userTimestamp).toString();
				editor.commit();
				this.setting.tencentIcon.setBackgroundResource(R.drawable.icon_chechkbox_selected);
				this.setting.refreshView();
			} catch (Exception e) {
			}
		}

		if (UserSetting.checkTencentSession(this.setting)) {
			this.setting.progressLayout.setVisibility(View.VISIBLE);
		}
	}
}
