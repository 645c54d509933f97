package com.lanravo.beauty;

import android.widget.Toast;

/** Shows a network-busy toast and refreshes TopicDetail. */
final class NetworkBusyTask implements Runnable {
    final TopicDetail topicDetail;

    NetworkBusyTask(TopicDetail activity) {
        this.topicDetail = activity;
    }

    @Override
    public final void run() {
        // Must run on the UI thread, and so must the refresh.
        Toast.makeText(topicDetail, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        topicDetail.refreshAdapter();
    }
}
