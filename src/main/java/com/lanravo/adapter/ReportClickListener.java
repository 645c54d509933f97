/*
 * Report button of the long-press popup: dismisses the popup, asks the activity to start its send
 * task with the message id and sender uid, then shows a toast.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

final class ReportClickListener implements View.OnClickListener
{
	ReportClickListener(LongPressMenuListener parent, PopupWindow popup, String smsId, String smsUid)
	{
		this.parent = parent;
		this.popup = popup;
		this.smsId = smsId;
		this.smsUid = smsUid;
	}

	final LongPressMenuListener parent;
	private final PopupWindow popup;
	private final String smsId;
	private final String smsUid;

	@Override
	public final void onClick(View v)
	{
		popup.dismiss();
		parent.adapter.activity.startSendTask(smsId, smsUid);
		// The toast is shown right after the task is started, without waiting for its result.
		Toast.makeText(parent.adapter.context, "举报成功", Toast.LENGTH_SHORT).show();
		
	}

}
