/*
 * Shows an exception's message as a long toast on the held Bang_Activity, or a fixed failure text
 * when there is no message.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 错误消息通知
 * 
 */
final class BangActivityErrorToast implements Runnable {
	BangActivityErrorToast(Bang_Activity gags_Activity, Exception e) {
		this.activity = gags_Activity;
		this.exception = e;
	}

	private final Exception exception;
	final Bang_Activity activity;

	@Override
	public final void run() {
		// A null message gets the fixed text; any other message, even an empty one, is shown as it
		// is.
		if ((this.exception.getMessage() == null)
				|| (this.exception.getMessage().toString() == null)) {
			Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.activity, this.exception.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
