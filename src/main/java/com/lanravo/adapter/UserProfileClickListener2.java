/*
 * Opens UserActivity for the logged-in user when the avatar on one of their own messages is
 * tapped; the uid comes from Login.getUid at click time, not from the row.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Login;
import com.lanravo.beauty.UserActivity;

final class UserProfileClickListener2 implements View.OnClickListener
{
	UserProfileClickListener2(SecretSmsDetailAdapter adapter)
	{
		this.adapter = adapter;
	}

	final SecretSmsDetailAdapter adapter;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(adapter.activity, UserActivity.class);
		intent.putExtra("from", "SecretSmsDetailAdapter");
		intent.putExtra("uid", Login.getUid(adapter.activity));
		adapter.activity.startActivity(intent);
	}
}
