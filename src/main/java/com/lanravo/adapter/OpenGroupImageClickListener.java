/*
 * Click handler that opens GroupChatMsgImgActivity for one group image, passing a fixed flag, the
 * uid as databaseId and the adapter's groupId as myGid.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.GroupChatMsgImgActivity;

final class OpenGroupImageClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, GroupChatMsgImgActivity.class);
		intent.putExtra("flag", "SendSecretSmsNew");
		
		
		intent.putExtra("databaseId", this.uid);
		intent.putExtra("myGid", adapter.groupId);
		adapter.context.startActivity(intent);
	}

	OpenGroupImageClickListener(ChatMessageAdapter owner, String uid) {
		adapter = owner;
		this.uid = uid;
	}
	final ChatMessageAdapter adapter;
	private final String uid;
}
