/*
 * Main-thread handler that applies loaded replies to TopicDetail's comment list. Every message
 * first swaps the loading view for the list, then acts by what. A what of 0 replaces replyItems,
 * builds a new adapter and scrolls toward startFloor; 1 appends a page; 3 appends the last reply
 * of the delivered list; other values change no data. Afterwards the headerView footer is added or
 * removed by currentPage and maxPage. The topic guide, then the more guide, are shown until each
 * is marked seen in preferences.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lanravo.adapter.TopicDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class TopicDetailHandler extends Handler{
	final TopicDetail detail;
	
	TopicDetailHandler(TopicDetail r){
		detail = r;
	}
	
	 @Override  
     public final void handleMessage(Message msg) {
         super.handleMessage(msg);  
         detail.loadingView.setVisibility(View.GONE);
         detail.commentList.setVisibility(View.VISIBLE); 
         // action is true only for a full reload (what 0); it is what allows the footer to be
         // re-added.
         Boolean action;
         switch(msg.what){
         	 case 3:
        		 ArrayList<HashMap<String, Object>> single = (ArrayList<HashMap<String, Object>>) msg.obj;
                 if (!detail.replyItems.isEmpty()) {
                     ((HashMap<String, Object>)detail.replyItems.get(detail.replyItems.size() - 1)).get("content").toString();
                 }
                 // Only the last element of the delivered list is appended; any earlier ones are
                 // dropped.
                 detail.replyItems.add((HashMap<String, Object>)single.get(single.size() - 1));
                 ((HashMap<String, Object>)detail.replyItems.get(detail.replyItems.size() - 1)).get("content").toString();
                 detail.detailAdapter.notifyDataSetChanged();
                 action = false;
        		 break;
        	 case 1:
        		 action = false;
                 detail.replyItems.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
                 detail.detailAdapter.notifyDataSetChanged();
                 break;
        	 case 0:
        		 action = true;
        		 ArrayList<HashMap<String, Object>> al = (ArrayList<HashMap<String, Object>>) msg.obj;
                 detail.replyItems.clear();
                 detail.replyItems = al;
                 // A new adapter is needed because replyItems now refers to the message's list,
                 // not the one the old adapter held.
                 detail.detailAdapter = new TopicDetailAdapter(detail, detail, detail.replyItems, detail.commentList);
                 Log.v("al.size", "" + detail.replyItems.size());
                 detail.commentList.setAdapter(detail.detailAdapter);
                 // A startFloor of 0 means no scroll. Otherwise floors map to rows by 25: floor 7
                 // selects row 7, floor 25 selects row 26, floor 60 selects row 10 and floor 50
                 // selects row 25.
                 if (detail.startFloor != 0) {
                     if (detail.startFloor <= 25) {
                         if (detail.startFloor % 25 == 0) {
                             detail.commentList.setSelection(26);
                         } else {
                             detail.commentList.setSelection(detail.startFloor % 25);
                         }
                     } else {
                         if (detail.startFloor % 25 == 0) {
                             detail.commentList.setSelection(25);
                         } else {
                             detail.commentList.setSelection(detail.startFloor % 25);
                         }
                     }
                 }
                 break;
        	 default:
        		 action = false;
        		 break;
         }
         if(detail.headerView != null && detail.headerView != null){
        	// The footer is removed once the last page is loaded, e.g. currentPage 4 with maxPage
        	// 4.
        	if(detail.commentList.getFooterViewsCount() > 0 && detail.commentList.getAdapter() != null && detail.currentPage >= detail.maxPage){
	        	detail.commentList.removeFooterView(detail.headerView);
	        	detail.detailAdapter.notifyDataSetChanged();
        	} else if(detail.commentList.getFooterViewsCount() == 0 && action && detail.currentPage< detail.maxPage){
	        	detail.commentList.addFooterView(detail.headerView);
	        	detail.detailAdapter.notifyDataSetChanged();
        	}
        }    
        Boolean flag = detail.prefs.getBoolean("guide_topic", false);
        if(!flag){
			detail.topicGuide.setVisibility(View.VISIBLE);
			detail.topicGuide.setOnTouchListener(new GuideTopicTouchListener(this));
		} else{
			detail.topicGuide.setVisibility(View.GONE);
		}
		// The more guide appears only once guide_topic is true and guide_more is still false, so
		// the two overlays show one after the other.
		Boolean flagB = detail.prefs.getBoolean("guide_more", false);
		if(flag && !flagB){
			detail.moreGuide.setVisibility(View.VISIBLE);
			detail.moreGuide.setOnTouchListener(new GuideMoreTouchListener(this));
		} else{
			detail.moreGuide.setVisibility(View.GONE);
		}
	 }
}
