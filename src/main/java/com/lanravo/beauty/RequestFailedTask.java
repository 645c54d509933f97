/*
 * Shows a long toast with the exception's message, falling back to a fixed request-failed text
 * when the message is null, and then refreshes TopicDetail's adapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/** Shows an error toast for a failed TopicDetail request. */
final class RequestFailedTask implements Runnable {
    private final Exception error;
    final TopicDetail topic;

    RequestFailedTask(TopicDetail activity, Exception err) {
        this.topic = activity;
        this.error = err;
    }

    @Override
    public final void run() {
        if (error.getMessage() == null || error.getMessage().toString() == null) {
            Toast.makeText(topic, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(topic, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // The refresh runs on both branches.
        topic.refreshAdapter();
    }
}
