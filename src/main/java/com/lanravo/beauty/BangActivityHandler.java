/*
 * Handles messages for Bang_Activity: codes 292 and 293 refresh its view, and any other code does
 * nothing.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.BangGridAdapter;

final class BangActivityHandler extends Handler
{
	BangActivityHandler(Bang_Activity bang_Activity)
	{
		activity = bang_Activity;
	}

	final Bang_Activity activity;

	@Override
	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			return;

		case 293:
			this.activity.refreshView();
			return;

		// There is no return here, so only 292 goes on past the switch to rebuild the grid adapter
		// from the activity's bangs.
		case 292:
			this.activity.refreshView();
		}
		
		BangGridAdapter localBangGridAdapter = new BangGridAdapter(this.activity, this.activity.bangs, this.activity);
		
		this.activity.gridView.setAdapter(localBangGridAdapter);
	}
}
