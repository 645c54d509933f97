package com.lanravo.beauty;

import java.io.File;

final class SaveVoiceFileThread extends Thread {

    /**
     * Uploads the file with the activity's voiceFileName and cid. voiceDuration is sent as a
     * decimal string, e.g. 12 becomes "12".
     */
    public final void run() {
        if (handler.activity.isNetworkAvailable()) {
            handler.activity.uploadVoice(file, handler.activity.voiceFileName, handler.activity.cid, (new StringBuilder(String.valueOf(handler.activity.voiceDuration))).toString());
        } else {
            handler.activity.uploadVoice(file, handler.activity.voiceFileName, handler.activity.cid, (new StringBuilder(String.valueOf(handler.activity.voiceDuration))).toString());
        }
    }

    SaveVoiceFileThread(SendSecretSmsHandler handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    final SendSecretSmsHandler handler;
    private final File file;
}
