/*
 * Shows a short fixed no-network toast, then calls the activity's resetVoiceInput.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastAndResetRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
        activity.resetVoiceInput();
    }

    NoNetworkToastAndResetRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
