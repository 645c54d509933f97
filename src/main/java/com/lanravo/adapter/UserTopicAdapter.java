/*
 * Lists a user's topics, each a HashMap with "topic_"-prefixed keys, using the same row layout as
 * TopicListAdapter2. getView inflates a fresh row and UserTopicViewHolder on every call, fills the
 * text, and loads the topic_bpic image through the session helper. UserTopicImageCallback keeps
 * that row's holder, so a late load paints the right view. Tapping the image opens the topic list
 * for topic_bid, and tapping the row opens the topic. Rows whose uid matches Login.getUid get a
 * delete context menu.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.Login;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.UserActivity;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserTopicAdapter extends BaseAdapter {
	private Context context;
    LayoutInflater inflater;
    private ArrayList items = new ArrayList();
    
	UserActivity activity;
	
	public UserTopicAdapter(Context c,UserActivity b,ArrayList r) {
		context = c;
		activity = b;
        items = r;
        inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so the holder stored as the view's tag is always new, and
		// the image callback below writes only to this row's views.
		final UserTopicViewHolder viewHolder = new UserTopicViewHolder();
		final View view = inflater.inflate(R.layout.listviewtopicitem, null);
		viewHolder.title = (TextView)view.findViewById(R.id.title);
		viewHolder.dateline = (TextView)view.findViewById(R.id.dateline);
		viewHolder.comments = (TextView)view.findViewById(R.id.comments);
		viewHolder.bangNameView = (TextView)view.findViewById(R.id.hascheck);
		viewHolder.bimage = (ImageView)view.findViewById(R.id.imageicon);
		viewHolder.nopics = (ImageView)view.findViewById(R.id.nopic_img);   
		view.setTag(viewHolder);
        CharSequence content = (CharSequence) ((HashMap) items.get(position)).get("topic_title");
        String bimgurl = (String) ((HashMap) items.get(position)).get("topic_bpic");
        String commentsString = (String)((HashMap) items.get(position)).get("topic_comments");
        String datelineString = (String)((HashMap) items.get(position)).get("topic_dateline");
        // "topic_bangname", "topic_bid", "topic_tid" and "uid" must all be present, since each is
        // read with toString.
        String groupname = ((HashMap) items.get(position)).get("topic_bangname").toString();
        viewHolder.bangNameView.setText(groupname);
        viewHolder.comments.setText(commentsString);
        viewHolder.title.setText(content);
        viewHolder.dateline.setText(datelineString);
        // "hasPicture" must be a Boolean; true shows the picture marker.
        boolean isPicture = (Boolean)((HashMap)items.get(position)).get("hasPicture");
        if (isPicture){
        	viewHolder.nopics.setVisibility(View.VISIBLE);
        }else{
        	viewHolder.nopics.setVisibility(View.GONE);
        }
        final String key = "topic_pic"+bimgurl;
        // A null or empty topic_bpic, or one equal to the fixed URL string, skips loading, and the
        // image keeps the background the freshly inflated layout gave it.
        if (bimgurl != null && !"".equals(bimgurl)&& !bimgurl.equals("http://api.forum.example")){        	
        	Bitmap data;
    		// Here the URL itself is the cache key. A non-null return is drawn at once as a
    		// background, rounded by its shorter side.
    		data = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(bimgurl, bimgurl, new UserTopicImageCallback(this,viewHolder),false);
    		if (data != null){
	    		viewHolder.bimage.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(data,data.getHeight() > data.getWidth() ? data.getWidth() : data.getHeight())));
    		}else{
    			viewHolder.bimage.setBackgroundResource(R.drawable.nopic);
    		}
        }
        final String topictid = ((HashMap) items.get(position)).get("topic_bid").toString();
        viewHolder.bimage.setOnClickListener(new UserTopicBidClickListener(this,topictid));
        final String tid = ((HashMap) items.get(position)).get("topic_tid").toString();
        view.setOnClickListener(new UserTopicItemClickListener(this,tid));
        // Only the topic's author, found by comparing uid with Login.getUid, gets the delete
        // context menu.
        if(((HashMap) items.get(position)).get("uid").toString().equals(Login.getUid(activity))){
	        view.setOnCreateContextMenuListener(new TopicContextMenuListener(this,tid));
        }
		return view;
	}

}
