package com.lanravo.beauty;

import java.io.File;

final class SaveVoiceFileThread extends Thread {

    /**
     * Uploads the file with the activity's recordFileName and chatId. recordSeconds is sent as a
     * decimal string, e.g. 12 becomes "12".
     */
    public final void run() {
        if (handler.activity.isNetworkAvailable()) {
            handler.activity.uploadVoice(file, handler.activity.recordFileName, handler.activity.chatId, (new StringBuilder(String.valueOf(handler.activity.recordSeconds))).toString());
        } else {
            handler.activity.uploadVoice(file, handler.activity.recordFileName, handler.activity.chatId, (new StringBuilder(String.valueOf(handler.activity.recordSeconds))).toString());
        }
    }

    SaveVoiceFileThread(SendSecretSmsHandler handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    final SendSecretSmsHandler handler;
    private final File file;
}
