// Stand-in for an analytics agent: page start/stop calls, nothing is sent anywhere.
package com.analytics.session;

import android.content.Context;

public final class AnalyticsAgent {
    public static void onResume(Context c) {
    }

    public static void onStop(Context c) {
    }
}
