/*
 * Robolectric tests that drive the home tab, the bangs tab and a bang's topic list against the
 * ApiServer that TestServer.start returns. Each test seeds the server's store under its lock with
 * helpers that add a signed-in member, topics and banners. It then builds MainTab or the screen
 * itself and waits with TestServer.idleUntil for the loads to finish. Navigation is checked
 * through the intents TestServer.nextStarted hands back, in the order the clicks started them.
 * Login.cookieStore is a static shared by every test, so each test sets its own session first;
 * LetterTest reuses signIn, session and tab.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.lanravo.model.Topic;
import com.lanravo.utils.SessionHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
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

/** Home feed with banners, post button and update prompt; my bangs; a bang's topic list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by startServer here, and also by LetterTest's startServer, because the helpers below
     * read this field.
     */
    static ApiServer server;

    /**
     * Runs once per class, so data one test adds stays in the store for later tests unless it
     * removes it, as the finally blocks do.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A member with a session on the server and its cookie in Login's store, as a login leaves them. */
    static String signIn() {
        String uid;
        // The id, the user and the session are added under one lock, so other code synchronizing
        // on the store sees all three or none.
        synchronized (server.store) {
            uid = server.store.newId();
            // A non-guest user whose nickname is 小美 followed by the uid; LetterTest compares the
            // letters list against that nickname.
            server.store.users.put(uid, Store.map("uid", uid, "nickname", "小美" + uid, "is_guest", "0", "face", "",
                    "bbtype", "0", "bbbirthday", "0"));
            // The session key is "s" plus the uid, the same value session puts in the sid cookie,
            // e.g. uid 17 gives s17.
            server.store.sessions.put("s" + uid, uid);
        }
        return session(uid);
    }

    /** Puts uid's session cookie in Login's store: the app is now signed in as uid. */
    static String session(String uid) {
        BasicClientCookie c = new BasicClientCookie("sid", "s" + uid);
        // Domain and path decide which requests the cookie store attaches this cookie to.
        c.setDomain("api.app.example");
        c.setPath("/");
        // A fresh store drops cookies left by an earlier test, so only this sid is sent.
        Login.cookieStore = new BasicCookieStore();
        Login.cookieStore.addCookie(c);
        return uid;
    }

    /**
     * Adds a topic by uid to bang bid and returns its map, so a test can edit it or remove it
     * later; dateline is seconds kept as a string.
     */
    static Map<String, Object> topic(String bid, String uid, String title, long dateline, String comments) {
        Map<String, Object> t;
        synchronized (server.store) {
            t = Store.map("id", server.store.newId(), "uid", uid, "bid", bid, "dateline", "" + dateline, "title", title,
                    "picture", "", "thumbnails", List.of(), "favorites", "0", "comments", comments);
            // Inserting at index 0 puts the newest helper call first in the bang's stored list.
            Store.list(server.store.topics, bid).add(0, t);
        }
        return t;
    }

    /** The screen of MainTab's tab index, which its group starts, as the user reaches it. */
    static Activity tab(int index) {
        // setup() takes MainTab through create, start and resume, so its tab groups exist before
        // the tab is switched.
        MainTab main = Robolectric.buildActivity(MainTab.class).setup().get();
        main.getTabHost().setCurrentTab(index);
        // Each tab holds an ActivityGroup, and that group's current activity is the screen the
        // test drives.
        return ((ActivityGroup) main.getCurrentActivity()).getCurrentActivity();
    }

    static HomePage_Activity home() {
        return (HomePage_Activity) tab(0);
    }

    static Intent started() throws InterruptedException {
        return TestServer.nextStarted();
    }

    @Test
    public void homeShowsFeedAndBannersAndThePostButtonAsksAGuestToLogIn() throws Exception {
        String uid = signIn();
        // 1000 s in the future, so these topics sort ahead of any that earlier tests left behind.
        long now = System.currentTimeMillis() / 1000 + 1000;
        // The first topic is newer with 1 comment and the second older with 999, so each one heads
        // a different list below.
        topic("101", uid, "新手护肤第一步", now, "1");
        topic("102", uid, "热门的彩妆试色", now - 10, "999");
        synchronized (server.store) {
            // Clearing first makes these two the only banners, which the two dots assert.
            server.store.banners.clear();
            server.store.banners.add(Store.map("id", "1", "title", "话题", "pic", "", "type", "1", "tid", "4242", "url", ""));
            server.store.banners.add(Store.map("id", "2", "title", "活动", "pic", "", "type", "3", "tid", "", "url", "http://www.example.com/a"));
        }
        HomePage_Activity home = home();
        // Both the feed adapter and the banner views are built asynchronously, so the wait covers
        // both.
        TestServer.idleUntil(() -> home.topicAdapter != null && home.bannerViews != null);
        assertEquals("新手护肤第一步", ((Topic) home.firstTopics.get(0)).getTitle().toString());
        // One dot per banner.
        assertEquals(2, home.dotViews.size());

        ((android.view.View) home.bannerViews.get(0)).performClick();
        // The type 1 banner opens TopicDetail with its tid.
        Intent i = started();
        assertEquals(TopicDetail.class.getName(), i.getComponent().getClassName());
        assertEquals("4242", i.getStringExtra("tid"));
        ((android.view.View) home.bannerViews.get(1)).performClick();
        // The type 3 banner starts an intent whose data is its url.
        assertEquals("http://www.example.com/a", started().getDataString());

        // The hot tab loads the second list, which the topic with 999 comments heads even though
        // it is older.
        home.findViewById(R.id.tab_hot).performClick();
        TestServer.idleUntil(() -> home.listAdapter != null);
        assertEquals("热门的彩妆试色", ((Topic) home.secondTopics.get(0)).getTitle().toString());

        // With tourist_binding unset, the post button sends to Login with showBack set.
        home.findViewById(R.id.edit).performClick();
        i = started();
        assertEquals(Login.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("showBack", false));
        // After tourist_binding is set and onResume runs, the same button opens Release with an
        // empty bid.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("tourist_binding", true).commit();
        home.onResume();
        home.findViewById(R.id.edit).performClick();
        i = started();
        assertEquals(Release.class.getName(), i.getComponent().getClassName());
        assertEquals("", i.getStringExtra("bid"));
    }

    @Test
    public void aRowRecycledBeforeItsAvatarArrivesKeepsItsNewTopic() throws Exception {
        // other has a face URL that the store's files serve; the signed-in member has none.
        String uid = signIn(), other, face = ApiServer.BASE + "/files/face/home.png";
        synchronized (server.store) {
            other = server.store.newId();
            server.store.users.put(other, Store.map("uid", other, "nickname", "小林", "is_guest", "0", "face", face, "bbtype", "0", "bbbirthday", "0"));
            server.store.files.put("/files/face/home.png", UserTest.picture("png"));
        }
        long now = System.currentTimeMillis() / 1000 + 5000; // first in both lists
        // Row 0 has an avatar and row 1 has none; their high comment counts also put them first in
        // the hot list.
        List<Map<String, Object>> shown = List.of(topic("101", other, "有头像", now, "5000"), topic("101", uid, "没头像", now - 1, "4000"));
        // The finally removes both topics, so later tests' lists don't start with them.
        try {
            HomePage_Activity home = home();
            home.findViewById(R.id.tab_hot).performClick();
            assertTrue(TestServer.idleUntil(() -> home.topicAdapter != null && home.listAdapter != null));
            SessionHelper images = MainTab.getSessionHelper(home);
            // The same recycling check runs on the feed adapter and then on the hot adapter.
            for (BaseAdapter list : List.of(home.topicAdapter, home.listAdapter)) {
                // Waits until loadBitmap returns a bitmap, which proves the avatar can be loaded.
                assertTrue(TestServer.idleUntil(() -> images.loadBitmap(face, face, (b, k, u) -> {}, false) != null));
                images.clearCache(); // the avatar is loaded again, through the row's callback
                View row = list.getView(0, null, null);
                list.getView(1, row, null); // scrolled: the row now shows the topic without an avatar
                View avatar = row.findViewById(list == home.topicAdapter ? R.id.avatar_user_topic_item_tv : R.id.topic_avatar_image);
                // The background after rebinding is the placeholder for a topic without an avatar.
                Drawable placeholder = avatar.getBackground();
                // Once row 0's avatar load ends and its main-thread callback runs, the recycled
                // row must still show the placeholder, not the late image.
                assertTrue(TestServer.idleUntil(() -> !images.isLoading(face)));
                shadowOf(Looper.getMainLooper()).idle();
                assertSame(placeholder, avatar.getBackground());
            }
        } finally {
            synchronized (server.store) {
                Store.list(server.store.topics, "101").removeAll(shown);
            }
        }
    }

    @Test
    public void theUpdatePromptDownloadsTheApkAndStartsItsInstall() throws Exception {
        signIn();
        // A version newer than the installed one makes the home show the update prompt.
        server.setLatestVersion("9.9", "新的版本");
        try {
            home();
            // Moves the main looper's clock 1100 ms on, so delayed work posted when the home
            // starts runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // The prompt's message ends with the server's release notes.
            assertTrue(shadowOf(prompt).getMessage().toString().endsWith("新的版本"));
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent install = started();
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The downloaded file holds exactly what the server serves for version 9.9.
            assertEquals("replacement APK of version 9.9\n", Files.readString(apk.toPath()));

            Intent showPrompt = new Intent("show_update_dialog");
            // Receivers for show_update_dialog are counted before another home is created and
            // destroyed; an unchanged count means destroy undid what create registered.
            int listening = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(showPrompt).size();
            Robolectric.buildActivity(HomePage_Activity.class).setup().destroy(); // a home that closes stops listening
            assertEquals(listening, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(showPrompt).size());
        } finally {
            // Restores 1.0 for the other tests, even after a failed assertion.
            server.setLatestVersion("1.0", "修复了一些问题");
        }
    }

    @Test
    public void myBangsOpenTheirTopicListAndTheSearch() throws Exception {
        signIn();
        Bang_Activity bangs = (Bang_Activity) tab(1);
        GridView grid = bangs.findViewById(R.id.bang_gridview);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        // One grid cell per bang in the store.
        assertEquals(server.store.bangs.size(), grid.getAdapter().getCount());
        // getView with a null convertView builds the cell for index 1, and clicking it opens
        // Topic_list with that bang's bid.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent i = started();
        assertEquals(Topic_list.class.getName(), i.getComponent().getClassName());
        assertEquals(server.store.bangs.get(1).get("bid"), i.getStringExtra("bid"));
        bangs.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aBangsTopicListSortsPagesReloadsAndOpensTopics() throws Exception {
        String uid = signIn();
        synchronized (server.store) {
            // Bang 199 gives the list a name and a description to show.
            server.store.bangs.add(Store.map("bid", "199", "title", "测试小组", "shortdesc", "只为测试", "bpic", ""));
        }
        // A fixed base time keeps these topics' order independent of the clock.
        long t0 = 1_600_000_000L;
        Map<String, Object> old = topic("199", uid, "老帖新回复", t0, "2");
        // old has the smallest dateline but a lastpost of t0+1000, later than any other topic's
        // t0+25 at most.
        old.put("lastpost", "" + (t0 + 1000));
        // 25 more topics, dated t0+1 to t0+25, make 26 in the bang, one more than the 25 the first
        // page holds.
        for (int n = 1; n <= 25; n++) topic("199", uid, "帖子" + n, t0 + n, "0");
        Topic_list list = Robolectric.buildActivity(Topic_list.class, new Intent().putExtra("bid", "199")).setup().get();
        TestServer.idleUntil(() -> list.topics.size() == 25 && list.bangInfo != null);
        assertEquals("测试小组", list.nameView.getText().toString());
        // 26 equals the topics in the bang, and 28 equals those plus old's 2 comments.
        assertEquals("28", list.postsView.getText().toString());
        assertEquals("26", list.timeView.getText().toString());
        // old heads the default order, so that order follows lastpost rather than dateline.
        assertEquals("老帖新回复", ((Map) list.topics.get(0)).get("raw_title"));
        // The footer stays while another page may follow.
        assertEquals(1, list.listView.getFooterViewsCount());

        // the 26th topic went away meanwhile: the next page is past the end and the footer goes
        synchronized (server.store) {
            Store.list(server.store.topics, "199").removeIf(t -> "帖子1".equals(t.get("title")));
        }
        // Selecting the last row and then reporting scroll state 0 (idle) is what triggers the
        // next page load.
        list.listView.setSelection(list.listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(list.listView).getOnScrollListener().onScrollStateChanged(list.listView, 0);
        // The page comes back empty, so loading ends and the footer is removed, leaving 25 topics.
        TestServer.idleUntil(() -> !list.isLoadingMore && list.listView.getFooterViewsCount() == 0);
        assertEquals(25, list.topics.size());
        assertEquals(0, list.listView.getFooterViewsCount());

        list.findViewById(R.id.sortAnchor).performClick();
        ListView sort = list.sortPopup.getContentView().findViewById(R.id.list);
        // Sort item 1 orders by posting time: 帖子25 has the latest dateline, t0+25, and the label
        // turns to 最新发表.
        sort.performItemClick(null, 1, 1);
        TestServer.idleUntil(() -> "帖子25".equals(((Map) list.topics.get(0)).get("raw_title")));
        assertEquals("最新发表", list.sortText.getText().toString());

        // Dated now, so it is newer than every other topic in the bang.
        topic("199", uid, "刚发的帖子", System.currentTimeMillis() / 1000, "0");
        // The broadcast reloads the open list without starting a new activity.
        list.sendBroadcast(new Intent("refresh_topic_list"));
        TestServer.idleUntil(() -> "刚发的帖子".equals(((Map) list.topics.get(0)).get("raw_title")));

        list.topicAdapter.getView(0, null, list.listView).performClick();
        Intent i = started();
        assertEquals(TopicDetail.class.getName(), i.getComponent().getClassName());
        // The opened tid is the tid of the first row.
        assertEquals(((Map) list.topics.get(0)).get("tid"), i.getStringExtra("tid"));
        list.findViewById(R.id.button2).performClick();
        assertEquals(Login.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void withoutASessionTheHomeSendsToLogin() throws Exception {
        // An empty cookie store means no session: the home opens Login and shows the not-logged-in
        // toast.
        Login.cookieStore = new BasicCookieStore();
        home();
        Intent i = started();
        assertEquals(Login.class.getName(), i.getComponent().getClassName());
        assertEquals("没有登录或登录超时", ShadowToast.getTextOfLatestToast());
    }
}
