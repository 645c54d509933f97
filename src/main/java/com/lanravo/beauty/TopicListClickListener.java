/*
 * Opens the Topic_list activity from TopicDetail on click, passing the activity's bangId under the
 * extra key bid.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class TopicListClickListener implements View.OnClickListener {
    final TopicDetail topic;

    TopicListClickListener(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(topic, Topic_list.class);
        intent.putExtra("bid", topic.bangId);
        topic.startActivity(intent);
    }
}
