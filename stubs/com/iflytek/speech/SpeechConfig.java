// Stand-in for the iFlytek MSC SDK's SpeechConfig: the sample rates.
package com.iflytek.speech;

public class SpeechConfig {
    public enum RATE { rate8k, rate16k }
}
