/*
 * Shows a fixed short toast on the login screen, then hides its loading layout.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class LoginNetworkErrorTask implements Runnable {
	final Login login;

	LoginNetworkErrorTask(Login login1) {
		login = login1;
	}

	@Override
	public final void run() {
		Toast.makeText(login, "\u6728\u6709\u7F51\u7EDC\u54DF~", Toast.LENGTH_SHORT).show();
		login.loadingLayout.setVisibility(View.GONE);
	}
}
