/*
 * Click handler on a notification-list row that opens SendSecretSmsNew for that conversation and
 * marks the row read. It puts uid, pmid, unread count and nickname into the intent, sets the row
 * map's unread entry to 0 and refreshes the list before starting the activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.SendSecretSmsNew;

import java.util.HashMap;

final class OpenReplyClickListener implements View.OnClickListener { //发消息

	@Override
	public final void onClick(View v) {
		String uidDebugString="uid//////////////"+uid;
		Intent intent = new Intent(adapter.activity, SendSecretSmsNew.class);
		intent.putExtra("uid", uid);
		intent.putExtra("pmid", pmid);
		intent.putExtra("unread", unread);
		intent.putExtra("nickname", nickname);
		// The adapter's item at this position is a HashMap; changing it in place is what makes the
		// row redraw as read after notifyDataSetChanged.
		HashMap map = (HashMap) adapter.getItem(position);
		String sizeInfoStr1 = map.size() + "map.size" + "position"
				+ position;
		// The intent already holds the old unread value, so the next screen still gets the count
		// from before this reset.
		map.put("unread", Integer.valueOf(0));
		adapter.notifyDataSetChanged();// 标记为已读
		adapter.context.startActivity(intent);
	}

	OpenReplyClickListener(NotificationListAdapter owner, String uid, String pmid, int unread, String nickname, int position) {
		adapter = owner;
		this.uid = uid;
		this.pmid = pmid;
		this.unread = unread;
		this.nickname = nickname;
		this.position = position;
	}
	
	final NotificationListAdapter adapter;
	private final String uid;
	private final String pmid;
	private final int unread;
	private final String nickname;
	private final int position;
}
