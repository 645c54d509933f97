/*
 * Runs the app's start-up in Robolectric against the ApiServer that TestServer starts once and
 * shares: the splash screen logs in a guest, the first-run guide leads to MainTab, and MainTab
 * fetches its unread badge. Each test reads the server's store directly to check what the app
 * sent. UserTest also calls launchSplash to get a guest session.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;

/** The start: guest login against the replacement server, the first-run guide and MainTab with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Builds SplashScreen and advances the main looper by 1500 ms of virtual time so its delayed
     * step runs. It then waits up to about 10 s for the activity the splash starts, and returns
     * null if none starts.
     */
    static Intent launchSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return TestServer.nextStarted();
    }

    @Test
    public void firstLaunchLogsInAsGuestAndReachesMainTab() throws Exception {
        Intent guide = launchSplash();
        assertEquals(LoadingActivity.class.getName(), guide.getComponent().getClassName());
        String uid = Login.getUid(RuntimeEnvironment.getApplication());
        assertTrue(server.store.users.containsKey(uid));
        // The guest login must also leave a promotion record that ties this uid to the login type
        // "tourist".
        assertTrue(server.store.promotions.stream().anyMatch(p -> uid.equals(p.get("uuid")) && "tourist".equals(p.get("logintype"))));

        // Clicking the fourth child (index 3) of the guide's flipper ends the guide and starts
        // MainTab.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, guide).setup().get();
        ((ViewFlipper) loading.findViewById(R.id.viewFilpper)).getChildAt(3).performClick();
        Intent main = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), main.getComponent().getClassName());

        // Seeded before MainTab is built, so its first unread fetch finds a count of 3 for this
        // uid.
        List<Map<String, Object>> notes = new ArrayList<>();
        notes.add(new java.util.HashMap<>(Map.of("unread", 3)));
        server.store.notifies.put(uid, notes);
        MainTab tab = Robolectric.buildActivity(MainTab.class, main).setup().get();
        assertEquals(4, tab.getTabHost().getTabWidget().getTabCount());
        TextView badge = tab.findViewById(R.id.doing_unread_tv);
        // The count arrives from a background request, so the badge is polled rather than read at
        // once.
        TestServer.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void secondLaunchGoesOnAsTheStoredGuest() throws Exception {
        launchSplash();
        String uid = Login.getUid(RuntimeEnvironment.getApplication());
        // Marks the guide as seen, so the next launch goes straight to MainTab instead of
        // LoadingActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("load_isfrist", true).commit();
        int users = server.store.users.size();

        Intent next = launchSplash();
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, Login.getUid(RuntimeEnvironment.getApplication()));
        // An unchanged user count shows that the second launch reused the stored guest and
        // registered no one.
        assertEquals(users, server.store.users.size());
    }

    @Test
    public void guestLoginErrorShowsTheMessageAndStays() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).numValue = "wrong-key";
        // numValue now differs from the key the server was built with, so the guest login is
        // refused and the server's message reaches a toast.
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
        // The splash stays put after the failure and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
