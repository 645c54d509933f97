/*
 * Shows a short no-network toast for the plain send listener and stops the activity's loading
 * indicator. The activity is reached through the listener's handler.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SendNoNetworkRunnable implements Runnable {
    final SendMessageClickListener clickListener;

    SendNoNetworkRunnable(SendMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        Toast.makeText(clickListener.handler.activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
        clickListener.handler.activity.stopLoading();
    }
}
