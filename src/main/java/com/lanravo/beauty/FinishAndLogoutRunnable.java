/*
 * Finishes the given activity and, when the logout flag is true, ends the login session. It drops
 * the shared cookie store, clears saved login data, broadcasts Back_To_Login_Activity and finishes
 * the More_Activity.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;

import com.lanravo.utils.AppUtils;

final class FinishAndLogoutRunnable implements Runnable {
	final More_Activity activity;
	
	/**
	 * activity to finish first
	 */
    private final Activity finishing;
    
    /**
     * if true, do logout ation.
     */
    private final Boolean logout;

    FinishAndLogoutRunnable(More_Activity activity, Activity finishing,Boolean logout) {
        this.activity = activity;
        this.finishing = finishing;
        this.logout = logout;
    }

    public final void run() {
        // Runs before the flag is checked, so this activity is finished even when logout is false.
        finishing.finish();
        // Unboxing a null flag throws NullPointerException, so callers must pass a non-null
        // Boolean.
        if(logout.booleanValue()) {
            // cookieStore is static, so clearing it affects every user of Login's cookie store in
            // the process.
            Login.cookieStore = null;
            AppUtils.clearLoginData(activity.getApplicationContext());
            activity.sendBroadcast(new Intent("Back_To_Login_Activity"));
            activity.finish();
        }
    }
}
