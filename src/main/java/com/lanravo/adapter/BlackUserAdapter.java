/*
 * Binds user maps to rows of a PullToRefreshListView that show a nickname, follow and fan counts,
 * an avatar and a button. It extends SimpleAdapter only to pass the data and layout to the
 * superclass, while getView builds every row itself. Avatars load through the session helper keyed
 * by uid, and BlackAvatarCallback finds the matching image by its uid tag when a late load
 * finishes. The button starts a background blacklist call, and a tap on the row opens that user's
 * profile.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.beauty.BlackUserList;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BlackUserAdapter extends SimpleAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;
	Context context;

	PullToRefreshListView listView;
	
	BlackUserList activity;

	public BlackUserAdapter(BlackUserList activity, Context context,
			List items, PullToRefreshListView listView, String[] from,
			int[] to) {
		super(context, items, R.layout.blacklist_adapter, from, to);
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A recycled row is reused when one is given, but no holder is kept, so every child view
		// is looked up again on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.blacklist_adapter,
					parent, false);
		}
		String nickname = (String) ((Map) items.get(position))
				.get("nickname");
		String uid = (String) ((Map) items.get(position)).get("uid");
		String face = (String) ((Map) items.get(position)).get("face");
		Object bbtype = ((Map) items.get(position)).get("bbtype");
		Object bbbirthday = ((Map) items.get(position)).get("bbbirthday");
		// idolnum and fansnum go through toString, so the map may hold them as numbers or strings.
		String nfollow = ((Map) items.get(position)).get("idolnum")
				.toString();
		String nfans = ((Map) items.get(position)).get("fansnum")
				.toString();
		TextView nameText = (TextView) convertView
				.findViewById(R.id.atme_nickname);
		Button followButton = (Button) convertView
				.findViewById(R.id.blacklist_follow);
		// A new listener is bound on every call, so a recycled button always acts on the uid of
		// the row it now shows.
		followButton.setOnClickListener(new BlackFollowClickListener(this, uid, position));
		TextView nfansText = (TextView) convertView
				.findViewById(R.id.blacklist_fans);
		TextView nfollowText = (TextView) convertView
				.findViewById(R.id.blacklist_follow_num);
		nfansText.setText(nfans);
		nfollowText.setText(nfollow);
		nameText.setText(nickname);

		ImageView headImg = (ImageView) convertView
				.findViewById(R.id.blacklist_head);
		if (face != null && face.length() > 0 && !face.equals("http://api.example")) {
			// The uid tag must be set before loading so that BlackAvatarCallback can find this
			// view. Both branches set the tag, so a recycled view never keeps an older uid.
			headImg.setTag(uid);
			Bitmap headBitmap = MainTab.getSessionHelper(context.getApplicationContext()).loadBitmap(face, uid,
					new BlackAvatarCallback(this), false);
			// Without an immediate bitmap, the default drawable stays until the callback replaces
			// it.
			if (headBitmap == null) {
				headImg.setImageResource(R.drawable.part_male);
			} else {
			  int height = headBitmap.getHeight();
			  int width = headBitmap.getWidth();
			  // For example, a 200 x 150 picture gives a side of 150.
			  int side = (height > width) ? width : height;
			  headImg.setImageBitmap(AppUtils.getRoundedBitmap(headBitmap, side));
			}
		} else {
			headImg.setTag(uid);
			headImg.setImageResource(R.drawable.part_male);
		}

		convertView.setOnClickListener(new BlackUserClickListener(this, uid));

		return convertView;
	}

}
