/*
 * Robolectric tests that drive the account screens by clicks and typed text against one ApiServer,
 * started once for the class. Each test checks both what the app shows or starts and what the
 * server's store holds. Tests seed users with member or find them with byOpenid. The @Before and
 * @After hooks switch the Beijing lookup on and reset the AuthHelper failure code to 0, so each
 * test starts from the same settings. Waits go through TestServer.idleUntil, and each is followed
 * by an assertion on the same condition.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravo.utils.AppUtils;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.Store;

/** Accounts: the Login screen, email login, registration, password reset, third-party sign-in, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set once in startServer and shared by every test here; the emails that the tests seed all
     * differ.
     */
    static ApiServer server;
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The host's address lookup: while this class runs every fix lies in Beijing, else nothing is found. Named in
     * robolectric.properties, so that every test class shares one sandbox and with it one replacement server.
     */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        /**
         * Static because Robolectric makes a separate shadow object for each Geocoder, so the
         * switch must live on the class.
         */
        static boolean on;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // With the switch off, every lookup finds nothing; the coordinates and max are not
            // read.
            if (!on) return List.of();
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("北京市");
            a.setLocality("北京市");
            return List.of(a);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void inBeijing() {
        BeijingGeocoder.on = true;
    }

    @After
    public void resetStandIns() {
        BeijingGeocoder.on = false;
        // Restores failCode to 0 for the next test;
        // tencentWeiboWithoutTheClientSignsInThroughAuthorize sets it to -1.
        AuthHelper.failCode = 0;
    }

    /** A member account as registration stores it (md5 password). */
    static String member(String email, String password) {
        // The uid comes from server.store.newId and is also the nickname suffix, e.g. uid 7 gives
        // 会员7.
        String uid = server.store.newId();
        server.store.users.put(uid, Store.map("uid", uid, "nickname", "会员" + uid, "is_guest", "0", "isphoto", "0", "face", "",
                "signature", "", "province", "", "city", "", "bbbirthday", "0", "bbtype", "1", "gid", "", "email", email,
                "password", ApiServer.md5(password), "imei", ""));
        return uid;
    }

    static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        // The field gets focus before its text is set, as it would when a user types into it.
        e.requestFocus();
        e.setText(text);
    }

    static String started(Intent i) {
        // Gives the started activity's class name, or null when nothing was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    LoginForEmail emailLogin(String email, String password) {
        LoginForEmail screen = Robolectric.buildActivity(LoginForEmail.class).setup().get();
        // Runs work the screen posted during setup before any text is typed into it.
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.textView1, email);
        type(screen, R.id.password, password);
        shadowOf(app).clearNextStartedActivities(); // the next start is the login's
        screen.findViewById(R.id.loginButton).performClick();
        return screen;
    }

    @Test
    public void loginScreenOffersEmailLoginRegisterAndBack() {
        // With showBack set, the back button is visible; the last line builds a second Login
        // without the extra and expects the button to be gone.
        Login login = Robolectric.buildActivity(Login.class, new Intent().putExtra("showBack", true)).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.back).getVisibility());
        login.findViewById(R.id.login_email_iv).performClick();
        assertEquals(LoginForEmail.class.getName(), started(shadowOf(login).getNextStartedActivity()));
        login.findViewById(R.id.register_iv).performClick();
        assertEquals(Register.class.getName(), started(shadowOf(login).getNextStartedActivity()));
        login.findViewById(R.id.back).performClick();
        assertTrue(login.isFinishing());
        assertEquals(View.GONE, Robolectric.buildActivity(Login.class).setup().get().findViewById(R.id.back).getVisibility());
    }

    @Test
    public void emailLoginStoresTheProfileAndOpensMainTab() throws Exception {
        String uid = member("mei@mail.example", "secret1");
        emailLogin("mei@mail.example", "secret1");
        // The next started activity must be MainTab with needTuiJian false, and the member's uid
        // and nickname must be saved locally.
        Intent main = TestServer.nextStarted();
        assertEquals(MainTab.class.getName(), started(main));
        assertFalse(main.getBooleanExtra("needTuiJian", true));
        assertEquals(uid, Login.getUid(app));
        assertEquals("会员" + uid, Login.getNickname(app));
        Map<String, Object> u = server.store.users.get(uid);
        // This is the 北京市 that BeijingGeocoder returns while switched on.
        assertEquals("北京市", u.get("province"));
        assertEquals("116.4074", u.get("j"));
        assertEquals("北京市", Login.city);
        assertEquals("{\"notes\":\"\"}", PreferenceManager.getDefaultSharedPreferences(app).getString("remark_name_json", null));
        assertEquals(ApiServer.md5("secret1"), PreferenceManager.getDefaultSharedPreferences(app).getString("password", null)); // as registering stores it
        assertTrue(AppUtils.getLocalCookieStore(app).getCookies().size() > 0);

        // MainTab is built from the very intent that Login started, so it sees the same extras.
        MainTab tab = Robolectric.buildActivity(MainTab.class, main).setup().get();
        tab.getTabHost().setCurrentTab(3);
        // Tab 3 shows an ActivityGroup, whose own manager holds the inner More_Activity with the
        // nickname field.
        ActivityGroup group = (ActivityGroup) tab.getLocalActivityManager().getActivity("More_Activity");
        TextView nickname = group.getLocalActivityManager().getActivity("More_Activity").findViewById(R.id.nickname_tv);
        // The nickname arrives after the tab opens, so the test idles until it matches.
        TestServer.idleUntil(() -> ("会员" + uid).equals(nickname.getText().toString()));
        assertEquals("会员" + uid, nickname.getText().toString());
    }

    @Test
    public void emailLoginRefusesWrongPasswordAndBannedAccount() throws Exception {
        member("lin@mail.example", "secret1");
        emailLogin("lin@mail.example", "wrong12");
        TestServer.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // member returns the uid, and that user's stored map gets banned = 1 before the second
        // login.
        server.store.users.get(member("ban@mail.example", "secret1")).put("banned", "1");
        emailLogin("ban@mail.example", "secret1");
        TestServer.idleUntil(() -> "该账号已被禁止登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该账号已被禁止登录", ShadowToast.getTextOfLatestToast());
        // emailLogin cleared earlier starts, so this null covers only the banned attempt.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerTurnsTheGuestIntoAMemberAndOpensMainTab() throws Exception {
        // launchSplash leaves a guest signed in; its uid is kept to check that registering
        // converts that same account.
        StartTest.launchSplash();
        String guest = Login.getUid(app);
        Register reg = Robolectric.buildActivity(Register.class).setup().get();
        type(reg, R.id.user_nickname, "小美");
        type(reg, R.id.login_username, "xiaomei@mail.example");
        type(reg, R.id.login_password, "secret1");
        reg.findViewById(R.id.loginButton).performClick();
        assertEquals(MainTab.class.getName(), started(TestServer.nextStarted()));
        Map<String, Object> u = server.store.users.get(guest);
        assertEquals("0", u.get("is_guest"));
        assertEquals("xiaomei@mail.example", u.get("email"));
        assertEquals(ApiServer.md5("secret1"), u.get("password"));
        assertEquals(guest, Login.getUid(app));
        assertEquals("小美", Login.getNickname(app));
        // Registering also records the email in the server's promotions list.
        assertTrue(server.store.promotions.stream().anyMatch(p -> "xiaomei@mail.example".equals(p.get("email"))));
    }

    @Test
    public void registerChecksLocallyAndRefusesATakenEmail() throws Exception {
        Register reg = Robolectric.buildActivity(Register.class).setup().get();
        // The agreement link opens AgreementWebActivity, which must load the Register screen's URL
        // and not finish on the volume-up key.
        reg.findViewById(R.id.userAgreementLink).performClick();
        Intent agreement = shadowOf(reg).getNextStartedActivity();
        AgreementWebActivity page = Robolectric.buildActivity(AgreementWebActivity.class, agreement).setup().get();
        assertEquals(reg.registrationAgreementUrl, shadowOf((WebView) page.findViewById(R.id.agreement_web)).getLastLoadedUrl());
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());

        int users = server.store.users.size();
        type(reg, R.id.user_nickname, "小林");
        type(reg, R.id.login_username, "not-an-email");
        type(reg, R.id.login_password, "secret1");
        reg.findViewById(R.id.loginButton).performClick();
        // A malformed email is refused on the device: the toast shows at once and the store gains
        // no user.
        assertEquals("邮箱格式不正确..", ShadowToast.getTextOfLatestToast());
        assertEquals(users, server.store.users.size());

        member("taken@mail.example", "secret1");
        type(reg, R.id.login_username, "taken@mail.example");
        reg.findViewById(R.id.loginButton).performClick();
        TestServer.idleUntil(() -> "该邮箱已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该邮箱已被注册", ShadowToast.getTextOfLatestToast());
        // The count is up by one only for the member seeded above; the refused registration adds
        // none.
        assertEquals(users + 1, server.store.users.size());
    }

    @Test
    public void forgetPasswordSendsTheResetMail() throws Exception {
        member("reset@mail.example", "secret1");
        LoginForEmail screen = Robolectric.buildActivity(LoginForEmail.class).setup().get();
        screen.findViewById(R.id.forgetpasswordButton).performClick();
        // ForgetPassword is built from the intent that the forget-password button started.
        ForgetPassword fp = Robolectric.buildActivity(ForgetPassword.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        type(fp, R.id.account, "nobody@mail.example");
        fp.findViewById(R.id.send).performClick();
        TestServer.idleUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        type(fp, R.id.account, "reset@mail.example");
        fp.findViewById(R.id.send).performClick();
        // Waits for both a recorded mail and the success toast, then checks that the newest mail
        // went to the account's address.
        TestServer.idleUntil(() -> !server.store.mails.isEmpty() && ShadowToast.getTextOfLatestToast().startsWith("重置密码"));
        assertEquals("重置密码的链接已发送到邮箱，请查看", ShadowToast.getTextOfLatestToast());
        assertEquals("reset@mail.example", server.store.mails.get(server.store.mails.size() - 1).get("to"));
    }

    /** The account the server made for a third-party openid. */
    static Map<String, Object> byOpenid(String key, String openid) {
        // Compares with equals on the openid, so users without that key are skipped; gives null
        // when none matches.
        return server.store.users.values().stream().filter(u -> openid.equals(u.get(key))).findFirst().orElse(null);
    }

    @Test
    public void qqSignInMakesAnAccountAndOpensMainTab() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The QQ path must end in MainTab with the QQ nickname extra, an account holding that
        // openid, and loginType 4 in preferences.
        login.findViewById(R.id.loginAsTencentQQ).performClick();
        Intent main = TestServer.nextStarted();
        assertEquals(MainTab.class.getName(), started(main));
        assertEquals("QQ用户", main.getStringExtra("nick_name"));
        Map<String, Object> u = byOpenid("qq_openid", "STANDINQQOPENID01");
        assertEquals(u.get("uid"), Login.getUid(app));
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("loginType", 0));
    }

    @Test
    public void sinaWeiboSignInOpensMainTab() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.loginAsSinaWeiBo).performClick();
        assertEquals(MainTab.class.getName(), started(TestServer.nextStarted()));
        // Nothing more may be started, so MainTab opens only once for a Weibo sign-in.
        assertNull(shadowOf(login).getNextStartedActivity()); // MainTab opens once
        Map<String, Object> u = byOpenid("weibo_openid", "1000000001");
        assertEquals("微博用户", u.get("nickname"));
        assertEquals(u.get("uid"), Login.getUid(app));
    }

    @Test
    public void tencentWeiboSignInOpensMainTab() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.loginAsTencentWeiBo).performClick();
        assertEquals(MainTab.class.getName(), started(TestServer.nextStarted()));
        Map<String, Object> u = byOpenid("tencent_openid", AuthHelper.OPEN_ID);
        assertEquals("腾讯微博用户", u.get("nickname"));
        assertEquals(u.get("uid"), Login.getUid(app));
    }

    @Test
    public void tencentWeiboWithoutTheClientSignsInThroughAuthorize() throws Exception {
        // With -1, the Tencent sign-in goes through the Authorize web page, unlike the previous
        // test.
        AuthHelper.failCode = -1;
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.loginAsTencentWeiBo).performClick();
        Intent auth = TestServer.nextStarted();
        Authorize page = Robolectric.buildActivity(Authorize.class, auth).setup().get();
        // Feeds the callback URL to the page's WebViewClient as a redirect would, with the token
        // and openid in the fragment.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "http://www.app.example/weibo/callback#access_token=WEBTOKEN&expires_in=604800&openid=" + AuthHelper.OPEN_ID + "&name=standin_user");
        assertEquals(2, shadowOf(page).getResultCode());
        // The result code 2 that Authorize set is delivered to Login by hand, as the framework
        // would do on return.
        shadowOf(login).receiveResult(auth, 2, null);
        assertEquals(MainTab.class.getName(), started(TestServer.nextStarted()));
        assertEquals(byOpenid("tencent_openid", AuthHelper.OPEN_ID).get("uid"), Login.getUid(app));
    }

    @Test
    public void signingInAgainAfterLogoutRestoresTheAccount() throws Exception {
        String uid = member("back@mail.example", "secret1");
        emailLogin("back@mail.example", "secret1");
        // Takes and discards the MainTab start from this login.
        TestServer.nextStarted();
        More_Activity more = Robolectric.buildActivity(More_Activity.class).setup().get();
        // Logout asks for confirmation; clicking the dialog's positive button and idling the
        // looper completes it.
        more.findViewById(R.id.exit_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Login.getUid(app));
        // After logout the uid is empty, and the splash sends the user to Login.
        assertEquals(Login.class.getName(), started(StartTest.launchSplash()));

        emailLogin("back@mail.example", "secret1");
        assertEquals(MainTab.class.getName(), started(TestServer.nextStarted()));
        // Signing in again by email brings back the original uid, not a new account.
        assertEquals(uid, Login.getUid(app));
    }
}
