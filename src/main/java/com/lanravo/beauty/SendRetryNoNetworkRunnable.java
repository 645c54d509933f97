/*
 * Shows a short no-network toast for the retry send listener and stops the loading indicator. The
 * activity is reached through listener, handler, then activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SendRetryNoNetworkRunnable implements Runnable {
    final SendMessageRetryClickListener clickListener;

    SendRetryNoNetworkRunnable(SendMessageRetryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        Toast.makeText(clickListener.handler.activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
        clickListener.handler.activity.stopLoading();
    }
}
