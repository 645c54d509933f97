/*
 * Holds the text given at construction; the toast is shown first and the adapter refreshed right
 * after, on whatever thread runs the task.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/** Shows a toast message and refreshes TopicDetail. */
final class ShowMessageTask implements Runnable {
    private final String message;
    final TopicDetail topic;

    ShowMessageTask(TopicDetail activity, String text) {
        this.topic = activity;
        this.message = text;
    }

    @Override
    public final void run() {
        Toast.makeText(topic, message, Toast.LENGTH_LONG).show();
        topic.refreshAdapter();
    }
}
