package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Topic_list$updateTopiclist extends BroadcastReceiver {
	final Topic_list topicListActivity;
	
	public Topic_list$updateTopiclist(Topic_list topiclist) {
		super();
		topicListActivity = topiclist;
	}
	
	@Override
	public void onReceive(Context c, Intent i) {
		if (i.getAction().equals("refresh_topic_list")) {
			topicListActivity.reloadTopics();
		}
	}
}
