/*
 * Runnable that shows a short fixed toast on the Attention screen and then asks that screen to
 * refresh its view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionNoNetworkToastTask implements Runnable {
    final Attention attention;

    AttentionNoNetworkToastTask(Attention attention) {
        this.attention = attention;
    }

    @Override
    public final void run() {
        Toast.makeText(attention, "木有网络哟~", Toast.LENGTH_SHORT).show();
        attention.refreshView();
    }
}
