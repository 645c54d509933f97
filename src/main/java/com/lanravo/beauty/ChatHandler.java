/*
 * Reacts to two message codes from the chat connection. Both codes call the activity's connect
 * hook, mark its chat client and socket as ready, attach a send-button listener and stop the
 * loading indicator. They differ only in which click listener they attach.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class ChatHandler extends Handler {
    final SendSecretSmsNew activity;

    ChatHandler(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other what value is ignored and leaves the send button unchanged.
        switch (message.what) {
            case 344:
                activity.onSocketConnected();

                activity.chatClient.connected = true;
                activity.socketReady = true;

                activity.sendButton.setOnClickListener(new SendMessageClickListener(this));

                activity.stopLoading();
                break;

            // Same steps as 344, but the flags are set in the reverse order and the retry listener
            // is attached instead.
            case 345:
                activity.onSocketConnected();

                activity.socketReady = true;
                activity.chatClient.connected = true;

                activity.sendButton.setOnClickListener(new SendMessageRetryClickListener(this));

                activity.stopLoading();
                break;
        }
    }
}
