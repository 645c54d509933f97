/*
 * Drives the app's background paths under Robolectric and checks their effects against a shared
 * in-process API server and the app's default preferences. Push payloads are fed in and become
 * notifications whose sound, vibration and click target are asserted. Launching the splash screen
 * must register the device and upload the client id, each only once. An uncaught exception on a
 * worker thread must leave a crash report in the server's store, and opening MainTab runs a
 * version check that shows or suppresses an update dialog. Each test launches the splash screen
 * first, and the server is started once for the whole class.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanravo.utils.CrashHandler;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import replacement.ApiServer;

/** What runs without a screen: push messages, client id and device, crash reports, the daily update check. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Started once per class and shared by every test, so any change a test makes to it, such as
     * the latest version, must be undone before that test ends.
     */
    static ApiServer server;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences the app reads, so tests can set push options here and poll
     * the flags the app writes back.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Delivers a push payload through the push stand-in and returns the one notification it makes. */
    Notification push(String payload) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications lets the size check below count only the one this payload
        // produced; a leftover from a previous push would make it fail.
        nm.cancelAll();
        com.igexin.b.a.a().payload(payload.getBytes());
        // Runs the main-thread work queued while the payload is handled, so the notification
        // exists before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensItsTarget() throws Exception {
        StartTest.launchSplash();
        // Type 2 targets TopicDetail, with id passed as the "tid" extra and f as the integer
        // "floor". The msg field arrives percent-encoded, and the expected text is its decoded
        // form.
        Notification n = push("type=2&id=12345&msg=%E6%9C%89%E4%BA%BA%E5%9B%9E%E5%A4%8D%E4%BA%86%E4%BD%A0&f=3");
        assertEquals("美萌", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("有人回复了你", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TopicDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("12345", open.getStringExtra("tid"));
        assertEquals(3, open.getIntExtra("floor", 0));
        // With no push preferences saved, the notification uses the default sound and vibrates.
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
        assertTrue(n.vibrate != null);

        // Going by the assertions below, setting both keys to true yields a notification with no
        // default sound and no vibration.
        prefs.edit().putBoolean("push_sound", true).putBoolean("push_vibration", true).commit();
        // Type 4 targets UserActivity, with id passed as "uid".
        n = push("type=4&id=777&msg=hi&f=0");
        open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("777", open.getStringExtra("uid"));
        assertEquals(0, n.defaults);
        assertNull(n.vibrate);
    }

    @Test
    public void nightModeRingsOnlyByDay() throws Exception {
        StartTest.launchSplash();
        prefs.edit().putBoolean("push_night_mode", true).commit();
        int hour = LocalTime.now().getHour();
        Notification n = push("type=1&id=1&msg=hi&f=0");
        // Type 1 opens MainTab.
        assertEquals(MainTab.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // With night mode on, sound and vibration are expected only from 10:00 up to 22:59. A run
        // at hour 9 or 23 expects a silent notification; a run at hour 22 expects both sound and
        // vibration.
        assertEquals(hour >= 10 && hour < 23, n.defaults == Notification.DEFAULT_SOUND && n.vibrate != null);
    }

    @Test
    public void newClientIdIsUploadedAndTheDeviceRegisteredOnce() throws Exception {
        StartTest.launchSplash();
        String imei = com.lanravo.utils.AppUtils.getDeviceId(app);
        // Registration starts during launch and finishes off the test thread, so the flag is
        // polled instead of read once.
        assertTrue(TestServer.idleUntil(() -> prefs.getBoolean("is_upload_device", false)));
        assertTrue(server.store.devices.stream().anyMatch(d -> imei.equals(d.get("imei"))));

        // With this preferences file cleared, the next step is expected to post the client id, as
        // the wait for isPostPushToken shows. The server's user record must then hold the same
        // token that was saved locally.
        app.getSharedPreferences("igexin", 0).edit().clear().commit();
        com.igexin.b.a.a().a(app);
        Map<String, Object> user = server.store.users.get(Login.getUid(app));
        assertTrue(TestServer.idleUntil(() -> prefs.getBoolean("isPostPushToken", false)));
        String cid = prefs.getString("geTuiPushToken", "");
        assertEquals(cid, user.get("pushtoken"));

        // In the second round the server's copies are altered and the same step is repeated
        // without clearing local state. Neither the token nor the device may be sent again, so
        // "old" must survive and the device must stay absent.
        user.put("pushtoken", "old");
        server.store.devices.removeIf(d -> imei.equals(d.get("imei")));
        com.igexin.b.a.a().a(app);
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed pause stands in for polling because the check is for something that must not
        // happen.
        Thread.sleep(300);
        assertEquals("old", user.get("pushtoken"));
        assertFalse(server.store.devices.stream().anyMatch(d -> imei.equals(d.get("imei"))));
    }

    @Test
    public void uncaughtExceptionIsReportedWithTheScreenAndStack() throws Exception {
        StartTest.launchSplash();
        // The report's prefix names this screen. The expected text is "class name:" plus the
        // screen, then the message, then the stack trace, joined by <br>.
        CrashHandler.className = "SystemSetting";
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        t.start();
        // The uncaught-exception handler runs on the dying thread, so joining waits for it before
        // the last stored report is read.
        t.join();
        Map<String, Object> e = server.store.exceptions.get(server.store.exceptions.size() - 1);
        assertTrue(((String) e.get("exception")).startsWith("class name:SystemSetting<br>boom<br>java.lang.IllegalStateException: boom"));
        assertEquals(Login.getUid(app), e.get("uid"));
        assertEquals("1.0", e.get("version"));
    }

    /** MainTab with a session; its home tab checks the version after a second. */
    void openMainTab() throws Exception {
        Robolectric.buildActivity(MainTab.class).setup();
        // Advances the main looper's clock by one second so the home tab's delayed version check
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void dailyCheckShowsTheUpdateDialogForANewerVersion() throws Exception {
        StartTest.launchSplash();
        // A version above the app's 1.0 must raise the dialog. The finally block restores 1.0 so
        // other tests sharing the server see no update.
        server.setLatestVersion("1.1", "新增分享");
        try {
            openMainTab();
            assertTrue(TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            assertEquals("发现新版本，是否要升级？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The app records in this flag that the dialog was shown.
            assertTrue(prefs.getBoolean("checkversion_show", false));
        } finally {
            server.setLatestVersion("1.0", "修复了一些问题");
        }
    }

    @Test
    public void dailyCheckStaysQuietOnTheSameVersion() throws Exception {
        StartTest.launchSplash();
        // Preset to true so the wait below can see the check finish: on an equal version the app
        // resets the flag to false and shows no dialog.
        prefs.edit().putBoolean("checkversion_show", true).commit();
        openMainTab();
        assertTrue(TestServer.idleUntil(() -> !prefs.getBoolean("checkversion_show", true)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
