/*
 * Shows a long request-timed-out toast on the Attention screen, then asks that screen to refresh
 * its view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionTimeoutTask implements Runnable {
    final Attention attention;

    AttentionTimeoutTask(Attention attention) {
        this.attention = attention;
    }

    public final void run() {
        Toast.makeText(this.attention, "请求超时", Toast.LENGTH_LONG).show();
        this.attention.refreshView();
    }
}
