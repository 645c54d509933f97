/*
 * Finishes the given activity, then logs out when the flag is true. Logging out clears the static
 * cookie store and saved login data, broadcasts Back_To_Login_Activity and finishes the
 * More_Activity.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;

import com.lanravo.utils.AppUtils;

final class FinishAndLogoutTask implements Runnable {
	final More_Activity activity;
	
	/**
	 * activity to finish first
	 */
    private final Activity finishing;
    
    /**
     * is true, do logout ation.
     */
    private final Boolean logout;

    FinishAndLogoutTask(More_Activity activity, Activity finishing, Boolean logout) {
        this.activity = activity;
        this.finishing = finishing;
        this.logout = logout;
    }

    public final void run() {
        // Done first and unconditionally, so the activity closes whether or not logout follows.
        finishing.finish();
        // A null flag makes booleanValue() throw NullPointerException, so a non-null Boolean is
        // required.
        if(logout.booleanValue()) {
            Login.cookieStore = null;
            AppUtils.clearLoginData(activity.getApplicationContext());
            activity.sendBroadcast(new Intent("Back_To_Login_Activity"));
            activity.finish();
        }
    }
}
