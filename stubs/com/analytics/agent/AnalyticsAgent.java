// Stand-in for an analytics agent: page start/stop calls, nothing is sent anywhere.
package com.analytics.agent;

import android.content.Context;

public final class AnalyticsAgent {
    public static void start(Context c) {
    }

    public static void stop(Context c) {
    }

    public static void onResume(Context c) {
    }

    public static void onStop(Context c) {
    }
}
