/*
 * Runs a login for LoginForEmail off the UI thread. It first turns the stored location into a
 * place string and then logs in. On success it updates member info, with province, city and
 * coordinates when they are known, loads the config and hands off to LoginFinishRunnable on the UI
 * thread. A failed login does nothing more here.
 */
package com.lanravo.beauty;

import com.lanravo.utils.AppUtils;

final class LoginTask implements Runnable {
	final LoginForEmail email;
	private final String userName;
	private final String password;
	LoginTask(LoginForEmail email, String userName, String password) {
		this.email = email;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public final void run() {
		email.text = AppUtils.getPlace(email, email.location);
		if (email.text != null) {
			System.out.println(email.text);
		} else {
			System.out.println("获取不到place");
		}
		boolean isSuccess = email.login(userName, password);
		if (isSuccess) {
			// The place text is split on commas, so "A,B" gives province A and city B. A text with
			// no comma, or a missing location, sends nulls instead.
			if (email.location != null && email.text != null && email.text.split(",").length > 1) {
				String provinceName = email.text.split(",")[0];
				String cityName = email.text.split(",")[1];
				String longitude = new StringBuilder(String.valueOf(email.location.getLongitude())).toString();
				String latitude = new StringBuilder(String.valueOf(email.location.getLatitude())).toString();
				LoginForEmail.updateMemberInfo(email, provinceName, cityName, longitude, latitude);
			} else {
				LoginForEmail.updateMemberInfo(email, null, null, null, null);
			}
			LoginForEmail.loadConfig(email);
			email.runOnUiThread(new LoginFinishRunnable(this));
		}
	}
}
