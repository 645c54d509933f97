/*
 * Saves the shared static Login.cookieStore through AppUtils.saveCookies, using the login
 * activity's application context.
 */
package com.lanravo.beauty;

import com.lanravo.utils.AppUtils;

final class LoginCookieSavedRunnable implements Runnable {
	final LoginForEmail email;
	LoginCookieSavedRunnable(LoginForEmail email) {
		this.email = email;
	}

	@Override
	public final void run() {
		AppUtils.saveCookies(email.getApplicationContext(), Login.cookieStore);
	}
}
