/*
 * Shows a fixed short toast and hides the login loading overlay. It touches views, so run it on
 * the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class LoginNoNetworkToast implements Runnable {
	final LoginForEmail email;
	LoginNoNetworkToast(LoginForEmail email) {
		this.email = email;
	}

	@Override
	public final void run() {
		Toast.makeText(email, "木有网络哟~", Toast.LENGTH_SHORT).show();
		email.loadingLayout.setVisibility(View.GONE);
	}
}
