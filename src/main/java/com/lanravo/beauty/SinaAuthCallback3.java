/*
 * Runs after the Sina authorization started by SinaBindClickListener finishes. It reads
 * SINA_ACCESS_TOKEN through PreferenceHelper. An empty token shows a short authorization-failed
 * toast. Otherwise SinaAuthManager checks the token, and SinaTokenCallback receives the result.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

final class SinaAuthCallback3 extends Callback {
	final SinaBindClickListener parent;

	SinaAuthCallback3(SinaBindClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		PreferenceHelper helper = PreferenceHelper.getInstance(this.parent.setting.context);
		String token = helper.getString("SINA_ACCESS_TOKEN", "");
		if (TextUtils.isEmpty(token)) {
			Toast.makeText(this.parent.setting, "授权未成功。。",
					Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(token)) {
			SinaAuthManager.getInstance(this.parent.setting.context);
			SinaAuthManager
					.checkToken(new SinaTokenCallback(this));
		}
	}
}
