/*
 * Row click handler that NotificationAdapter installs on photo-comment notifications (type 11). It
 * keeps a reference to the adapter and nothing else.
 */
package com.lanravo.adapter;

import android.view.View;

final class CommentPhotoClickListener implements View.OnClickListener {

	CommentPhotoClickListener(NotificationAdapter notificationAdapter) {
		adapter = notificationAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		// Clicking a photo comment does nothing.
	}
	
	final NotificationAdapter adapter;
}
