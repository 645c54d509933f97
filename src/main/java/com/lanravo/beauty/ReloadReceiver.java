/*
 * Receiver that restarts the chat session. It resets the activity's connection state and recorder,
 * clears the static session, then calls connect so the new connection starts from the cleared
 * state.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
    final SendSecretSmsNew activity;

    ReloadReceiver(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The resets come before connect(); reconnecting first would leave the old state in place
        // for the new session.
        activity.resetConnectionState();
        activity.recorder.reset();
        SendSecretSmsNew.resetSession();
        activity.connect();
    }
}
