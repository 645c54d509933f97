/*
 * Runnable that stops recording on the held SoundRecorder and does nothing if its paused flag is
 * set at run time.
 */
package com.lanravo.beauty;

/**
 * 停止语音录制
 * 
 */
final class SoundRecorderStopTask implements Runnable {
	SoundRecorderStopTask(SoundRecorder soundRecorder) {
		this.soundRecorder=soundRecorder;
	}

	final SoundRecorder soundRecorder;

	@Override
	public final void run() {
		if (!soundRecorder.paused)
			soundRecorder.stopRecording();
	}
}
