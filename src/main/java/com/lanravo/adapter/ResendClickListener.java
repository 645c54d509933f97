/*
 * Handles taps on an own message's resend icon. It keeps the message, its row holder and its type,
 * and posts a ResendDialogRunnable to the activity's UI thread to ask for confirmation.
 */
package com.lanravo.adapter;

import android.view.View;

import com.lanravo.model.UserProfile;

final class ResendClickListener implements View.OnClickListener {
	ResendClickListener(ChatMessageAdapter adapter, UserProfile groupChatMsg,
			ViewHolder viewHolder, String messageType) {
		outer = adapter;
		message = groupChatMsg;
		holder = viewHolder;
		this.messageType = messageType;
	}

	public final void onClick(View view) {
		outer.activity.runOnUiThread(new ResendDialogRunnable(this, message, holder, messageType));
	}

	final ChatMessageAdapter outer;
	private final UserProfile message;
	private final ViewHolder holder;
	private final String messageType;
}
