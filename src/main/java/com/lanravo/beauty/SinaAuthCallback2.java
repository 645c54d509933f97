/*
 * Runs when Sina authorization finishes: reads the saved Sina access token and, if one is present,
 * has SinaAuthManager check it, with SinaShareCallback2 acting on the result.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

final class SinaAuthCallback2 extends Callback {
	final UserActivity activity;
	

	SinaAuthCallback2(UserActivity activity_) {
		super();
		activity = activity_;
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		
		// The token is read through the activity's parent context; a missing key reads as the
		// empty string, so a missing token and an empty token both count as not authorized.
		String accessToken = PreferenceHelper.getInstance(activity.getParent()).getString("SINA_ACCESS_TOKEN", "");
		if (TextUtils.isEmpty(accessToken)) {
			Toast.makeText(activity, "授权未成功。。", Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtils.isEmpty(accessToken)) {
				SinaAuthManager.getInstance(activity.getParent());
				SinaAuthManager.checkToken(new SinaShareCallback2(this));
			}
		}
	}
}
