/*
 * Runnable that shows a fixed short toast on the detail screen, then calls the detail's
 * refreshAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkAltToast implements Runnable {
    final TopicDetail detail;

    NoNetworkAltToast(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u6728\u6709\u7f51\u7edc\u54df~", Toast.LENGTH_SHORT).show();
        this.detail.refreshAdapter();
    }
}
