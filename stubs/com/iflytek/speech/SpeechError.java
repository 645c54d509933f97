// Stand-in for the iFlytek MSC SDK's SpeechError: why a recognition ended without a result.
package com.iflytek.speech;

public class SpeechError extends Exception {
    public SpeechError(String msg) {
        super(msg);
    }
}
