/*
 * Runnable that starts recording on the held SoundRecorder unless its paused flag is set when the
 * task runs.
 */
package com.lanravo.beauty;

/**
 * 启动语音录制
 * 
 */
final class SoundRecorderStartTask implements Runnable {
	SoundRecorderStartTask(SoundRecorder soundRecorder) {
		this.soundRecorder=soundRecorder;
	}

	final SoundRecorder soundRecorder;

	@Override
	public final void run() {
		if (!soundRecorder.paused) {
			soundRecorder.startRecording();
		}
	}
}
