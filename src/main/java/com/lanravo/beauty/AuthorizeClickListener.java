/*
 * Handles a dialog button by reloading the authorization page when a network is available, or by
 * sending message code 100 to the activity's handler when none is.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.util.Util;

final class AuthorizeClickListener implements
		android.content.DialogInterface.OnClickListener {
	final Authorize authorize;

	AuthorizeClickListener(Authorize authorize1) {
		authorize = authorize1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (Util.isNetworkAvailable(authorize))
			authorize.webView.loadUrl(authorize.authUrl);
		else {
			Message message = Message.obtain();
			// Code 100 tells the activity's handler that no network was found.
			message.what = 100;
			authorize.handler.sendMessage(message);
		}
	}
}
