/*
 * Receives the Sina token check result. It posts SinaBindSuccessTask for a valid token, or
 * SinaAuthExpiredTask otherwise, through runOnUiThread, so views and toasts are touched on the UI
 * thread.
 */
package com.lanravo.beauty;

import com.lanravo.sina.Callback;

final class SinaTokenCallback extends Callback {
	final SinaAuthCallback3 parent;

	SinaTokenCallback(SinaAuthCallback3 parent) {
		this.parent = parent;
	}

	@Override
	public final void onFinishedWithResult(boolean result) {
		new StringBuilder(String.valueOf(result)).append("sina_auth").toString();
		if (result) {
			this.parent.parent.setting
					.runOnUiThread(new SinaBindSuccessTask(this));
		} else {
			this.parent.parent.setting
					.runOnUiThread(new SinaAuthExpiredTask(this));
		}
	}
}
