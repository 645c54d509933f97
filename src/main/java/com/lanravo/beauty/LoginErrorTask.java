/*
 * Shows the exception's message as a long toast on the login screen, or a fixed fallback text when
 * the message is null. In both cases it then hides the login loading layout.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class LoginErrorTask implements Runnable {
	final Login login;
	private final Exception error;

	LoginErrorTask(Login login1, Exception exception) {
		login = login1;
		error = exception;
	}

	@Override
	public final void run() {
		if(error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(login, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(login, "\u767B\u5F55\u5931\u8D25", Toast.LENGTH_LONG).show();
		}
		login.loadingLayout.setVisibility(View.GONE);
	}
}
