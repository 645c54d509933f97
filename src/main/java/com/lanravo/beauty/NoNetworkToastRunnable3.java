/*
 * Shows a short fixed no-network toast and, unlike NoNetworkToastAndResetRunnable, does not call
 * resetVoiceInput.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastRunnable3 implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }

    NoNetworkToastRunnable3(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
