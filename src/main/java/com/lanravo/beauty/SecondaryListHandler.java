/*
 * Handler for the top topic list. Message 0 replaces firstTopics with the list in obj, builds a
 * new RecommendTopicAdapter, shows topList, hides bottomList and hides the loading indicator.
 * Message 1 appends obj and refreshes the adapter. Any other message is ignored.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.RecommendTopicAdapter;

import java.util.ArrayList;

final class SecondaryListHandler extends Handler {
	final HomePage_Activity activity;

	SecondaryListHandler(HomePage_Activity secondary) {
		activity = secondary;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch(message.what) {
		case 0:
			activity.bottomList.setVisibility(View.GONE);
			activity.topList.setVisibility(View.VISIBLE);
			// firstTopics must not be null; the old list is emptied before the field is replaced.
			activity.firstTopics.clear();
			activity.firstTopics = (ArrayList)message.obj;
			activity.topicAdapter = new RecommendTopicAdapter(activity.firstTopics, activity, activity);
			activity.topList.setAdapter(activity.topicAdapter);
			activity.hideLoading();
			break;
		// Needs the topicAdapter created by an earlier message 0, or notifyDataSetChanged throws
		// NullPointerException.
		case 1:
			activity.firstTopics.addAll((ArrayList)message.obj);
			activity.topicAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
