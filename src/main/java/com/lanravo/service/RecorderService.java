/*
 * Records microphone audio into an AMR file inside a started service driven by intents.
 * startRecording and stopRecording pack an action code and options into an intent, and
 * onStartCommand dispatches to start or stop. The recorder, file path and start time are static,
 * so the static query methods see the live recording from any screen and only one recording runs
 * at a time. While recording, checkTime polls RemainingTimeEstimator every second and stops when
 * no time is left; failures in setup, stop or MediaRecorder go out as error_code broadcasts.
 */
package com.lanravo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;

import com.lanravo.utils.RemainingTimeEstimator;

import java.io.File;

/**
 * 录音服务：startRecording/stopRecording 发命令给服务，服务用MediaRecorder录成AMR。
 * 状态变化广播 RECORDER_SERVICE_BROADCAST_NAME，extra is_recording(boolean) 或 error_code(int：1存储出错，2内部错误)。
 * 有大小上限时每秒估算剩余时间，录满或存储满就停。
 */
public class RecorderService extends Service implements MediaRecorder.OnErrorListener {
	public static final String RECORDER_SERVICE_BROADCAST_NAME = "com.lanravo.beauty.recorder.broadcast";
	static final String ACTION = "action_type", PATH = "path", HIGH_QUALITY = "high_quality", MAX_FILE_SIZE = "max_file_size";
	static final int ACTION_START = 1, ACTION_STOP = 2;

	/**
	 * Non-null exactly while a recording is running; start, stop, isRecording and the getters all
	 * key on it.
	 */
	static MediaRecorder recorder;
	static String filePath;
	static long startTime;
	final RemainingTimeEstimator estimator = new RemainingTimeEstimator();
	final Handler handler = new Handler();
	final Runnable checkTime = new Runnable() {
		public void run() {
			if (recorder == null)
				return;
			// Stops once the estimator reports no seconds left for the size target set in start.
			if (estimator.estimateRemainingSeconds() <= 0) {
				stop();
				return;
			}
			// Re-posts itself, so the check repeats each second until stop removes it or the
			// recorder is gone.
			handler.postDelayed(this, 1000);
		}
	};

	public static void startRecording(Context context, String path, boolean highQuality, long maxBytes) {
		Intent intent = new Intent(context, RecorderService.class);
		intent.putExtra(ACTION, ACTION_START);
		intent.putExtra(PATH, path);
		intent.putExtra(HIGH_QUALITY, highQuality);
		intent.putExtra(MAX_FILE_SIZE, maxBytes);
		context.startService(intent);
	}

	public static void stopRecording(Context context) {
		context.startService(new Intent(context, RecorderService.class).putExtra(ACTION, ACTION_STOP));
	}

	public static boolean isRecording() {
		return recorder != null;
	}

	public static String getFilePath() {
		return filePath;
	}

	public static long getStartTime() {
		return startTime;
	}

	/** 已录的秒数 */
	public static int getRecordingTime() {
		// Whole seconds since start, truncated: 65,400 ms elapsed gives 65.
		return recorder == null ? 0 : (int) ((System.currentTimeMillis() - startTime) / 1000);
	}

	/** 录音音量(音量图用) */
	public static int getMaxAmplitude() {
		try {
			// A getMaxAmplitude call that throws gives 0 rather than an exception.
			return recorder == null ? 0 : recorder.getMaxAmplitude();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one with no action extra or an unknown action, does nothing.
		if (intent != null && intent.getIntExtra(ACTION, 0) == ACTION_START) {
			start(intent.getStringExtra(PATH), intent.getBooleanExtra(HIGH_QUALITY, false), intent.getLongExtra(MAX_FILE_SIZE, -1));
		} else if (intent != null && intent.getIntExtra(ACTION, 0) == ACTION_STOP) {
			stop();
		}
		// Not sticky: if the process is killed, the system does not restart the service with a
		// null intent.
		return START_NOT_STICKY;
	}

	void start(String path, boolean highQuality, long maxBytes) {
		// A second start while recording is ignored, so the running file and options stay.
		if (recorder != null)
			return;
		MediaRecorder r = new MediaRecorder();
		try {
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(highQuality ? MediaRecorder.OutputFormat.AMR_WB : MediaRecorder.OutputFormat.AMR_NB);
			r.setAudioEncoder(highQuality ? MediaRecorder.AudioEncoder.AMR_WB : MediaRecorder.AudioEncoder.AMR_NB);
			r.setOutputFile(path);
			// A zero or negative maxBytes, including the -1 default from onStartCommand, sets no
			// size limit.
			if (maxBytes > 0)
				r.setMaxFileSize(maxBytes);
			r.setOnErrorListener(this);
			r.prepare();
			r.start();
		} catch (Exception e) {
			r.release();
			// Error 1 when the target folder is not writable, otherwise 2; the service then stops
			// itself since nothing was started.
			broadcast("error_code", new File(path).getParentFile().canWrite() ? 2 : 1);
			stopSelf();
			return;
		}
		// State is published only after prepare and start succeed, so isRecording never reports a
		// recorder that failed to start.
		recorder = r;
		filePath = path;
		startTime = System.currentTimeMillis();
		estimator.reset();
		// Bits per second of the highest AMR-WB and AMR-NB modes, matching the format chosen
		// above.
		estimator.setBitRate(highQuality ? 23850 : 12200);
		// With no size limit the estimator gets Long.MAX_VALUE / 2 as an effectively unreachable
		// target.
		estimator.setTarget(new File(path), maxBytes > 0 ? maxBytes : Long.MAX_VALUE / 2);
		handler.postDelayed(checkTime, 1000);
		broadcast("is_recording", true);
	}

	void stop() {
		if (recorder != null) {
			try {
				// If MediaRecorder.stop throws, the partial file is deleted and error 2 sent;
				// release and the is_recording false broadcast still follow.
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
				new File(filePath).delete();
				broadcast("error_code", 2);
			}
			recorder.release();
			recorder = null;
			handler.removeCallbacks(checkTime);
			broadcast("is_recording", false);
		}
		// Runs even when nothing was recording, so a stop command always ends the service.
		stopSelf();
	}

	void broadcast(String key, Object value) {
		Intent intent = new Intent(RECORDER_SERVICE_BROADCAST_NAME);
		// Only Boolean and Integer values are handled; any other type fails the Integer cast.
		if (value instanceof Boolean)
			intent.putExtra(key, (Boolean) value);
		else
			intent.putExtra(key, (Integer) value);
		sendBroadcast(intent);
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		// The error goes out before stop, so listeners see error_code and then is_recording false.
		broadcast("error_code", 2);
		stop();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		stop();
		super.onDestroy();
	}
}
