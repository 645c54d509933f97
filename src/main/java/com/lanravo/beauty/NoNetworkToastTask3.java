/*
 * Shows a short no-network toast on the Fans screen, then calls Fans.finishLoading for it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastTask3 implements Runnable {
    final Fans fans;

    NoNetworkToastTask3(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        Toast.makeText(this.fans, "木有网络哟~", Toast.LENGTH_SHORT).show();
        Fans.finishLoading(this.fans);
    }
}
