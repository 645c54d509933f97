/*
 * Runnable that shows a fixed short toast on the detail screen and then refreshes its list
 * adapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkJamToast implements Runnable {
    final TopicDetail detail;

    NetworkJamToast(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u7f51\u7edc\u585e\u8f66\uff0c\u6b47\u4f1a\u5457~", Toast.LENGTH_SHORT).show();
        this.detail.refreshAdapter();
    }
}
