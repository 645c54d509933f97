package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新
 */
public class TopicDetail$updateTopicDetail extends BroadcastReceiver {

	final TopicDetail topicDetail;

	public TopicDetail$updateTopicDetail(TopicDetail topicdetail) {
		topicDetail = topicdetail;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("refresh_topic_detail_list"))
			topicDetail.onRefreshList();
	}
}
