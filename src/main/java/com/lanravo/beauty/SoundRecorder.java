/*
 * Wires four buttons, a chronometer and a prompt label to a VoiceRecorder and redraws them from
 * the recorder's reported state. Record and stop clicks are posted to the handler as tasks, while
 * play and again act inside the click. The recorder reports back through onStateChanged and
 * onError, and both end in updateUi, which sets which buttons are enabled and what the prompt
 * says. Both receivers are registered in onCreate and unregistered in onDestroy, before the
 * recorder is stopped.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.service.RecorderService;
import com.lanravo.utils.VoiceRecorder;
import com.lanravo.utils.VoiceRecorderListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音页：录音、停止、播放、重录。录音由RecorderService做，状态靠它的广播(SoundRecorderStateReceiver)回到recorder。
 * 存储卡拔出时复原(SoundRecorderResetReceiver)。
 */
public class SoundRecorder extends BaseActivity implements VoiceRecorderListener {
	VoiceRecorder recorder;
	/**
	 * True between onPause and onResume; resetState also clears it.
	 */
	boolean paused;
	View recordButton, stopButton, playButton, againButton;
	Chronometer timeView;
	TextView promptText;
	final Handler handler = new Handler();
	SoundRecorderStateReceiver stateReceiver;
	SoundRecorderResetReceiver resetReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_record);
		recorder = new VoiceRecorder(this);
		recorder.setListener(this);
		recordButton = findViewById(R.id.sound_record_btn);
		stopButton = findViewById(R.id.sound_record_stop_btn);
		playButton = findViewById(R.id.sound_record_play_btn);
		againButton = findViewById(R.id.sound_record_again_btn);
		timeView = (Chronometer) findViewById(R.id.sound_record_time_chronometer);
		promptText = (TextView) findViewById(R.id.sound_record_prompt_tv);
		recordButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		againButton.setOnClickListener(this);
		stateReceiver = new SoundRecorderStateReceiver(this, (byte) 0);
		// Only broadcasts sent with RecorderService's action string reach stateReceiver.
		registerReceiver(stateReceiver, new IntentFilter(RecorderService.RECORDER_SERVICE_BROADCAST_NAME));
		resetReceiver = new SoundRecorderResetReceiver(this);
		IntentFilter eject = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
		// Media-eject intents carry a file: URI of the mount point, so a filter without the file
		// scheme would match none of them.
		eject.addDataScheme("file");
		registerReceiver(resetReceiver, eject);
		// Sets buttons and prompt from the new recorder's state before any callback arrives.
		updateUi();
	}

	@Override
	public void onClick(View v) {
		if (v == recordButton) {
			// Posting runs the start after this click handler returns, on the same main thread.
			handler.post(new SoundRecorderStartTask(this));
		} else if (v == stopButton) {
			handler.post(new SoundRecorderStopTask(this));
		} else if (v == playButton) {
			recorder.play(0f);
		} else if (v == againButton) {
			// After the reset, updateUi disables play and again if the recorder no longer reports
			// a sample.
			resetState(this);
			recorder.reset();
			clearInput();
			updateUi();
		}
	}

	void startRecording() {
		// Reset before each start, so every recording begins from the recorder's reset state.
		recorder.reset();
		// The file name is the current local time as yyyyMMdd_HHmmss with an .amr extension, so
		// names sort by start time.
		recorder.startRecording(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".amr", false, -1L);
		// This text stays until onStateChanged calls updateUi, which shows the recording prompt
		// once state 1 is reported.
		promptText.setText("正在启动录音...");
	}

	void stopRecording() {
		recorder.stop();
		// Redraws with whatever state the recorder reports right after stop; onStateChanged
		// redraws again when the state changes.
		updateUi();
	}

	static void resetState(SoundRecorder activity) {
		activity.paused = false;
		// Stops the clock without moving its base, so the shown time stays frozen until
		// clearInput.
		activity.timeView.stop();
	}

	void clearInput() {
		// Setting the base to now makes the chronometer read 00:00.
		timeView.setBase(SystemClock.elapsedRealtime());
		promptText.setText("");
	}

	/** 按recorder的状态(0空闲 1录音 2播放 3暂停)显示按钮和提示 */
	void updateUi() {
		int state = recorder.getState();
		// A sample counts only if it has a file and a length above zero, so a zero-length file
		// leaves play and again disabled.
		boolean hasSample = recorder.getSampleFile() != null && recorder.getSampleLength() > 0;
		recordButton.setEnabled(state == 0);
		// Stop also ends playback, so it is enabled in state 2 as well as in state 1.
		stopButton.setEnabled(state == 1 || state == 2);
		playButton.setEnabled(state == 0 && hasSample);
		againButton.setEnabled(state == 0 && hasSample);
		if (state == 1) {
			promptText.setText("正在录音");
		} else if (state == 2) {
			promptText.setText("正在播放");
		} else if (hasSample) {
			// For example, a length of 12 shows 录音12秒.
			promptText.setText("录音" + recorder.getSampleLength() + "秒");
		}
	}

	@Override
	public void onStateChanged(int state) {
		// The clock restarts from zero only on entering state 1; every other state freezes it at
		// its current reading.
		if (state == 1) {
			timeView.setBase(SystemClock.elapsedRealtime());
			timeView.start();
		} else {
			timeView.stop();
		}
		updateUi();
	}

	@Override
	public void onError(int errorCode) {
		// Error code 1 gets the storage-card message; any other code gets the generic one.
		Toast.makeText(this, errorCode == 1 ? "存储卡不可用，无法录音" : "录音出错", Toast.LENGTH_SHORT).show();
		updateUi();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The receivers go before the recorder stops, so any state broadcast that arrives after
		// this point no longer reaches the activity.
		unregisterReceiver(stateReceiver);
		unregisterReceiver(resetReceiver);
		recorder.stop();
		super.onDestroy();
	}
}
