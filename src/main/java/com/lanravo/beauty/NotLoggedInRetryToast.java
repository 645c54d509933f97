/*
 * Runnable that shows a fixed long toast on the detail screen and nothing more. The adapter is not
 * refreshed.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInRetryToast implements Runnable {
    final TopicDetail detail;

    NotLoggedInRetryToast(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", Toast.LENGTH_LONG).show();
    }
}
