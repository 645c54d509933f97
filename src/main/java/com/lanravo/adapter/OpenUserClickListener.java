/*
 * Click handler that opens UserActivity for the stored uid from the chat message list, with
 * SecretMsgAdapter as the from extra; the intent is built and started with the adapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class OpenUserClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				UserActivity.class);
		intent.putExtra("uid", this.uid);
		intent.putExtra("from", "SecretMsgAdapter");
		adapter.context.startActivity(intent);
	}

	OpenUserClickListener(ChatMessageAdapter owner, String uid) {
		adapter = owner;
		this.uid = uid;
	}
	final ChatMessageAdapter adapter;
	private final String uid;
}
