/*
 * Turns search results into topic rows, where each result is a HashMap of values. getView inflates
 * a new row on every call and fills the title, author, comment count and date straight from the
 * map. It also shows a picture badge, loads the face as a rounded cover, and binds listeners that
 * open the user or the topic. SearchTopicCoverCallback receives covers that load later.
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

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.SearchTopicResults;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchTopicAdapter extends BaseAdapter {

	private Context context;
	LayoutInflater inflater;
	SearchTopicResults activity;
	private ArrayList items = new ArrayList();

	public SearchTopicAdapter(Context context, SearchTopicResults activity, ArrayList items) {
		this.context = context;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused. Each call inflates a new row and a new holder, so nothing
		// needs resetting from an earlier binding.
		SearchTopicViewHolder holder = new SearchTopicViewHolder();

		convertView = inflater.inflate(R.layout.search_topic_results_item, null);
		holder.title = (TextView) convertView.findViewById(R.id.title_search_topic_item_tv);
		holder.date = (TextView) convertView.findViewById(R.id.time_topic_item_tv);
		holder.comments = (TextView) convertView.findViewById(R.id.content_topic_item_tv);
		holder.author = (TextView) convertView.findViewById(R.id.nickname_topic_item_tv);
		holder.cover = (ImageView) convertView.findViewById(R.id.avatar_user_topic_item_tv);
		holder.picMarker = (ImageView) convertView.findViewById(R.id.topic_has_picture_badge);
		convertView.setTag(holder);

		// The keys read are title, nickname, face, comments, dateline, hasPicture, uid and tid.
		// Face, comments, dateline, uid and tid go through toString, so a missing one throws
		// NullPointerException.
		CharSequence title = (CharSequence) ((HashMap) items.get(position)).get("title");
		String author = (String) ((HashMap) items.get(position)).get("nickname");
		String cover = ((HashMap) items.get(position)).get("face").toString();
		String comments = ((HashMap) items.get(position)).get("comments").toString();
		holder.author.setText(author);
		holder.comments.setText(comments);
		holder.title.setText(title);

		String date = ((HashMap) items.get(position)).get("dateline").toString();
		holder.date.setText(date);

		// The value is unboxed from Boolean, so a missing hasPicture entry also throws.
		boolean hasPicture = (Boolean) ((HashMap) items.get(position)).get("hasPicture");
		if (hasPicture) {
			holder.picMarker.setVisibility(View.VISIBLE);
		} else {
			holder.picMarker.setVisibility(View.GONE);
		}

		// the bare API host stands for "no image"
		if (cover != null && !"".equals(cover) && !cover.equals("http://api.service.example")) {

			// A cached bitmap is drawn at once, with its shorter side as the rounding value.
			// Otherwise the default avatar background is set. An empty cover or the bare host
			// leaves the layout's own background.
			Bitmap cachedImage = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(cover, cover, new SearchTopicCoverCallback(this, holder), Boolean.valueOf(false));

			if (cachedImage != null) {
				int short_side = cachedImage.getHeight() > cachedImage.getWidth() ? cachedImage.getWidth() : cachedImage.getHeight();
				Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, (float) short_side);
				Drawable d = new BitmapDrawable(roundconer);
				holder.cover.setBackgroundDrawable(d);
			} else {
				holder.cover.setBackgroundResource(R.drawable.default_avatar_background);
			}
		}

		String uid = ((HashMap) items.get(position)).get("uid").toString();
		// The cover opens the author's profile, and the rest of the row opens the topic by tid.
		holder.cover.setOnClickListener(new SearchTopicUserClickListener(this, uid));

		String tid = ((HashMap) items.get(position)).get("tid").toString();
		convertView.setOnClickListener(new SearchTopicClickListener(this, tid));

		return convertView;
	}
}
