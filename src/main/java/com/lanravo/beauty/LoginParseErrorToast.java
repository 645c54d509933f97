/*
 * Hides the login loading overlay and shows a fixed short toast. It touches views, so run it on
 * the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class LoginParseErrorToast implements Runnable {
	final LoginForEmail email;
	LoginParseErrorToast(LoginForEmail email) {
		this.email = email;
	}

	@Override
	public final void run() {
		email.loadingLayout.setVisibility(View.GONE);
		Toast.makeText(email, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}
}
