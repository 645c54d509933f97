/*
 * Forwards recording broadcasts to the SoundRecorder's recorder: is_recording sets state 1 or 0,
 * and error_code goes to notifyError.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 状态判断
 * 
 */
final class SoundRecorderStateReceiver extends BroadcastReceiver {
	private SoundRecorderStateReceiver(SoundRecorder soundRecorder) {
		this.soundRecorder=soundRecorder;
	}

	/**
	 * The byte argument is never read; this constructor only delegates to the private one.
	 */
	SoundRecorderStateReceiver(SoundRecorder soundRecorder, byte unused) {
		this(soundRecorder);
	}

	final SoundRecorder soundRecorder;

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent.hasExtra("is_recording")) {
			boolean bool = paramIntent.getBooleanExtra("is_recording", false);
			soundRecorder.recorder.setState(bool ? 1 : 0);
			// Because of this return, an intent that has both extras never reaches notifyError.
			return;
		} 
		
		if (paramIntent.hasExtra("error_code")) {
			int i = paramIntent.getIntExtra("error_code", 0);
			soundRecorder.recorder.notifyError(i);
		}
	}
}
