/*
 * Handles a click on the Sina bind control. It starts SinaAuthManager authorization with
 * SinaAuthCallback3 only when a network is available; without one, the click does nothing.
 */
package com.lanravo.beauty;

import android.view.View;

import com.lanravo.sina.NetworkUtil;
import com.lanravo.sina.SinaAuthManager;

final class SinaBindClickListener implements View.OnClickListener {
	final UserSetting setting;

	SinaBindClickListener(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtil.isNetworkAvailable(this.setting.context)) {
			SinaAuthManager.getInstance(this.setting.context).authorize(new SinaAuthCallback3(this));
		}
	}
}
