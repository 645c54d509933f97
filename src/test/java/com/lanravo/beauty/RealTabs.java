package com.lanravo.beauty;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setting: Robolectric's own shadows of TabHost, its TabSpec, TabActivity and ActivityGroup only record tabs; these
 * empty shadows replace them so the real framework code runs and MainTab hosts its four tab screens.
 */
public final class RealTabs {

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** The host has no system context, which this check of a child activity's intent reads. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealParent {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends RealParent {
    }

    /** A screen that a group starts answers getParent() with that group, as the framework does (dialogs use it). */
    @Implements(Activity.class)
    public static class RealParent extends ShadowActivity {
        @RealObject Activity real;

        @Implementation
        protected Activity getParent() {
            return ReflectionHelpers.getField(real, "mParent");
        }
    }
}
