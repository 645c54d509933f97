/*
 * Delete button of the long-press popup: dismisses the popup, then passes the row position and
 * message id to the activity, which shows a delete dialog.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;

final class DeleteClickListener implements View.OnClickListener
{
	DeleteClickListener(LongPressMenuListener parent, PopupWindow popup, int position, String smsId)
	{
		this.parent = parent;
		this.popup = popup;
		this.position = position;
		this.smsId = smsId;
	}

	final LongPressMenuListener parent;
	private final PopupWindow popup;
	private final int position;
	private final String smsId;

	@Override
	public final void onClick(View v)
	{
		popup.dismiss();
		parent.adapter.activity.showDeleteDialog(position, smsId);
	}

}
