/*
 * Started by SendSecretSmsHandler on message 327, this thread runs checkLogin off the handler's
 * thread and posts 344 to loginHandler on success or 345 otherwise.
 */
package com.lanravo.beauty;

import android.os.Message;

final class CheckLoginOnFailThread extends Thread {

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

    CheckLoginOnFailThread(SendSecretSmsHandler handler) {
        this.handler = handler;
    }

    final SendSecretSmsHandler handler;
}
