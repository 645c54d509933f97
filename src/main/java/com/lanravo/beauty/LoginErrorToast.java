/*
 * Hides the login loading overlay and shows the given message as a long toast. Both calls touch
 * the UI, so run it on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class LoginErrorToast implements Runnable {
	final LoginForEmail email;
	private final String message;
	LoginErrorToast(LoginForEmail email, String message) {
		this.email = email;
		this.message = message;
	}

	@Override
	public final void run() {
		email.loadingLayout.setVisibility(View.GONE);
		Toast.makeText(email, message, Toast.LENGTH_LONG).show();
	}
}
