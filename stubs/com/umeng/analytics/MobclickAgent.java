// Stand-in for the Umeng analytics agent: page start/stop calls, nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public static void onResume(Context c) {
    }

    public static void onPause(Context c) {
    }
}
