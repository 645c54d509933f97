// Stand-in for an analytics agent: page start/stop calls, nothing is sent anywhere.
package com.analytics.tracking;

import android.content.Context;

public final class AnalyticsAgent {
    public static void startTracking(Context c) {
    }

    public static void stopTracking(Context c) {
    }
}
