/*
 * Forwards recording broadcasts to the activity's recorder: is_recording sets state 1 or 0, and
 * error_code goes to notifyError.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 语音录制广播接收器
 * 
 */
final class SendSecretSmsRecordingReceiver extends BroadcastReceiver {
	private SendSecretSmsRecordingReceiver(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	/**
	 * The byte argument is never read; this constructor only delegates to the private one.
	 */
	SendSecretSmsRecordingReceiver(SendSecretSmsNew sendSecrectSms, byte unused) {
		this(sendSecrectSms);
	}

	final SendSecretSmsNew activity;

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent.hasExtra("is_recording")) {
			boolean bool = paramIntent.getBooleanExtra("is_recording", false);
			this.activity.recorder.setState(bool ? 1 : 0);
		} else if (paramIntent.hasExtra("error_code")) {
			int i = paramIntent.getIntExtra("error_code", 0);
			this.activity.recorder.notifyError(i);
		}
	}
}
