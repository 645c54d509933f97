/*
 * Runs TopicDetail.fetchData and reports the outcome to the activity's handler as a Message whose
 * what is 50 on true and 51 on false.
 */
package com.lanravo.beauty;

import android.os.Message;

final class ResultMessageTask implements Runnable {
    final TopicDetail topic;

    ResultMessageTask(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void run() {
        if (topic.fetchData(topic)) {
            // Message.obtain reuses a pooled message instead of allocating one.
            Message message = Message.obtain();
            message.what = 50;
            topic.handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = 51;
            topic.handler.sendMessage(message);
        }
    }
}
