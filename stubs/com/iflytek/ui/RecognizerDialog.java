// Stand-in for the iFlytek MSC SDK's RecognizerDialog: no microphone or speech service. show() ends on the main thread
// with the static text as the one result when a test has set it, else with an error, as a dialog closed unheard.
package com.iflytek.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import java.util.ArrayList;

public class RecognizerDialog {
    /** What the next show() recognizes; null ends it with an error. */
    public static String text;
    RecognizerDialogListener listener;

    public RecognizerDialog(Context c, String initParams) {
    }

    public void setListener(RecognizerDialogListener l) {
        listener = l;
    }

    public void setEngine(String engine, String params, String grammar) {
    }

    public void setSampleRate(SpeechConfig.RATE rate) {
    }

    public void show() {
        String t = text;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (t == null) {
                listener.onEnd(new SpeechError("没有听到声音"));
                return;
            }
            ArrayList<RecognizerResult> r = new ArrayList<>();
            r.add(new RecognizerResult(t));
            listener.onResults(r, true);
            listener.onEnd(null);
        });
    }
}
