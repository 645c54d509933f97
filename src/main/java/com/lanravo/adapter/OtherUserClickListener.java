/*
 * Opens UserActivity for the sender of a received message when its avatar is tapped, passing the
 * adapter's name as the from extra and the message's sms_uid as uid.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class OtherUserClickListener implements View.OnClickListener
{
	OtherUserClickListener(SecretSmsDetailAdapter adapter, String smsUid)
	{
		this.adapter = adapter;
		this.smsUid = smsUid;
	}

	final SecretSmsDetailAdapter adapter;
	private final String smsUid;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(adapter.activity, UserActivity.class);
		intent.putExtra("from", "SecretSmsDetailAdapter");
		intent.putExtra("uid", smsUid);
		adapter.activity.startActivity(intent);
	}
}
