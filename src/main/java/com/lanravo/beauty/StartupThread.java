/*
 * Worker thread that loads the boutique app list through More_Activity and reports the result to
 * its UI handler, with what 317 on success and 318 on failure.
 */
package com.lanravo.beauty;

import android.os.Message;

final class StartupThread extends Thread {
    final More_Activity activity;
    StartupThread(More_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean isLoadApp = activity.loadBoutiqueApps();
        if (isLoadApp) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = 317;
            activity.uiHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 318;
            activity.uiHandler.sendMessage(msg);
        }
    }
}
