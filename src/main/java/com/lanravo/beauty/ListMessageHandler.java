/*
 * Handler for the bottom topic list. Message 0 replaces secondTopics with the list in obj, builds
 * a new TopicListAdapter, shows bottomList, hides topList and hides the loading indicator. Message
 * 1 appends obj to the existing list and refreshes the adapter. Any other message is ignored.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.TopicListAdapter;

import java.util.ArrayList;

final class ListMessageHandler extends Handler {
	final HomePage_Activity activity;

	ListMessageHandler(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch(message.what) {
		case 0:
			activity.bottomList.setVisibility(View.VISIBLE);
			activity.topList.setVisibility(View.GONE);
			// Clears the old list object before the field is pointed at the new one. secondTopics
			// must not be null here.
			activity.secondTopics.clear();
			activity.secondTopics = (ArrayList)message.obj;
			activity.listAdapter = new TopicListAdapter(activity, activity, activity.secondTopics);
			activity.bottomList.setAdapter(activity.listAdapter);
			activity.hideLoading();
			break;
		// Appending needs the listAdapter created by an earlier message 0; without it
		// notifyDataSetChanged throws NullPointerException.
		case 1:
			(new StringBuilder(String.valueOf(((ArrayList)message.obj).size()))).append("size").toString();
			activity.secondTopics.addAll((ArrayList)message.obj);
			activity.listAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
