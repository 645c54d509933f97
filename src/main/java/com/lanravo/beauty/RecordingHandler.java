/*
 * Handles recording messages for the activity; only what value 1 does anything, and any other
 * value is ignored. Case 1 stops the recording, resets the play label and record button, clears
 * the recording flag, stops the recorder and timer, and shows a long toast stating the one-minute
 * limit.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class RecordingHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;

            // recording reached its maximum length
            case 1:
                activity.stopRecording();
                activity.playStateText.setText("准备播放");
                activity.resetRecordButton();
                activity.recording = false;
                activity.recorder.stop();
                activity.recordTimer.cancel();
                Toast.makeText(activity, "录音最长1分钟！", Toast.LENGTH_LONG).show();
                break;
        }
    }

    RecordingHandler(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
