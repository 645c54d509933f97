/*
 * Exercises the profile screen, its settings screens and the follow, fan, blacklist, favorite and
 * comment lists in Robolectric against the shared ApiServer. Members are written straight into the
 * store with a known email and password. They are then signed in through the email login screen,
 * so the app holds a real session. Each test seeds the store, opens a screen, polls with
 * TestServer.idleUntil until background loads post back, and checks both the views and the store.
 * Results between screens are handed over by hand with receiveResult, because each activity is
 * built separately.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.Store;

/** Profiles (UserActivity), profile settings and the social lists. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    static ApiServer server;
    /**
     * Alias for server.store, set once the server is up.
     */
    static Store st;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        st = server.store;
    }

    /** A member as registration stores it, with a profile. */
    static String member(String nick) {
        // A member with the email "u" plus the uid at mail.example, the password "secret1" stored
        // as its MD5, the city 上海 and constell "3", which the screens show as 双子座.
        String uid = st.newId();
        st.users.put(uid, Store.map("uid", uid, "nickname", nick, "is_guest", "0", "isphoto", "0", "face", "", "signature", nick + "的签名",
                "province", "上海", "city", "上海", "bbbirthday", "0", "bbtype", "1", "gid", "", "email", "u" + uid + "@mail.example",
                "password", ApiServer.md5("secret1"), "imei", "", "constell", "3"));
        return uid;
    }

    /** Signs a new member in through the email login screen. */
    String signIn(String nick) throws Exception {
        // Goes through LoginForEmail with that email and password and asserts that MainTab starts.
        // Afterwards the app holds this member's session.
        String uid = member(nick);
        LoginForEmail s = Robolectric.buildActivity(LoginForEmail.class).setup().get();
        type(s, R.id.textView1, "u" + uid + "@mail.example");
        type(s, R.id.password, "secret1");
        s.findViewById(R.id.loginButton).performClick();
        assertEquals(MainTab.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        return uid;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Map<String, Object> topic(String uid, String title) {
        // The dateline is now minus 100000 s plus the numeric id, so later ids get later times; id
        // 42 gives 99958 s ago. The id must parse as an int.
        String bid = (String) st.bangs.get(0).get("bid"), tid = st.newId();
        Map<String, Object> t = Store.map("id", tid, "bid", bid, "uid", uid, "dateline", "" + (System.currentTimeMillis() / 1000 - 100000 + Integer.parseInt(tid)),
                "title", title, "comments", "0", "picture", "");
        // Inserted at the head of the first bang's list.
        Store.list(st.topics, bid).add(0, t);
        return t;
    }

    static Intent next(Activity a) throws Exception {
        // Returns the next activity that a starts, or null after about 10 s of waiting.
        Intent[] i = new Intent[1];
        TestServer.idleUntil(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    static boolean toast(String text) throws Exception {
        // Compares only the latest toast, so an earlier toast with this text does not count.
        return TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * In these screens' dialogs the positive button is the one that agrees.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    UserActivity open(String uid, String from, int topics) throws Exception {
        // Asserts that within about 10 s the topic list reaches the given size, the loading
        // overlay hides and the nickname has text. A test that expects the wrong count fails here.
        UserActivity a = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("uid", uid).putExtra("from", from)).setup().get();
        assertTrue(TestServer.idleUntil(() -> a.topics.size() == topics && a.loadingLayout.getVisibility() == View.GONE
                && a.nicknameView.getText().length() > 0));
        return a;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Long-presses a row: builds its context menu and picks the first item. */
    static String longPress(View row) {
        // Builds the row's own context menu, invokes its first item directly and returns that
        // item's title.
        ContextMenuBuilder menu = new ContextMenuBuilder(row.getContext());
        row.createContextMenu(menu);
        MenuItem item = menu.getItem(0);
        ((MenuItemImpl) item).invoke();
        return item.getTitle().toString();
    }

    static byte[] picture(String format) throws Exception {
        // A 40 by 30 RGB image, all black, encoded in the given ImageIO format such as "png" or
        // "jpg".
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    @Test
    public void userPageShowsProfileTopicsAndAvatar() throws Exception {
        signIn("小美");
        String other = member("小林");
        // The other member's face is a URL into the store, so the app downloads the avatar from
        // the server.
        st.files.put("/files/face/xl.png", picture("png"));
        st.users.get(other).put("face", ApiServer.BASE + "/files/face/xl.png");
        List<Map<String, Object>> ts = new ArrayList<>();
        // Twenty-six topics is one more than a first page of 25, so a load-more footer appears.
        for (int i = 0; i < 26; i++)
            ts.add(topic(other, "话题" + i));
        // Built directly rather than through open, because the first load holds 25 topics while
        // the member has 26.
        UserActivity a = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("uid", other).putExtra("from", "fans")).setup().get();
        assertTrue(TestServer.idleUntil(() -> a.topics.size() == 25 && a.nicknameView.getText().length() > 0));
        assertEquals("小林", text(a.nicknameView));
        assertEquals("上海", text(a.cityView));
        assertEquals("双子座", text(a.constellationView));
        assertEquals("小林的签名", text(a.signatureView));
        // The posts count shows all 26, although only 25 are loaded.
        assertEquals("26", text(a.postsView));
        assertEquals("0", text(a.fansCountView));
        assertEquals(1, a.topicListView.getFooterViewsCount());

        // The footer loads the last topic; with none left, the footer is removed.
        a.footerView.performClick();
        assertTrue(TestServer.idleUntil(() -> a.topics.size() == 26));
        assertEquals(0, a.topicListView.getFooterViewsCount());

        View row = a.topicAdapter.getView(0, null, a.topicListView);
        // Row 0 is the newest topic, 话题25, created last, since datelines grow with the id.
        assertEquals("话题25", text(row.findViewById(R.id.title)));
        row.performClick();
        Intent detail = next(a);
        assertEquals(TopicDetail.class.getName(), cls(detail));
        assertEquals(ts.get(25).get("id"), detail.getStringExtra("tid"));
        // The row's icon opens the bang rather than the topic.
        row.findViewById(R.id.imageicon).performClick();
        Intent bang = next(a);
        assertEquals(Topic_list.class.getName(), cls(bang));
        assertEquals(ts.get(25).get("bid"), bang.getStringExtra("bid"));

        // Waits until the avatar is clickable and the face URL has finished loading, so the click
        // below finds the image in the cache.
        assertTrue(TestServer.idleUntil(() -> a.avatarImage.hasOnClickListeners() && !MainTab.getSessionHelper(app).isLoading(ApiServer.BASE + "/files/face/xl.png")));
        a.avatarImage.performClick();
        Intent view = next(a);
        assertEquals(ViewImage.class.getName(), cls(view));
        // The viewer is given the cached file's path: beauty/pic plus the MD5 of the face URL.
        assertTrue(view.getStringExtra("path").endsWith("/beauty/pic/" + com.lanravo.utils.Md5Util.md5(ApiServer.BASE + "/files/face/xl.png")));
    }

    @Test
    public void otherUsersPageFollowsBlacklistsReportsAndWrites() throws Exception {
        String me = signIn("小美");
        String other = member("小林");
        UserActivity a = open(other, "fans", 0);

        // With no follow yet, the button follows. The store gets a follow entry, the followed
        // member gets a notification with dotype 5 from the current user, and the fan count
        // refreshes to "1". Pressing again unfollows.
        a.moreButtonImage.performClick();
        assertTrue(toast("关注成功"));
        assertEquals(other, Store.list(st.follows, me).get(0).get("uid"));
        Map<String, Object> note = Store.list(st.notifies, other).get(0);
        assertEquals(5, note.get("dotype"));
        assertEquals(me, note.get("uid"));
        assertTrue(TestServer.idleUntil(() -> "1".equals(text(a.fansCountView))));
        a.moreButtonImage.performClick();
        assertTrue(toast("取消关注成功"));
        assertTrue(Store.list(st.follows, me).isEmpty());

        // btn_more opens the operations panel that holds the blacklist button.
        a.findViewById(R.id.btn_more).performClick();
        assertEquals(View.VISIBLE, a.operateLayout.getVisibility());
        a.blacklistButton.performClick();
        // Adding to the blacklist needs confirming. Taking the user off afterwards, once the
        // button reads "取消黑名单", does not.
        confirm();
        assertTrue(toast("加入黑名单成功。"));
        assertEquals(other, Store.list(st.blacks, me).get(0).get("uid"));
        assertTrue(TestServer.idleUntil(() -> "取消黑名单".equals(text(a.blacklistButton))));
        a.blacklistButton.performClick();
        assertTrue(toast("黑名单取消成功。"));
        assertTrue(Store.list(st.blacks, me).isEmpty());

        // A user report needs confirming, and it stores the reported uid as fuid.
        a.findViewById(R.id.report_btn).performClick();
        confirm();
        assertTrue(toast("举报成功"));
        assertEquals(other, st.userReports.get(st.userReports.size() - 1).get("fuid"));

        // The letter screen gets both the uid and the nickname as extras.
        a.findViewById(R.id.private_letter_iv).performClick();
        Intent letter = next(a);
        assertEquals(SendSecretSms.class.getName(), cls(letter));
        assertEquals(other, letter.getStringExtra("uid"));
        assertEquals("小林", letter.getStringExtra("nickname"));
    }

    @Test
    public void ownPageOpensSettingsListsSharesRefreshesAndDeletes() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(me, "我的话题");
        // Opened from "personalactivitygroup" with the user's own uid, the page is the user's own
        // tab, with no back button and no follow button.
        UserActivity a = open(me, "personalactivitygroup", 1);
        assertEquals(View.GONE, a.findViewById(R.id.back).getVisibility());
        assertEquals(View.GONE, a.moreButtonImage.getVisibility());

        a.findViewById(R.id.btn_gear).performClick();
        assertEquals(More_Activity.class.getName(), cls(next(a)));
        // On this page, settings sit behind the menu that btn_more opens.
        a.findViewById(R.id.btn_more).performClick();
        a.findViewById(R.id.menu_setting).performClick();
        assertEquals(UserSetting.class.getName(), cls(next(a)));
        a.findViewById(R.id.comment_btn).performClick();
        assertEquals(Comment.class.getName(), cls(next(a)));
        int[] lists = { R.id.attention_ll, R.id.fans_ll, R.id.collect_ll };
        Class<?>[] screens = { Attention.class, Fans.class, Collection.class };
        // The three list entries sit in the header two levels above the nickname view. Each one
        // opens its screen with the user's uid.
        for (int i = 0; i < lists.length; i++) {
            ((View) a.nicknameView.getParent().getParent()).findViewById(lists[i]).performClick();
            Intent list = next(a);
            assertEquals(screens[i].getName(), cls(list));
            assertEquals(me, list.getStringExtra("uid"));
        }

        a.findViewById(R.id.share_btn).performClick();
        // Item 1 of the share dialog is the target whose success toast is checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(toast("分享到QQ空间成功"));

        // Changing the store and then sending "refresh_user_detail" makes the page fetch the
        // profile again.
        st.users.get(me).put("nickname", "新名字");
        a.sendBroadcast(new Intent("refresh_user_detail"));
        assertTrue(TestServer.idleUntil(() -> "新名字".equals(text(a.nicknameView))));

        // The first item of a topic row's long-press menu is delete. After confirming, the topic
        // leaves both the list and its bang in the store; the store check uses identity.
        assertEquals("删除", longPress(a.topicAdapter.getView(0, null, a.topicListView)));
        confirm();
        assertTrue(toast("删除成功"));
        assertTrue(TestServer.idleUntil(() -> a.topics.isEmpty()));
        assertTrue(Store.list(st.topics, (String) t.get("bid")).stream().noneMatch(x -> x == t));
    }

    @Test
    public void guestTabShowsTheLoginEntry() throws Exception {
        // launchSplash leaves a guest logged in, and that guest's uid is read next.
        StartTest.launchSplash();
        UserActivity a = Robolectric.buildActivity(UserActivity.class,
                new Intent().putExtra("uid", Login.getUid(app)).putExtra("from", "personalactivitygroup")).setup().get();
        // A guest's own tab shows the scroll view with the join entry instead of the topic list.
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());
        assertEquals(View.GONE, a.topicListView.getVisibility());
        a.findViewById(R.id.join_btn).performClick();
        assertEquals(Login.class.getName(), cls(next(a)));
    }

    @Test
    public void userPageWithoutSessionAsksToLogIn() throws Exception {
        // With no cookie store there is no session, so the first request gets the NOT_LOGGED_IN
        // message. The page toasts it, starts Login and finishes.
        Login.cookieStore = null;
        String other = member("小林");
        UserActivity a = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("uid", other).putExtra("from", "fans")).setup().get();
        assertTrue(toast(ApiServer.NOT_LOGGED_IN));
        assertEquals(Login.class.getName(), cls(next(a)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsChangeNicknameAvatarCityAndBind() throws Exception {
        String me = signIn("小美");
        UserSetting s = Robolectric.buildActivity(UserSetting.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> "小美".equals(text(s.nicknameText))));
        // emailText shows the member's city, 上海 here.
        assertEquals("上海", text(s.emailText));
        assertEquals("双子座", text(s.constellText));

        s.findViewById(R.id.nickname_layout).performClick();
        Intent edit = next(s);
        assertEquals("小美", edit.getStringExtra("nickname"));
        // UpdateNickname saves on submit and finishes. Its result intent is then passed back to
        // the settings screen by hand, which shows the new name.
        UpdateNickname un = Robolectric.buildActivity(UpdateNickname.class, edit).setup().get();
        type(un, R.id.editText1, "美美");
        un.findViewById(R.id.button_submit).performClick();
        assertTrue(TestServer.idleUntil(un::isFinishing));
        assertEquals("美美", st.users.get(me).get("nickname"));
        shadowOf(s).receiveResult(edit, Activity.RESULT_OK, shadowOf(un).getResultIntent());
        assertEquals("美美", text(s.nicknameText));

        s.findViewById(R.id.avatar_layout).performClick();
        s.findViewById(R.id.album).performClick();
        Intent pick = next(s);
        // The album pick is answered with no data. The app reads its fixed temp file under the
        // storage path, so a JPEG is written there first.
        File temp = new File(BaseActivity.getStoragePath() + "/beauty/beauty_temp.jpg");
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), picture("jpg"));
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, null);
        assertTrue(TestServer.idleUntil(() -> !"".equals(st.users.get(me).get("face")) && s.progressLayout.getVisibility() == View.GONE));
        assertEquals("更新资料成功", ShadowToast.getTextOfLatestToast());
        String face = (String) st.users.get(me).get("face");
        // The uploaded file in the store has exactly the temp file's size, and the user's face
        // points to it.
        assertEquals(temp.length(), st.files.get(face.substring(ApiServer.BASE.length())).length);

        s.findViewById(R.id.city_layout).performClick();
        Intent cityPick = next(s);
        // The geocoder route is wrapped so that it records, for each request, the uid of any
        // session that came with it, and then hands the request on to the saved handler.
        ApiServer.Handler geocoder = server.routes.get("/geocoder");
        List<String> geocoderSessions = new ArrayList<>(); // the geocoder is another company's host
        server.route("/geocoder", r -> {
            geocoderSessions.add(String.valueOf(r.uidOrNull()));
            return geocoder.handle(r);
        });
        SelectCity city = Robolectric.buildActivity(SelectCity.class, cityPick).setup().get();
        ((EditText) city.findViewById(R.id.select_city_search_box)).setText("sh");
        // Typing "sh" in the search box puts 上海 first in the city list. The location line then
        // fills in with 北京 from the geocoder.
        assertTrue(TestServer.idleUntil(() -> "上海".equals(((Map) city.cityAdapter.getItem(0)).get("name"))));
        assertTrue(TestServer.idleUntil(() -> "北京".equals(text(city.locationStatus))));
        // Puts the saved handler back for later tests. A single "null" means there was one
        // geocoder request and no session went with it.
        server.route("/geocoder", geocoder);
        assertEquals(List.of("null"), geocoderSessions);
        // Tapping the located city picks it and finishes SelectCity. The result is passed back,
        // the settings show 北京 and the store is updated.
        city.locationStatus.performClick();
        assertTrue(city.isFinishing());
        shadowOf(s).receiveResult(cityPick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertTrue(TestServer.idleUntil(() -> "北京".equals(text(s.emailText))));
        assertEquals("北京", st.users.get(me).get("city"));

        // The first icon stores an access token in preferences; the bind icon then reports
        // success.
        s.findViewById(R.id.tencent_icon).performClick();
        assertTrue(TestServer.idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("tencent_accessToken", "").length() > 0));
        s.findViewById(R.id.tencent_bind_icon).performClick();
        assertTrue(toast("绑定成功"));
    }

    @Test
    public void settingsChangeTheConstellationFromItsGrid() throws Exception {
        String me = signIn("小美");
        UserSetting s = Robolectric.buildActivity(UserSetting.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> "双子座".equals(text(s.constellText))));
        s.findViewById(R.id.constell_layout).performClick();
        Intent pick = next(s);
        UpdateConstell c = Robolectric.buildActivity(UpdateConstell.class, pick).setup().get();
        GridView grid = c.findViewById(R.id.constellGrid);
        // Twelve constellations in order, where the stored constell is the position plus one. "3"
        // marks position 2, 双子座, and clicking position 4 stores "5", shown as 狮子座.
        assertEquals(12, grid.getAdapter().getCount());
        View gemini = grid.getAdapter().getView(2, null, grid), leo = grid.getAdapter().getView(4, null, grid);
        assertEquals(List.of("双子座", View.VISIBLE, View.GONE), List.of(text(gemini.findViewById(R.id.line1)),
                gemini.findViewById(R.id.img_current).getVisibility(), leo.findViewById(R.id.img_current).getVisibility()));
        grid.performItemClick(leo, 4, 4);
        assertTrue(TestServer.idleUntil(c::isFinishing));
        assertEquals("5", st.users.get(me).get("constell"));
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("狮子座", text(s.constellText));
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNewOneLogsIn() throws Exception {
        String me = signIn("小美");
        UpdatePassword p = Robolectric.buildActivity(UpdatePassword.class).setup().get();
        // A wrong old password is refused with "原密码错误". The new-password fields stay filled for
        // the retry.
        type(p, R.id.oldpassword, "wrong1");
        type(p, R.id.newpassword, "newpw1");
        type(p, R.id.confirmpassword, "newpw1");
        p.findViewById(R.id.button_submit).performClick();
        assertTrue(toast("原密码错误"));
        type(p, R.id.oldpassword, "secret1");
        p.findViewById(R.id.button_submit).performClick();
        assertTrue(toast("修改成功"));
        // The store and the saved preference both hold the new password's MD5, and logging in with
        // it reaches MainTab.
        assertEquals(ApiServer.md5("newpw1"), st.users.get(me).get("password"));
        assertEquals(ApiServer.md5("newpw1"), PreferenceManager.getDefaultSharedPreferences(p).getString("password", null));

        LoginForEmail s = Robolectric.buildActivity(LoginForEmail.class).setup().get();
        type(s, R.id.textView1, "u" + me + "@mail.example");
        type(s, R.id.password, "newpw1");
        s.findViewById(R.id.loginButton).performClick();
        assertEquals(MainTab.class.getName(), cls(TestServer.nextStarted()));
    }

    @Test
    public void followingAndFansListOpenTheirPages() throws Exception {
        String me = signIn("小美");
        String idol = member("偶像"), fan = member("粉丝");
        // The current user follows idol, and fan follows the current user, so each list has one
        // row.
        Store.list(st.follows, me).add(Store.map("uid", idol, "dateline", "1400000000"));
        Store.list(st.follows, fan).add(Store.map("uid", me, "dateline", "1400000000"));

        Attention at = Robolectric.buildActivity(Attention.class, new Intent().putExtra("uid", me)).setup().get();
        assertTrue(TestServer.idleUntil(() -> at.adapter != null && at.adapter.getCount() == 1));
        assertEquals(View.VISIBLE, at.listView.getVisibility());
        at.adapter.getView(0, null, at.listView).performClick();
        // A row in the following list opens a screen for its uid.
        assertEquals(idol, next(at).getStringExtra("uid"));

        Fans f = Robolectric.buildActivity(Fans.class, new Intent().putExtra("uid", me)).setup().get();
        assertTrue(TestServer.idleUntil(() -> f.adapter != null && f.adapter.getCount() == 1));
        f.adapter.getView(0, null, f.listView).performClick();
        Intent page = next(f);
        assertEquals(UserActivity.class.getName(), cls(page));
        assertEquals(fan, page.getStringExtra("uid"));
    }

    @Test
    public void fansOfNobodyShowsTheEmptyList() throws Exception {
        signIn("小美");
        Fans f = Robolectric.buildActivity(Fans.class, new Intent().putExtra("uid", member("新人"))).setup().get();
        // A member nobody follows gets the empty layout in place of the list.
        assertTrue(TestServer.idleUntil(() -> f.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, f.listView.getVisibility());
    }

    @Test
    public void blacklistShowsUsersAndTakesThemOff() throws Exception {
        String me = signIn("小美");
        String bad = member("坏人");
        Store.list(st.blacks, me).add(Store.map("uid", bad, "dateline", "1400000000"));
        BlackUserList b = Robolectric.buildActivity(BlackUserList.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> b.adapter.getCount() == 1));
        View row = b.adapter.getView(0, null, b.listView);
        assertEquals("坏人", text(row.findViewById(R.id.atme_nickname)));
        // The row's button takes the user off the blacklist; the list empties and no_more_user
        // appears.
        row.findViewById(R.id.blacklist_follow).performClick();
        assertTrue(TestServer.idleUntil(() -> b.adapter.getCount() == 0 && b.findViewById(R.id.no_more_user) != null));
        assertTrue(Store.list(st.blacks, me).isEmpty());
    }

    @Test
    public void aBlacklistThatCannotLoadHidesItsOverlay() throws Exception {
        signIn("小美");
        // The real port is saved and restored in finally. In between, requests go to port 1, and
        // the restore lets later tests reach the server again.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // the server can't be reached
        try {
            BlackUserList b = Robolectric.buildActivity(BlackUserList.class).setup().get();
            // A failed load still hides the loading overlay and toasts "无数据".
            assertTrue(TestServer.idleUntil(() -> b.loadingLayout.getVisibility() == View.GONE));
            assertEquals("无数据", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void favouritesAndCommentsOpenTheTopicAtItsFloor() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(member("楼主"), "收藏的话题");
        String tid = (String) t.get("id"), bid = (String) t.get("bid");
        // The favorite records floor "3", and its row passes that on as the int extra floor.
        Store.list(st.favorites, me).add(Store.map("favid", "f" + tid, "foreignid", tid, "uid", t.get("uid"), "dateline", "1400000000",
                "title", "收藏的话题", "floornum", "3", "extmsg", Store.map("nickname", "楼主", "face", "", "bpic", "", "bid", bid,
                        "bbtype", "1", "bbbirthday", "0", "bangname", "小组", "topicdateline", t.get("dateline"))));
        Collection c = Robolectric.buildActivity(Collection.class, new Intent().putExtra("uid", me)).setup().get();
        assertTrue(TestServer.idleUntil(() -> c.adapter != null && c.adapter.getCount() == 1));
        View row = c.adapter.getView(0, null, c.listView);
        row.performClick();
        Intent open = next(c);
        assertEquals(tid, open.getStringExtra("tid"));
        assertEquals(3, open.getIntExtra("floor", 0));
        // Deleting a favorite needs no confirmation: the list and the store empty at once.
        assertEquals("删除", longPress(row));
        assertTrue(TestServer.idleUntil(() -> c.adapter.getCount() == 0));
        assertTrue(Store.list(st.favorites, me).isEmpty());

        // Floor 1 of this topic is the user's own, so the comment list shows one row with its text
        // and opens the topic at floor 1.
        st.floors.put(tid, new ArrayList<>(List.of(Store.map("floornum", 0, "cid", "c0", "uid", t.get("uid"), "dateline", "1400000000", "content", "主楼"),
                Store.map("floornum", 1, "cid", "c1", "uid", me, "dateline", "1400000100", "content", "我的回复"))));
        Comment cm = Robolectric.buildActivity(Comment.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> cm.adapter != null && cm.adapter.getCount() == 1));
        View reply = cm.adapter.getView(0, null, cm.listView);
        assertEquals("我的回复", text(reply.findViewById(R.id.com_atet)));
        reply.performClick();
        Intent floor = next(cm);
        assertEquals(tid, floor.getStringExtra("tid"));
        assertEquals(1, floor.getIntExtra("floor", 0));
    }
}
