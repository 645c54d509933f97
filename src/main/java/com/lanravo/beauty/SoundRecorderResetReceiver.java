/*
 * On any broadcast, resets the SoundRecorder in order: its state through SoundRecorder.resetState,
 * then its recorder, then the input, then the UI, so the UI shows the reset state.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 重置录音
 * 
 */
final class SoundRecorderResetReceiver extends BroadcastReceiver {
	SoundRecorderResetReceiver(SoundRecorder soundRecorder) {
		this.soundRecorder=soundRecorder;
	}

	final SoundRecorder soundRecorder;

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		SoundRecorder.resetState(soundRecorder);
		soundRecorder.recorder.reset();
		soundRecorder.clearInput();
		soundRecorder.updateUi();
	}
}
