/*
 * On click, starts Tencent Weibo authorization through UserSetting's static helper, using the app
 * id and secret held by Login.
 */
package com.lanravo.beauty;

import android.view.View;

/**
 * 绑定腾讯微博：注册授权回调并发起授权。
 */
final class BindClickListener implements View.OnClickListener {
	final UserSetting setting;

	BindClickListener(UserSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View v) {
		UserSetting.authorizeTencentWeibo(setting, Login.weiboAppId, Login.weiboAppSecret);
	}
}
