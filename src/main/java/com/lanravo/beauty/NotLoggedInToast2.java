package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToast2 implements Runnable {
    final TopicDetail topic;

    NotLoggedInToast2(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void run() {
        // This must be posted to the UI thread.
        Toast.makeText(topic, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
