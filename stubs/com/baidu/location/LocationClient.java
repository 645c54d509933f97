// Stand-in for the Baidu location SDK's LocationClient. It cannot read the device's position, so start() hands the
// registered listeners one fixed plain location (the static fix; a test may set it to null for "no fix") on the
// main thread; stop() ends a client that has not delivered yet.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static BDLocation fix = new BDLocation(39.9042, 116.4074);
    final List<BDLocationListener> listeners = new ArrayList<>();
    boolean started;

    public LocationClient(Context c) {
    }

    public void registerLocationListener(BDLocationListener l) {
        listeners.add(l);
    }

    public void setLocOption(LocationClientOption o) {
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDLocationListener l : new ArrayList<>(listeners))
                if (started) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
