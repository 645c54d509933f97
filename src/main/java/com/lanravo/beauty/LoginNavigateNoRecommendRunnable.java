package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

/**
 * Finishes a login: updates member info with location when available, broadcasts
 * refresh_user_detail, opens MainTab with needTuiJian set to false, then hides the overlay and
 * closes Login.
 */
final class LoginNavigateNoRecommendRunnable implements Runnable {
    LoginNavigateNoRecommendRunnable(Login login) {
        this.login = login;
    }

    public final void run() {
        // All three checks are needed: location supplies longitude and latitude, and locationInfo
        // must split on commas into at least two parts. For example "A,B" gives province A and
        // city B, while "A" alone sends four nulls.
        if(this.login.location != null && this.login.locationInfo != null && this.login.locationInfo.split(",").length > 1) {
            String province = this.login.locationInfo.split(",")[0];
            String city = this.login.locationInfo.split(",")[1];
            LoginForEmail.updateMemberInfo(this.login, province, city, new StringBuilder(String.valueOf(this.login.location.getLongitude())).toString(), new StringBuilder(String.valueOf(this.login.location.getLatitude())).toString());
        } else {
            LoginForEmail.updateMemberInfo(this.login, (String)null, (String)null, (String)null, (String)null);
        }

        this.login.sendBroadcast(new Intent("refresh_user_detail"));
        Intent intent = new Intent(this.login, MainTab.class);
        // This false extra is the only step that differs from LoginNavigateRunnable.
        intent.putExtra("needTuiJian", false);
        this.login.startActivity(intent);
        this.login.loadingLayout.setVisibility(View.GONE);
        // Finishing after startActivity takes Login off the back stack, so Back from MainTab does
        // not return to it.
        this.login.finish();
    }

    final Login login;
}
