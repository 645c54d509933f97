package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

/**
 * Finishes a login: updates member info with location when available, broadcasts
 * refresh_user_detail, opens MainTab with no extras, then hides the overlay and closes Login.
 */
final class LoginNavigateRunnable implements Runnable {
    LoginNavigateRunnable(Login login) {
        this.login = login;
    }

    public final void run() {
        // Province and city come from the first two comma parts of locationInfo; with only one
        // part, or no location fix, all four member-info values are passed as null. For example
        // "A,B,C" uses A and B and ignores C.
        if(this.login.location != null && this.login.locationInfo != null && this.login.locationInfo.split(",").length > 1) {
            String province = this.login.locationInfo.split(",")[0];
            String city = this.login.locationInfo.split(",")[1];
            LoginForEmail.updateMemberInfo(this.login, province, city, new StringBuilder(String.valueOf(this.login.location.getLongitude())).toString(), new StringBuilder(String.valueOf(this.login.location.getLatitude())).toString());
        } else {
            LoginForEmail.updateMemberInfo(this.login, (String)null, (String)null, (String)null, (String)null);
        }

        this.login.sendBroadcast(new Intent("refresh_user_detail"));
        Intent intent = new Intent(this.login, MainTab.class);
        this.login.startActivity(intent);
        this.login.loadingLayout.setVisibility(View.GONE);
        // Called after startActivity, so Login leaves the back stack once MainTab is open.
        this.login.finish();
    }

    final Login login;
}
