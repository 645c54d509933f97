/*
 * Shows a long request-timed-out toast on the Fans screen, then calls Fans.finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTask3 implements Runnable {
    final Fans fans;

    RequestTimeoutToastTask3(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        Toast.makeText(this.fans, "请求超时", Toast.LENGTH_LONG).show();
        Fans.finishLoading(this.fans);
    }
}
