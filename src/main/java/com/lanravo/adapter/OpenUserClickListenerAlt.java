/*
 * Opens UserActivity for the stored uid with the from extra SecretMsgAdapter, using the chat
 * adapter's context for both building and starting the intent, just as OpenUserClickListener does.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class OpenUserClickListenerAlt implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,UserActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("from", "SecretMsgAdapter");
		adapter.context.startActivity(intent);
	}

	OpenUserClickListenerAlt(ChatMessageAdapter owner, String uid) {
		adapter = owner;
		this.uid = uid;
	}
	final ChatMessageAdapter adapter;
	private final String uid;
}
