/*
 * Logs the user out when the flag is true and does nothing when it is false. Logging out clears
 * the static cookie store and saved login data, broadcasts Back_To_Login_Activity and finishes the
 * More_Activity.
 */
package com.lanravo.beauty;

import android.content.Intent;

import com.lanravo.utils.AppUtils;

final class LogoutBackRunnable implements Runnable {
	final More_Activity activity;
    
	/**
	 * if true, do logout action.
	 */
	private final Boolean logout;

    LogoutBackRunnable(More_Activity activity, Boolean logout) {
        this.activity = activity;
        this.logout = logout;
    }

    public final void run() {
        // A null flag throws NullPointerException on unboxing, so callers must pass true or false.
        if(logout.booleanValue()) {
            Login.cookieStore = null;
            AppUtils.clearLoginData(this.activity.getApplicationContext());
            this.activity.sendBroadcast(new Intent("Back_To_Login_Activity"));
            this.activity.finish();
        }
    }
}
