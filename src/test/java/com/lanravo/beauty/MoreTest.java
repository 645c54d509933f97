/*
 * Robolectric tests for More_Activity and what it opens: recommended apps, the version check and
 * APK download, sharing, system and reminder settings, feedback, logout, web pages, and a tab
 * group's exit dialog. Most tests first call StartTest.launchSplash for a guest session and then
 * build More_Activity directly; openMore instead reaches it through the profile page's gear. The
 * helper open follows a click to its started intent and builds that activity. The helpers dialog
 * and toast wait for a dialog title or a toast text that asynchronous work produces. Tests that
 * change the server's latest version restore 1.0 in finally.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;

/** The "more" screen (from the profile tab's gear) and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    static ApiServer server;
    /**
     * The Robolectric application, used for default preferences and system settings.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** More as the own profile page's gear opens it, with a guest session. */
    static More_Activity openMore() throws Exception {
        // Leaves a session whose uid Login.getUid reads for the profile page.
        StartTest.launchSplash();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("from", "personalactivitygroup")
                .putExtra("uid", Login.getUid(RuntimeEnvironment.getApplication()))).setup().get();
        user.findViewById(R.id.btn_gear).performClick();
        // More_Activity is built from the intent the gear started, so it gets the gear's extras.
        return Robolectric.buildActivity(More_Activity.class, shadowOf(user).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks id in from, asserts that the next started intent targets c, and builds c from that
     * intent so its extras carry over.
     */
    static <T extends android.app.Activity> T open(android.app.Activity from, int id, Class<T> c) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    static AlertDialog dialog(String title) throws Exception {
        // A wait that runs out fails with the expected title as its message.
        assertTrue(title, TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()))));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void toast(String text) throws Exception {
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // If the wait ran out, this reports the actual toast text.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendedAppsOpenTheirDetailsAndDownload() throws Exception {
        More_Activity more = openMore();
        ViewGroup apps = more.findViewById(R.id.tag_ll);
        // One row per app in the store.
        assertTrue(TestServer.idleUntil(() -> apps.getChildCount() == server.store.apps.size()));
        assertEquals("美妆日历", ((TextView) apps.getChildAt(0).findViewById(R.id.name)).getText().toString());

        apps.getChildAt(0).performClick();
        JingPingTuiJianDetails d = Robolectric.buildActivity(JingPingTuiJianDetails.class, shadowOf(more).getNextStartedActivity()).setup().get();
        // The wait ends when contentLayout is GONE; the fields then show the store's first app,
        // with two gallery pictures.
        assertTrue(TestServer.idleUntil(() -> d.contentLayout.getVisibility() == View.GONE));
        assertEquals("美妆日历", d.titleView.getText().toString());
        assertEquals("3.50M", d.sizeView.getText().toString());
        assertEquals("2.1.0", d.versionView.getText().toString());
        assertEquals(2, d.picGallery.getAdapter().getCount());
        d.downloadButton.performClick();
        Intent download = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download button opens the app's downurl with ACTION_VIEW.
        assertEquals(server.store.apps.get(0).get("downurl"), download.getDataString());
    }

    @Test
    public void appListNeedsASession() throws Exception {
        // A null store, not just an empty one, still ends in the not-logged-in toast.
        Login.cookieStore = null;
        Robolectric.buildActivity(More_Activity.class).setup();
        toast("没有登录或登录超时");
    }

    @Test
    public void checkForUpdatesDownloadsAndInstallsTheNewVersion() throws Exception {
        StartTest.launchSplash();
        More_Activity more = Robolectric.buildActivity(More_Activity.class).setup().get();
        more.findViewById(R.id.checkversion_rl).performClick();
        // With the server still at 1.0, the check reports the app as up to date.
        toast("当前版本是最新版，无需更新");

        server.setLatestVersion("0.9.9", "旧的版本"); // older than 1.0, though "099" is a bigger number than "10"
        try {
            // Clears the earlier identical toast, so the wait below sees a new one.
            ShadowToast.reset();
            more.findViewById(R.id.checkversion_rl).performClick();
            toast("当前版本是最新版，无需更新");

            server.setLatestVersion("1.1", "新增分享");
            more.findViewById(R.id.checkversion_rl).performClick();
            // 1.1 is newer, so the check asks whether to upgrade.
            dialog("发现新版本，是否要升级？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent install = TestServer.nextStarted();
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The APK is saved in the beauty folder on external storage, with bytes equal to the
            // server's beauty.apk.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "beauty"), apk.getParentFile());
            assertTrue(java.util.Arrays.equals(server.store.files.get("/files/beauty.apk"), Files.readAllBytes(apk.toPath())));

            more.findViewById(R.id.checkversion_rl).performClick();
            AlertDialog prompt = dialog("发现新版本，是否要升级？");
            String port = System.getProperty("http.proxyPort");
            System.setProperty("http.proxyPort", "1"); // the download can't reach the server
            try {
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                toast("下载失败");
            } finally {
                // Puts the old port back so later HTTP calls reach the server.
                System.setProperty("http.proxyPort", port);
            }
            // After the failure no dialog is left showing, and the file from the earlier download
            // is gone.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(apk.exists());
        } finally {
            server.setLatestVersion("1.0", "修复了一些问题");
        }
    }

    @Test
    public void sharesTheAppToSinaQzoneAndTencentWeibo() throws Exception {
        StartTest.launchSplash();
        More_Activity more = Robolectric.buildActivity(More_Activity.class).setup().get();
        // Items 0, 1 and 2 share to Sina, Qzone and Tencent Weibo, in that order.
        for (int which = 0; which < 3; which++) {
            more.findViewById(R.id.invite_rl).performClick();
            shadowOf(dialog("分享给好友")).clickOnItem(which);
            // The Sina share has no toast; its success is seen as an onComplete log line under the
            // applog tag.
            if (which == 0)
                assertTrue(TestServer.idleUntil(() -> ShadowLog.getLogsForTag("applog").stream()
                        .anyMatch(l -> l.msg.contains("onComplete") && l.msg.contains("美萌女生社区"))));
            else
                toast(which == 1 ? "分享到QQ空间成功" : "分享到腾讯微博成功");
        }
        // Sharing leaves a tencent_uid in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getString("tencent_uid", "").isEmpty());
    }

    @Test
    public void systemSettingsShowAndClearTheCache() throws Exception {
        // The external-storage state is set to mounted before the cache is written and measured.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pic = new File(Environment.getExternalStorageDirectory(), "beauty/pic/a.jpg");
        pic.getParentFile().mkdirs();
        // 1572864 bytes is 1.5 × 1048576, which the screen shows as 1.5M.
        Files.write(pic.toPath(), new byte[1572864]);
        StartTest.launchSplash();
        SystemSetting s = open(Robolectric.buildActivity(More_Activity.class).setup().get(), R.id.system_set_rl, SystemSetting.class);
        assertTrue(TestServer.idleUntil(() -> "1.5M".equals(s.titleView.getText().toString())));
        // The password row stays hidden for this guest session.
        assertEquals(View.GONE, s.findViewById(R.id.updatePasswordLayout).getVisibility());

        s.findViewById(R.id.clearCacheLayout).performClick();
        // The clear-cache confirmation is accepted with its negative button; the size then reads
        // 0M and the file is deleted.
        dialog("友情提示").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        toast("缓存清除成功!");
        assertEquals("0M", s.titleView.getText().toString());
        assertEquals(View.GONE, s.rootLayout.getVisibility());
        assertFalse(pic.exists());
    }

    @Test
    public void reminderSwitchesAreStored() throws Exception {
        StartTest.launchSplash();
        SystemSetting s = open(Robolectric.buildActivity(More_Activity.class).setup().get(), R.id.system_set_rl, SystemSetting.class);
        RemindSetting r = open(s, R.id.schedules_remind_layout, RemindSetting.class);
        View sound = r.findViewById(R.id.sound_button);
        // A DOWN at x=1 then an UP at x=1000 on the sound switch turns push_sound on;
        // push_vibration is never written.
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("push_sound", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("push_vibration"));
    }

    @Test
    public void feedbackIsStoredAndClosesTheScreen() throws Exception {
        StartTest.launchSplash();
        FeedBack fb = open(Robolectric.buildActivity(More_Activity.class).setup().get(), R.id.feedback_rl, FeedBack.class);
        int stored = server.store.feedbacks.size();
        fb.findViewById(R.id.submit).performClick();
        // An empty submit toasts at once and sends nothing.
        assertEquals("您还没有输入内容...", ShadowToast.getTextOfLatestToast());

        ((EditText) fb.findViewById(R.id.content)).setText("希望能按小组搜索");
        fb.findViewById(R.id.submit).performClick();
        // A stored submission finishes the screen, and the store gains one entry with the text and
        // the session's uid.
        assertTrue(TestServer.idleUntil(fb::isFinishing));
        Map<String, Object> f = server.store.feedbacks.get(server.store.feedbacks.size() - 1);
        assertEquals(stored + 1, server.store.feedbacks.size());
        assertEquals("希望能按小组搜索", f.get("message"));
        assertEquals(Login.getUid(app), f.get("uid"));
    }

    @Test
    public void logoutClosesMainTabAndOpensLogin() throws Exception {
        StartTest.launchSplash();
        // MainTab is built first so that logout can finish it and start Login from it.
        MainTab tab = Robolectric.buildActivity(MainTab.class).setup().get();
        More_Activity more = Robolectric.buildActivity(More_Activity.class).setup().get();
        more.findViewById(R.id.exit_btn).performClick();
        dialog("退出登录").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(more.isFinishing());
        assertTrue(tab.isFinishing());
        assertEquals(Login.class.getName(), shadowOf((android.app.Activity) tab).getNextStartedActivity().getComponent().getClassName());
        // Logout sets exitLogin and leaves either no cookie store or an empty one.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("exitLogin", false));
        assertTrue(Login.getCookieStore(app) == null || Login.getCookieStore(app).getCookies().isEmpty());
    }

    @Test
    public void webPagesLoadTheirUrlAndShowProgress() throws Exception {
        String url = ApiServer.BASE + "/registration_agreement.html";
        // Fetches the page directly first, to check the server serves the agreement.
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("用户协议"));
        ConnectionAct c = Robolectric.buildActivity(ConnectionAct.class, new Intent().putExtra("title", "广告").putExtra("url", url)).setup().get();
        assertEquals("广告", ((TextView) c.findViewById(R.id.titletext)).getText().toString());
        assertEquals(url, shadowOf((WebView) c.findViewById(R.id.mywebview)).getLastLoadedUrl());

        WebActivity w = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url).putExtra("type", "活动")).setup().get();
        WebView web = w.findViewById(R.id.myWebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Progress 100 hides the bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, w.progressBar.getVisibility());
        // A volume key leaves the page open; the top-left button finishes it.
        w.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(w.isFinishing());
        w.findViewById(R.id.top_left_btn).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void exitDialogOfATabGroupRestoresBrightnessAndFinishesAll() throws Exception {
        StartTest.launchSplash();
        ((App) app).brightness = 120;
        ((App) app).autoBrightness = false;
        MainTab tab = Robolectric.buildActivity(MainTab.class).setup().get();
        tab.getTabHost().setCurrentTab(3);
        // Tab 3 holds Personal_ActivityGroup under the id More_Activity.
        Personal_ActivityGroup group = (Personal_ActivityGroup) tab.getLocalActivityManager().getActivity("More_Activity");
        group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back opens the 退出 dialog, whose negative button confirms the exit.
        dialog("退出").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
        assertTrue(group.isFinishing());
        // Every activity on BaseActivity.activityStack must be finishing.
        for (Object a : BaseActivity.activityStack)
            assertTrue(((android.app.Activity) a).isFinishing());
    }
}
