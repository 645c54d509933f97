/*
 * Writes the auto-login settings to the default shared preferences after an email login: the
 * auto-login flag, login type 1, the user name and an MD5 hash of the password.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanravo.utils.Md5Util;

final class LoginSuccessRunnable implements Runnable {
	final LoginForEmail email;
	private final String userName;
	private final String password;
	LoginSuccessRunnable(LoginForEmail email, String userName, String password) {
		this.email = email;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public final void run() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(email);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isNeedAutoLogin", true);
		editor.putInt("loginType", 1);
		editor.putString("userName", userName);
		editor.putString("password", Md5Util.md5(password));
		// commit writes synchronously and blocks the calling thread until the values are saved.
		editor.commit();
	}
}
