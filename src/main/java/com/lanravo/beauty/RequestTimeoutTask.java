package com.lanravo.beauty;

import android.widget.Toast;

/** Shows a timeout toast for TopicDetail. */
final class RequestTimeoutTask implements Runnable {
    final TopicDetail topic;

    RequestTimeoutTask(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void run() {
        // The list is refreshed after the toast is shown.
        Toast.makeText(topic, "请求超时", Toast.LENGTH_LONG).show();
        topic.refreshAdapter();
    }
}
