/*
 * Confirms a successful action with a fixed long toast, then broadcasts the
 * "refresh_notification_list" action to any receivers registered for it.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.widget.Toast;

final class MarkReadBroadcaster implements Runnable {
    final TopicDetail detail;

    MarkReadBroadcaster(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u6807\u8bb0\u6210\u529f", Toast.LENGTH_LONG).show();
        final Intent intent = new Intent();
        intent.setAction("refresh_notification_list");
        this.detail.sendBroadcast(intent);
    }
}
