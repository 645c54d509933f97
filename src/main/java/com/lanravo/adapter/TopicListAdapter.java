/*
 * Binds a list of Topic objects to home-page rows and reuses recycled rows through a
 * TopicViewHolder stored as the view's tag. Each bind sets the time, nickname, source and content,
 * and tags the avatar view with the face URL before loading the avatar. It then sets new click
 * listeners that carry this topic's uid and tid, and shows the new-post badge when the topic has a
 * post number. TopicImageCallback compares a late image's URL with that tag and drops the image
 * when the row now shows another topic.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.HomePage_Activity;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.model.Topic;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

import java.util.ArrayList;

public final class TopicListAdapter extends BaseAdapter {

	/**
	 * Every element must be a Topic; getView casts each one.
	 */
	private ArrayList data;
	private LayoutInflater inflater;
	HomePage_Activity activity;
	private Context context;
	
	public TopicListAdapter(HomePage_Activity activity, Context context, ArrayList data) {
		this.activity = activity;
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount() {
		return data.size();
	}

	@Override
	public final Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		
		TopicViewHolder holder = null;
		
		// A new row is inflated and its views are looked up once; later binds take them from the
		// tag.
		if (view == null) {
			holder = new TopicViewHolder();
			view = inflater.inflate(R.layout.item_homepage, null);
			holder.avatarView = (ImageView)view.findViewById(R.id.topic_avatar_image);
			holder.nameView   = (TextView)view.findViewById(R.id.textViewTitle);
			holder.sourceView = (TextView)view.findViewById(R.id.fans_item_nickname);
			holder.timeView   = (TextView)view.findViewById(R.id.textViewTime);
			holder.contentView= (TextView)view.findViewById(R.id.topic_content);
			holder.badgeView  = (ImageView)view.findViewById(R.id.new_post_badge);
			view.setTag(holder);
		}
		else {
			holder = (TopicViewHolder) view.getTag();
		}
		
		// getTime must return a numeric string; a null or non-numeric value makes Long.parseLong
		// throw.
		holder.timeView.setText(AppUtils.formatTime(Long.parseLong(((Topic)data.get(i)).getTime())));
		
		holder.nameView.setText(((Topic)data.get(i)).getNickname());
		
		holder.sourceView.setText(((Topic)data.get(i)).getSource());

		//话题内容
		holder.contentView.setText(((Topic)data.get(i)).getContent());
		
		//单击进入用户的个人信息
		String uid = ((Topic)data.get(i)).getUid();
		// A fresh listener is set on every bind, so a recycled row opens its current topic's
		// author, not the previous one.
		holder.avatarView.setOnClickListener(new TopicUserClickListener(this, uid));
		
		
		//头像
		String faceUrl = ((Topic)data.get(i)).getFaceUrl();
		// The tag is set before loading so a callback can already compare against it. With a null
		// URL the tag is null, so no callback matches and none applies an image.
		holder.avatarView.setTag(faceUrl);
		if(faceUrl != null && !"".equals(faceUrl) && !faceUrl.equals("http://api.zm.lmbang.com")) {
			Bitmap faceImg = null;
			// The callback holds the row holder, not the position; it sets the image only while the
			// holder's avatar is still tagged with this url, so a recycled row keeps its new topic.
			ImageCallback callback = new TopicImageCallback(this, holder);
			faceImg = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(faceUrl, faceUrl, callback , false);
			if (faceImg != null) {
				// Rounded to the shorter side, the same way TopicImageCallback does it.
				Bitmap b = AppUtils.getRoundedBitmap(faceImg, faceImg.getHeight() > faceImg.getWidth()?faceImg.getWidth():faceImg.getHeight());
				Drawable drawable = new BitmapDrawable(b);
				holder.avatarView.setBackgroundDrawable(drawable);
			}
			else {
				holder.avatarView.setBackgroundResource(R.drawable.temp_face);
			}
		}
		else {
			// Every branch sets a background, so a recycled row never keeps the previous topic's
			// avatar.
			holder.avatarView.setBackgroundResource(R.drawable.temp_face);
		}
		//单击进入话题详情信息
		String tid = ((Topic)data.get(i)).getTid();
		// The whole row opens the topic, while the avatar's own listener opens the author instead.
		view.setOnClickListener(new TopicDetailClickListener(this, tid));
		
		//New badge
		String postno = ((Topic)data.get(i)).getPostNo();
		// Any non-empty postNo, e.g. "3", shows the badge. Both branches set the visibility, so a
		// recycled row never keeps an old badge.
		if (postno != null && postno.length() > 0 && !"".equals(postno)) {
			holder.badgeView.setVisibility(View.VISIBLE);
		}
		else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		return view;
	}
	
}
