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

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.Notification_Activity;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Conversation list adapter. Each item is a Map with the keys face, content, dateline, unread,
 * uid, nickname and pmid.
 */
public final class NotificationListAdapter extends SimpleAdapter {

	Context context;
	Notification_Activity activity;
	PullToRefreshListView listView;
	List items = new ArrayList();
	private LayoutInflater inflater;

	public NotificationListAdapter(Notification_Activity activity,
			Context context, PullToRefreshListView listView, List list, String[] from, int[] to) {
		super(context, list, R.layout.secrest_sms_row,
				from, to);
		items = list;
		this.context = context;
		this.activity = activity;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row to reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.secrest_sms_row, parent, false);
		}
		ImageView face = (ImageView) convertView.findViewById(R.id.imageView_face);
		TextView content = (TextView) convertView.findViewById(R.id.tv_content);
		TextView nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
		TextView date = (TextView) convertView.findViewById(R.id.tv_date);
		Button unread = (Button) convertView.findViewById(R.id.btn_unread);

		String faceStrImg = (String) ((Map) items.get(position)).get("face");
		CharSequence unreadContent = (CharSequence) ((Map) items.get(position)).get("content");
		String unreadDate = (String) ((Map) items.get(position)).get("dateline");
		// "unread" must be an Integer in the map; a null or another type throws here.
		int unreadCount = ((Integer) ((Map) items.get(position)).get("unread")).intValue();
		String unreadUid = (String) ((Map) items.get(position)).get("uid");
		String unreadNickname = (String) ((Map) items.get(position)).get("nickname");
		String unreadPmid = (String) ((Map) items.get(position)).get("pmid");

		content.setText(unreadContent);
		// dateline is a numeric string. When it is null or empty, the date view is left as it was,
		// so a recycled row keeps its earlier text.
		if ((unreadDate != null) && (unreadDate.length() > 0)) { 
			date.setText(AppUtils.formatDate(Long.parseLong(unreadDate)));
		}
		nickname.setText(unreadNickname);
		// A count of zero or less hides the unread badge.
		if (unreadCount <= 0) {
			unread.setVisibility(View.GONE);
			content.setTextColor(context.getResources().getColor(R.color.text_color_gray));
		} else {
			unread.setVisibility(View.VISIBLE);
			content.setTextColor(context.getResources().getColor(R.color.text_color_gray));
		}
		// A missing face URL or the bare site root gets the placeholder without any load.
		if ((faceStrImg == null) || faceStrImg.length()<= 0|| (faceStrImg.equals("http://api.exampleapp.example"))) {
			// Both branches set the pmid tag so AdapterAvatarCallback can find this view by tag
			// later.
			face.setTag(unreadPmid);
			face.setImageResource(R.drawable.defalt);
		} else {
			face.setTag(unreadPmid);
			// A null return shows the placeholder for now; the callback may replace it afterwards.
			Bitmap faceImg = MainTab.getSessionHelper(context.getApplicationContext()).loadImage(faceStrImg, unreadPmid, new AdapterAvatarCallback(this), Boolean.valueOf(false));
			if (faceImg == null) {
				face.setImageResource(R.drawable.defalt);
			} else {
				// Rounds using the shorter side, so a 120x80 bitmap uses 80.
				face.setImageBitmap(AppUtils.getRoundedBitmap(faceImg, faceImg.getHeight() > faceImg.getWidth() ? faceImg.getWidth() : faceImg.getHeight()));
			}
		}
		face.setOnClickListener(new OpenSenderClickListener(this,unreadUid));

		// Listeners are recreated on every bind so they carry this row's position and ids.
		convertView.setOnCreateContextMenuListener(new SenderContextMenuListener(this,unreadNickname, position, unreadPmid));
		convertView.setOnClickListener(new OpenReplyClickListener(this, unreadUid, unreadPmid, unreadCount, unreadNickname, position));
		return convertView;
	}
}
