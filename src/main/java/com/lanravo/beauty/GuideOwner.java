/*
 * Main-thread handler that applies a loaded batch of topics to Topic_list's list. A what of 0
 * replaces the list and builds a new adapter; 1, or any other value, appends to the current list
 * and notifies the adapter. It then adds or removes the emptyView footer based on page, maxPage
 * and rowCount. Finally, bottomBar is shown with a dismiss listener until guide_release is stored
 * as true in preferences.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.TopicListAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

final class GuideOwner extends Handler{
	final Topic_list activity;
	
	GuideOwner(Topic_list l){
		activity = l;
	}
	
    @Override  
    public final void handleMessage(Message msg) {  
        super.handleMessage(msg);  

        Boolean invalidate = false;
    	
        switch(msg.what){
	        case 0:
	            invalidate = true;
	            break;
	        case 1:
	            invalidate = false;
	            break;
        }
        if(invalidate){
            activity.topics.clear();
            activity.topics = (ArrayList<HashMap<String,Object>>) msg.obj;
            // A new adapter is needed because topics now refers to the list from the message,
            // while the old adapter holds the previous list.
            activity.topicAdapter = new TopicListAdapter2(activity, activity, activity.topics, activity.listView);
            activity.listView.setAdapter(activity.topicAdapter);
        } else{
            activity.topics.addAll((ArrayList<HashMap<String,Object>>) msg.obj);
            activity.topicAdapter.notifyDataSetChanged();
        }
        if(activity.emptyView != null){
        	// The footer is removed once the last page is reached, e.g. page 3 with maxPage 3.
        	if(activity.listView.getFooterViewsCount() > 0 && activity.listView.getAdapter() != null && activity.page >= activity.maxPage){
	        	activity.listView.removeFooterView(activity.emptyView);
	        	activity.topicAdapter.notifyDataSetChanged();
        	} else if(activity.listView.getFooterViewsCount() == 0 && invalidate && activity.topics.size()< activity.rowCount && activity.page < activity.maxPage){
	        	activity.listView.addFooterView(activity.emptyView);
	        	activity.topicAdapter.notifyDataSetChanged();
        	}
        }
	    // The release guide on bottomBar stays visible on every update until guide_release is
	    // saved.
	    Boolean flag = activity.prefs.getBoolean("guide_release", false);
        if(!flag){
			activity.bottomBar.setVisibility(View.VISIBLE);
			activity.bottomBar.setOnTouchListener(new GuideDismissListener(this));
		} else{
			activity.bottomBar.setVisibility(View.GONE);
		}

    }
}
