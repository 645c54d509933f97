/*
 * Finishes a login. It updates the member info with the two comma-separated parts of locationInfo
 * plus the location's longitude and latitude, or with all nulls when these are missing. It then
 * broadcasts refresh_user_detail, opens MainTab with needTuiJian set to false, hides the loading
 * layout and finishes the login screen.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class LoginLocationTask implements Runnable
{
	final Login login;

	LoginLocationTask(Login login1)
	{
		login = login1;
	}

	@Override
	public final void run() {
		// For example, "A,B" splits into two parts and takes this branch, while "A" or "A," splits
		// into one part because trailing empty strings are dropped, so all nulls are sent.
		if((login.location != null) && (login.locationInfo != null) && (login.locationInfo.split(",").length>1))
        {
            String first = login.locationInfo.split(",")[0];
            String second = login.locationInfo.split(",")[1];
            // Longitude is passed before latitude, matching the parameter order used in the call
            // below.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(login.location.getLongitude()));
            StringBuilder stringbuilder1 = new StringBuilder(String.valueOf(login.location.getLatitude()));
            LoginForEmail.updateMemberInfo(login, first, second, stringbuilder.toString(), stringbuilder1.toString());
        }
        else
        {
            LoginForEmail.updateMemberInfo(login, null, null, null, null);
        }
        // The broadcast goes out before MainTab starts, so listeners can refresh user details.
        login.sendBroadcast(new Intent("refresh_user_detail"));
        Intent intent = new Intent(login, MainTab.class);
        intent.putExtra("needTuiJian", false);
        login.startActivity(intent);
        login.loadingLayout.setVisibility(View.GONE);
        login.finish();
	}
}
