/*
 * Opens UserActivity for a row's uid and adds a "from" extra of "blacklistadapter".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class BlackUserClickListener implements android.view.View.OnClickListener {

    private final String uid;
    
    final BlackUserAdapter adapter;
	
	BlackUserClickListener(BlackUserAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View view) {
		// The intent is built and started from the adapter's context, not its activity.
		Intent intent = new Intent(adapter.context, UserActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("from", "blacklistadapter");
		adapter.context.startActivity(intent);
	}
}
