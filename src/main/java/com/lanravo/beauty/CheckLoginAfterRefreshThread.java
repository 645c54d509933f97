/*
 * Runs the activity's checkLogin on a worker thread and reports the result to loginHandler:
 * message 344 when it returns true, 345 when it returns false.
 */
package com.lanravo.beauty;

import android.os.Message;

final class CheckLoginAfterRefreshThread extends Thread {

    @Override
    public final void run() {
        if (handler.activity.checkLogin()) {
            Message message = Message.obtain();
            message.what = 344;
            handler.activity.loginHandler.sendMessage(message);
        } else {
            Message message1 = Message.obtain();
            message1.what = 345;
            handler.activity.loginHandler.sendMessage(message1);
        }
    }

    CheckLoginAfterRefreshThread(SendSecretSmsHandler handler) {
        this.handler = handler;
    }

    final SendSecretSmsHandler handler;
}
