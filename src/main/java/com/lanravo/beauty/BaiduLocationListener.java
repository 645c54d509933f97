/*
 * Baidu location listener that stores the first non-null fix on Login and stops Login's location
 * client.
 */
package com.lanravo.beauty;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class BaiduLocationListener implements BDLocationListener {
    public BaiduLocationListener(Login login) {
        this.login = login;
    }

    public final void onReceiveLocation(BDLocation location) {
        // A null fix is ignored and the client is not stopped, so later callbacks can still
        // deliver a location.
        if(location != null) {
            this.login.locationClient.stop();
            this.login.location = location;
        }
    }

    public final void onReceivePoi(BDLocation location) {
    }

    final Login login;
}
