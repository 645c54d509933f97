// Stand-in for the iFlytek MSC SDK's RecognizerResult: one recognized text segment.
package com.iflytek.speech;

public class RecognizerResult {
    public String text;

    public RecognizerResult(String text) {
        this.text = text;
    }
}
