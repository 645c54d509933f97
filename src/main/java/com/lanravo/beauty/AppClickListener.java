/*
 * Click handler for an app row that opens JingPingTuiJianDetails with the row's app id passed
 * under the extra key "appid".
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class AppClickListener implements View.OnClickListener {
	final AppAddRunnable item;
	private final String appId;
	AppClickListener(AppAddRunnable item, String appId) {
		this.item = item;
		this.appId = appId;
	}

	@Override
	public final void onClick(View view) {
		// The intent is built from the application context, but the activity itself starts it.
		Intent detailIntent = new Intent(item.activity.getApplicationContext(), JingPingTuiJianDetails.class);
		detailIntent.putExtra("appid", appId);
		item.activity.startActivity(detailIntent);
	}
}
