/*
 * Lists users found by a search, one row per HashMap with string values keyed nickname, uid,
 * idolnum, fansnum and face. getView inflates a new row each time, sets the name and the two
 * counts, loads the face as a rounded avatar, and binds a SearchUserClickListener that carries the
 * uid. Because this adapter keeps no holder, SearchUserAvatarCallback receives the row's ImageView
 * itself.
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
import com.lanravo.beauty.SearchUserResults;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchUserAdapter extends BaseAdapter {
	private Context context;
	SearchUserResults activity;
	LayoutInflater inflater;
	private ArrayList users;

	public SearchUserAdapter(SearchUserResults activity, Context context, ArrayList users) {
		this.activity = activity;
		this.users = users;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.users.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with the parent and false gives the row the parent's layout parameters without
		// attaching it. convertView is always replaced, so nothing carries over between positions.
		convertView = this.inflater.inflate(R.layout.search_user_results_item, parent, false);
		TextView nickname = (TextView) convertView.findViewById(R.id.nickname_topic_item_tv);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.search_user_cover_userItem_iv);
		TextView idolnum = (TextView) convertView.findViewById(R.id.idolnum_user_item_for_search_user_tv);
		TextView fansnum = (TextView) convertView.findViewById(R.id.fansnum_user_item_for_search_user_tv);

		// Each value is cast to String, so a map holding another type under one of these keys
		// throws ClassCastException.
		String username = (String) ((HashMap) this.users.get(position)).get("nickname");
		String uid = (String) ((HashMap) this.users.get(position)).get("uid");
		String idolnum_text = (String) ((HashMap) this.users.get(position)).get("idolnum");
		String fansnum_text = (String) ((HashMap) this.users.get(position)).get("fansnum");
		String face = (String) ((HashMap) this.users.get(position)).get("face");

		idolnum.setText(idolnum_text);
		fansnum.setText(fansnum_text);
		nickname.setText(username);

		// the bare API host stands for "no image"
		if (face != null && !"".equals(face) && !face.equals("http://api.service.example")) {
			// A cached face is drawn at once, with its shorter side as the rounding value.
			// Otherwise the default avatar shows, and the callback is what may draw the loaded
			// face later. An empty face or the bare host leaves the layout's own look.
			Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(face, face, new SearchUserAvatarCallback(this, avatar), Boolean.valueOf(false));
			if (cachedImage != null) {
				int short_side = cachedImage.getHeight() > cachedImage.getWidth() ? cachedImage.getWidth() : cachedImage.getHeight();
				Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, (float) short_side);
				Drawable d = new BitmapDrawable(roundconer);
				avatar.setBackgroundDrawable(d);
			} else {
				avatar.setBackgroundResource(R.drawable.default_avatar_background);
			}
		}

		convertView.setOnClickListener(new SearchUserClickListener(this, uid));

		return convertView;
	}
}
