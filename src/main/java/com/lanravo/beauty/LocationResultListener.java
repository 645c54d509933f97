/*
 * Receives location fixes for LoginForEmail. A non-null fix stops the location client and is
 * stored in email.location, which LoginTask reads to attach province, city and coordinates at
 * login.
 */
package com.lanravo.beauty;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationResultListener implements BDLocationListener {
	final LoginForEmail email;

	public LocationResultListener(LoginForEmail email) {
		this.email = email;
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			email.mLocationClient.stop();
			email.location = location;
		}
	}
}
