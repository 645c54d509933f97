package com.lanravo.beauty;

import android.view.View;

/**
 * 绑定 QQ：登录 QQ，结果交给 OpenIdAuthCallback。
 */
final class LoginClickListener implements View.OnClickListener {
	final UserSetting setting;

	LoginClickListener(UserSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View v) {
		setting.tencentApi.login(setting, "all", setting.loginListener);
	}
}
