/*
 * Binds topic records, each a HashMap with keys such as "title", "tid" and "face", to rows of a
 * pull-to-refresh list. getView reuses convertView, fills the text fields, toggles the marker
 * icons, then loads the avatar through the session helper. A bitmap returned at once is drawn
 * directly; otherwise the image view stays tagged with the tid plus "_bang", so
 * TopicListImageCallback can find it in listView later. Tapping the avatar opens the poster's user
 * page, and tapping the row opens the topic.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.Topic_list;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListViewRedHead;

import java.util.ArrayList;
import java.util.HashMap;

public final class TopicListAdapter2 extends BaseAdapter {
	private Context context;
    LayoutInflater inflater;
    /**
     * TopicListImageCallback searches this view for the avatar that carries a finished load's tag.
     */
    PullToRefreshListViewRedHead listView;
    /**
     * The constructor replaces this with the caller's list by reference, so later changes the
     * caller makes to that list are seen on the next getCount or getView.
     */
    private ArrayList items = new ArrayList();
    
	Topic_list topicList;
	
	public TopicListAdapter2(Context c,Topic_list b,ArrayList rs,PullToRefreshListViewRedHead l) {
		context = c;
		topicList = b;
        items = rs;
        listView = l;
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
		// Rows are recycled. Every field below is set again on each call, including the
		// visibilities, the avatar image and its tag, so nothing from the previous position is
		// left behind.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listviewtopicitem, null); 
		}
        final TextView title = (TextView)convertView.findViewById(R.id.title);
        final TextView dateline = (TextView)convertView.findViewById(R.id.dateline);
        final TextView comments = (TextView)convertView.findViewById(R.id.comments);
        final TextView nickname = (TextView)convertView.findViewById(R.id.hascheck);
        final ImageView image = (ImageView)convertView.findViewById(R.id.imageicon);
        final ImageView istop = (ImageView)convertView.findViewById(R.id.istop);
        final ImageView choice = (ImageView)convertView.findViewById(R.id.important);
        final ImageView nopic_img = (ImageView)convertView.findViewById(R.id.nopic_img);   
 
        
        
        CharSequence content = (CharSequence) ((HashMap) items.get(position)).get("title");
        String hascheck = (String) ((HashMap) items.get(position)).get("nickname");
        String imageURL = (String) ((HashMap) items.get(position)).get("face");
        String commentsString = (String)((HashMap) items.get(position)).get("comments");
        String datelineString = (String)((HashMap) items.get(position)).get("dateline");
        nickname.setText(hascheck);
        comments.setText(commentsString);
        title.setText(content);
        dateline.setText(datelineString);
        // The "choice" entry must be present as an Integer. Only the value 1 shows the choice
        // marker.
        int isImportant = (Integer) ((HashMap) items.get(position)).get("choice");
        // "is_top" is compared by its string form, so both the number 1 and the string "1" show
        // the pin icon.
        String is_top = ((HashMap) items.get(position)).get("is_top").toString();
        if (isImportant == 1){
        	choice.setVisibility(View.VISIBLE);
        }else{
        	choice.setVisibility(View.GONE);
        }
        
        if(is_top.equals("1")){
        	istop.setVisibility(View.VISIBLE);
        }else{
        	istop.setVisibility(View.GONE);
        }
        
        final String topictid = ((HashMap) items.get(position)).get("tid").toString();
        // The remote avatar is used only when the URL is non-empty, differs from the fixed URL
        // string compared here, and the list is not refreshing. Otherwise the view is tagged with
        // the bare tid and shows the no-picture image.
        if (imageURL != null && imageURL.length() > 0 && !imageURL.equals("http://api.forum.example") && !topicList.isRefreshing){
			image.setTag(topictid+"_bang");
			// While a load for this key is already running, show the placeholder instead of
			// starting another load.
			if(MainTab.getSessionHelper(topicList.getApplicationContext()).isLoading(topictid+"_bang")){
    			image.setImageResource(R.drawable.nopic);
    			
    		}else{
	    		Bitmap data;
				// A non-null return is drawn at once; null leaves the placeholder in place.
				data = MainTab.getSessionHelper(topicList.getApplicationContext()).loadBitmap(imageURL, topictid+"_bang",new TopicListImageCallback(this), false);
				if (data == null){
					image.setImageResource(R.drawable.nopic);
				}else{
	    			// Rounded using the shorter side as the size argument, so a 120x80 bitmap
	    			// passes 80.
	    			image.setImageBitmap(AppUtils.getRoundedBitmap(data,data.getHeight() > data.getWidth() ? data.getWidth() : data.getHeight()));
				}
    		}
		}else{
			image.setTag(topictid);
			image.setImageResource(R.drawable.nopic);
		}
        // "hasPicture" must be a Boolean; true shows the picture marker icon.
        boolean isPicture = (Boolean)((HashMap)items.get(position)).get("hasPicture");

        if (isPicture){
            nopic_img.setVisibility(View.VISIBLE);
        }else{
            nopic_img.setVisibility(View.GONE);
        }
        final String uid = ((HashMap) items.get(position)).get("uid").toString();
        image.setOnClickListener(new TopicListUserClickListener(this,uid));
        
        // New listeners are made on every bind, so a recycled row always opens the topic at its
        // current position.
        convertView.setOnClickListener(new TopicListItemClickListener(this,topictid));
		return convertView;
	}

}
