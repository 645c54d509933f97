/*
 * Shows a short network-busy toast on the Fans screen, then calls Fans.finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastTask implements Runnable {
    final Fans fans;

    NetworkBusyToastTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        Toast.makeText(this.fans, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        Fans.finishLoading(this.fans);
    }
}
