package com.lanravo.beauty;

import android.os.Message;

/**
 * Loads my bangs for ChooseBangFlag off the main thread; what 1 tells its handler the list is filled.
 */
final class ChooseFlagLoadThread extends Thread {
    final ChooseBangFlag activity;

    ChooseFlagLoadThread(ChooseBangFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.loadBangs()) {
            Message message = Message.obtain();
            message.what = 1;
            activity.handler.sendMessage(message);
        }
    }
}
