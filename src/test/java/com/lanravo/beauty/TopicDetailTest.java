/*
 * Drives TopicDetail, Reply and PictureViewer in Robolectric against the shared ApiServer. It
 * seeds topics, floors and pictures straight into the server's store, then checks both the screens
 * and the store. The helpers build data in the shape the server's endpoints store it, open a topic
 * by tid and floor, and find rows by the floor label the list shows. Work that the screens start
 * on other threads posts back to the main looper, so most checks go through TestServer.idleUntil.
 * The tall screen qualifier lets more list rows be laid out as children, which row() depends on.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.tencent.weibo.sdk.android.api.BaseAPI;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.Store;
import replacement.TopicApi;

/** The topic detail (TopicDetail) and the Reply screen, opened as the app opens them, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class TopicDetailTest {
    static ApiServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Clears the two static failure switches that the share test sets, so they do not carry over
     * into later tests.
     */
    @After
    public void resetStandIns() {
        com.weibo.sdk.android.net.a.fail = null;
        BaseAPI.fail = false;
    }

    /**
     * Adds a non-guest user with an empty face and zeroed bbtype and bbbirthday, and returns its
     * fresh id. No session is created, so the user can act as another person in a test.
     */
    static String user(String name) {
        synchronized (server.store) {
            String uid = server.store.newId();
            server.store.users.put(uid, Store.map("uid", uid, "nickname", name, "is_guest", "0", "face", "", "bbtype", "0", "bbbirthday", "0"));
            return uid;
        }
    }

    /** A signed-in member: a session and its cookie, as a login leaves them. */
    String signIn(String name) {
        String uid = user(name);
        // The session id is "s" followed by the uid, and the store maps it back to that user.
        server.store.sessions.put("s" + uid, uid);
        HomeTest.session(uid);
        // Records the uid in the app as the current user.
        Login.setUid(app, uid);
        return uid;
    }

    /** A topic in the first bang, as posting stores it. */
    static Map<String, Object> topic(String uid) {
        synchronized (server.store) {
            // Needs at least one bang in the store; every topic made here goes into the first one.
            String bid = (String) server.store.bangs.get(0).get("bid");
            Map<String, Object> t = Store.map("id", server.store.newId(), "uid", uid, "bid", bid, "dateline", "1700000000",
                    "title", "宝宝湿疹怎么办", "content", "求助<ef0001ef>", "picture", "", "width", "0", "height", "0", "comments", "0");
            // Inserted at index 0, so the newest topic heads the bang's list.
            Store.list(server.store.topics, bid).add(0, t);
            return t;
        }
    }

    /** A reply as the reply endpoint stores it. */
    static Map<String, Object> reply(Map<String, Object> t, String uid, String content, String picture) {
        synchronized (server.store) {
            // The floor number is the list's current size. Floor 0 is the topic itself, so the
            // first reply becomes floor 1, the second floor 2, and so on.
            List<Map<String, Object>> fl = TopicApi.floors(server.store, t);
            Map<String, Object> f = Store.map("floornum", fl.size(), "cid", server.store.newId(), "uid", uid, "dateline", "1700000100",
                    "content", content, "picture", picture, "width", "16", "height", "16", "quote", null, "client_time", "",
                    "likers", new ArrayList<String>());
            fl.add(f);
            return f;
        }
    }

    /** An uploaded picture, served back by the server. */
    static String picture() throws Exception {
        synchronized (server.store) {
            // Stores the app icon's bytes under a fresh /files/topic path and returns the full
            // URL, so the app can download the picture back. The relative path assumes the project
            // root is the working directory.
            String path = "/files/topic/" + server.store.newId() + ".png";
            server.store.files.put(path, Files.readAllBytes(Path.of("src/main/res/drawable/icon.png")));
            return ApiServer.BASE + path;
        }
    }

    TopicDetail open(Map<String, Object> t, int floor) throws InterruptedException {
        Intent i = new Intent(app, TopicDetail.class).putExtra("tid", (String) t.get("id")).putExtra("floor", floor);
        // Waits until the list is shown and holds at least one item, so callers can read
        // replyItems at once. If that never happens within the wait, the returned screen may still
        // be loading.
        TopicDetail d = Robolectric.buildActivity(TopicDetail.class, i).setup().get();
        TestServer.idleUntil(() -> d.commentList.getVisibility() == View.VISIBLE && !d.replyItems.isEmpty());
        return d;
    }

    /** The row of a floor, as the list shows it. */
    static View row(TopicDetail d, String floor) {
        // Idling first lets pending list updates reach the views. Floor 0 is labelled "楼主" and the
        // others "L" plus the number, e.g. "L12". Only rows now laid out as children are searched,
        // so a floor that is off screen ends in an AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        String label = "0".equals(floor) ? "楼主" : "L" + floor;
        for (int i = 0; i < d.commentList.getChildCount(); i++) {
            TextView ceng = d.commentList.getChildAt(i).findViewById(R.id.ceng_tv);
            if (ceng != null && label.contentEquals(ceng.getText())) return d.commentList.getChildAt(i);
        }
        throw new AssertionError("no row " + label);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<String> floors(TopicDetail d) {
        List<String> l = new ArrayList<>();
        // Reads the floornum of each loaded item in list order; the app holds them as strings such
        // as "0", "1", "2".
        for (Map<String, Object> m : d.replyItems) l.add((String) m.get("floornum"));
        return l;
    }

    static void tap(TopicDetail d, int id) throws InterruptedException {
        // The list is hidden while a page loads, so waiting for it to show again means the new
        // page is in place.
        d.findViewById(id).performClick();
        TestServer.idleUntil(() -> d.commentList.getVisibility() == View.VISIBLE);
    }

    /** The long-press menu of a floor; pick() runs one of its items. */
    static ContextMenu menu(View row) {
        ContextMenuBuilder m = new ContextMenuBuilder(row.getContext());
        // The menu comes from the row's status_layout, the view that carries the floor's
        // long-press menu.
        row.findViewById(R.id.status_layout).createContextMenu(m);
        return m;
    }

    static List<String> titles(ContextMenu m) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < m.size(); i++) l.add(m.getItem(i).getTitle().toString());
        return l;
    }

    /**
     * An unknown title gives index -1, and getItem then throws, so a missing item surfaces as an
     * error.
     */
    static void pick(ContextMenu m, String title) {
        ((MenuItemImpl) m.getItem(titles(m).indexOf(title))).invoke();
    }

    static void confirm() {
        // In these screens' dialogs the negative button is the one that agrees; the tests after it
        // expect the action to go through.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    static boolean toasted(String text) throws InterruptedException {
        // True once that text has appeared in any toast within about 10 s.
        return TestServer.idleUntil(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void openATopicWithItsRepliesQuotesAndBang() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        Map<String, Object> t = topic(me), r1 = reply(t, other, "同问", picture()), r2 = reply(t, me, "涂点药膏", "");
        // Turns floor 2 into a quote of floor 1, which the list renders as an "@L1 " prefix.
        r2.put("quote", Store.map("floornum", "1", "cid", r1.get("cid"), "content", "同问", "nickname", "阿花"));
        TopicDetail d = open(t, 0);
        assertEquals(List.of("0", "1", "2"), floors(d));
        // The header shows the bang's title, not the topic's.
        assertEquals(server.store.bangs.get(0).get("title"), ((TextView) d.findViewById(R.id.topic_title_tv)).getText().toString());
        View top = row(d, "0");
        assertEquals("小美", text(top, R.id.nickname_tv));
        assertTrue(text(top, R.id.date_tv).startsWith("求助"));
        // A floor without a picture hides content_layout; floor 1 has a picture, so its layout
        // shows.
        assertEquals(View.GONE, top.findViewById(R.id.content_layout).getVisibility());
        assertEquals("阿花", text(row(d, "1"), R.id.nickname_tv));
        assertEquals(View.VISIBLE, row(d, "1").findViewById(R.id.content_layout).getVisibility());
        assertEquals("@L1 涂点药膏", text(row(d, "2"), R.id.date_tv));
        // A single page of replies gives the page hint "1/1".
        assertEquals("1/1", d.replyHint.getText().toString());
        // the first-run guide goes once touched
        assertEquals(View.VISIBLE, d.topicGuide.getVisibility());
        // One ACTION_DOWN is enough to dismiss the guide and store "guide_topic" as true.
        d.topicGuide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, d.topicGuide.getVisibility());
        assertTrue(d.prefs.getBoolean("guide_topic", false));
    }

    @Test
    public void pageThroughRepliesOpeningOnAFloor() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(me);
        for (int i = 1; i <= 60; i++) reply(t, me, "第" + i + "楼", "");
        TopicDetail d = open(t, 57);
        assertEquals("51", floors(d).get(0));
        assertEquals("3/3", d.replyHint.getText().toString());
        // Going back from page 3 gives page 2: floors 26 to 50, 25 items.
        tap(d, R.id.topic_back_page_iv);
        assertEquals("26", floors(d).get(0));
        assertEquals(25, d.replyItems.size());
        tap(d, R.id.topic_home_page_iv);
        // Home gives page 1, the only page with 26 items, because it carries floor 0.
        assertEquals(26, d.replyItems.size());
        assertEquals("0", floors(d).get(0));
        tap(d, R.id.topic_next_page_iv);
        assertEquals("26", floors(d).get(0));
        tap(d, R.id.topic_end_page_iv);
        assertEquals("51", floors(d).get(0));
        // The seek bar counts pages from 0, so page 3 is progress 2.
        assertEquals(2, d.pageSeekBar.getProgress());
        // the last page: no next page, no footer
        d.findViewById(R.id.topic_next_page_iv).performClick();
        // Next on the last page loads nothing: the list stays visible and gets no load-more
        // footer.
        assertEquals(View.VISIBLE, d.commentList.getVisibility());
        assertEquals(0, d.commentList.getFooterViewsCount());
        // pulling down gives the page before
        long now = SystemClock.uptimeMillis();
        // A down near the top, a 445 px move downward and an up form a pull-down, which loads the
        // page before the current one.
        d.commentList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        d.commentList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 450, 0));
        d.commentList.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 450, 0));
        TestServer.idleUntil(() -> d.commentList.getVisibility() == View.VISIBLE && "26".equals(floors(d).get(0)));
        assertEquals("26", floors(d).get(0));
        // currentPage counts from 1, unlike the seek bar, so it reads 2 here.
        assertEquals(2, d.currentPage);
    }

    static void sort(TopicDetail d, int item) throws InterruptedException {
        // The sort control opens a popup held in the emojiPopup field. Its items are 0 for all, 1
        // for pictures only and 2 for the poster's own.
        d.findViewById(R.id.sort_rl).performClick();
        ListView list = d.emojiPopup.getContentView().findViewById(R.id.sort_list);
        list.performItemClick(null, item, item);
        TestServer.idleUntil(() -> d.commentList.getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterRepliesWithPicturesOrThePostersOwn() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        Map<String, Object> t = topic(me);
        // Floor 1 is by another user with a picture, floor 2 by the poster, and floor 3 by another
        // user without a picture.
        reply(t, other, "看图", picture());
        reply(t, me, "楼主补充", "");
        reply(t, other, "路过", "");
        TopicDetail d = open(t, 0);
        assertEquals(4, d.replyItems.size());
        sort(d, 1);
        // Floor 0 stays under every filter. The picture filter keeps floor 1 and changes the page
        // indicator's text.
        assertEquals(List.of("0", "1"), floors(d));
        assertEquals("只看图片", d.pageIndicator.getText().toString());
        sort(d, 2);
        // The poster filter keeps floor 2, written by the topic's author.
        assertEquals(List.of("0", "2"), floors(d));
        sort(d, 0);
        assertEquals(List.of("0", "1", "2", "3"), floors(d));
    }

    @Test
    public void likeAndUnlikeAReply() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        Map<String, Object> t = topic(other), f = reply(t, other, "看我家宝宝", picture());
        TopicDetail d = open(t, 0);
        // Tapping the picture on floor 1 toggles the like: the server adds the current user to
        // likers and the row's count becomes "1". A second tap removes it again.
        row(d, "1").findViewById(R.id.loading_image).performClick();
        TestServer.idleUntil(() -> "1".equals(d.replyItems.get(1).get("is_like")));
        assertEquals(List.of(me), f.get("likers"));
        assertEquals("1", text(row(d, "1"), R.id.comment_count_view2));
        row(d, "1").findViewById(R.id.loading_image).performClick();
        TestServer.idleUntil(() -> "0".equals(d.replyItems.get(1).get("is_like")));
        assertEquals(List.of(), f.get("likers"));
        assertEquals("0", text(row(d, "1"), R.id.comment_count_view2));
    }

    @Test
    public void copyReportAndMarkAnotherUsersReply() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tourist_binding", true).commit();
        Map<String, Object> t = topic(other), f = reply(t, other, "广告", "");
        TopicDetail d = open(t, 0);
        // Another user's floor offers copy, share, report and mark, with no delete item.
        assertEquals(List.of("复制", "分享", "举报", "标记"), titles(menu(row(d, "1"))));
        pick(menu(row(d, "1")), "复制");
        // Copy puts the floor's text on the clipboard.
        assertEquals("广告", ((ClipboardManager) app.getSystemService("clipboard")).getText().toString());
        pick(menu(row(d, "1")), "举报");
        // Report asks first. Confirming sends it, and the server's last report holds the current
        // uid and the floor's cid.
        confirm();
        assertTrue(toasted("举报成功"));
        Map<String, Object> report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(List.of(me, f.get("cid")), List.of(report.get("uid"), report.get("cid")));
        // Mark stores a favorite for the current user that points at the topic id and floor "1".
        // It also notifies the floor's author with dotype 14.
        pick(menu(row(d, "1")), "标记");
        assertTrue(toasted("标记成功"));
        Map<String, Object> fav = Store.list(server.store.favorites, me).get(0);
        assertEquals(List.of(t.get("id"), "1"), List.of(fav.get("foreignid"), fav.get("floornum")));
        assertEquals(14, Store.list(server.store.notifies, other).get(0).get("dotype"));
    }

    @Test
    public void deleteOwnReplyThenOwnTopic() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(me), f = reply(t, me, "写错了", "");
        TopicDetail d = open(t, 0);
        // The user's own floor offers delete instead of report and mark.
        assertEquals(List.of("复制", "分享", "删除"), titles(menu(row(d, "1"))));
        pick(menu(row(d, "1")), "删除");
        confirm();
        // Deleting a reply keeps its floor: the server and the row both replace the text with
        // "该回复已被删除".
        TestServer.idleUntil(() -> "该回复已被删除".equals(text(row(d, "1"), R.id.date_tv)));
        assertEquals("该回复已被删除", text(row(d, "1"), R.id.date_tv));
        assertEquals("该回复已被删除", f.get("content"));

        // Deleting floor 0 removes the whole topic, after a confirmation with its own message.
        pick(menu(row(d, "0")), "删除");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除这个话题?", shadowOf(ask).getMessage().toString());
        confirm();
        TestServer.idleUntil(d::isFinishing);
        assertTrue(d.isFinishing());
        // After the topic is deleted, the screen finishes and its last broadcast is
        // "refresh_topic_list".
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("refresh_topic_list", sent.get(sent.size() - 1).getAction());
        assertFalse(Store.list(server.store.topics, (String) t.get("bid")).contains(t));
    }

    @Test
    public void theServerRefusesToDeleteAnotherUsersReply() throws Exception {
        signIn("小美");
        String other = user("阿花");
        Map<String, Object> t = topic(other), f = reply(t, other, "别删我", "");
        TopicDetail d = open(t, 0);
        // Another user's floor has no delete item, so deleteComment is called directly, off the
        // main thread. The server's refusal reaches a toast.
        new Thread(() -> d.deleteComment(1, (String) t.get("id"), (String) f.get("cid"))).start();
        assertTrue(toasted("只能删除自己的回复"));
        // The floor's text in the store is unchanged.
        assertEquals("别删我", f.get("content"));
    }

    @Test
    public void replyInlineToAFloorWithEmojiAndPhoto() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        Map<String, Object> t = topic(other), f = reply(t, other, "有人用过吗", "");
        TopicDetail d = open(t, 0);
        // Sending with an empty box is refused with a toast.
        d.findViewById(R.id.topic_reply_send_btn).performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());

        // Tapping a floor's footer aims the reply at that floor, shown in the hint as "回复L1".
        row(d, "1").findViewById(R.id.footer_layout).performClick();
        assertEquals("回复L1", d.replyEditText.getHint().toString());
        d.replyEditText.setText("用过");
        // Puts the cursor after the two typed characters, where the emoji is inserted.
        d.replyEditText.setSelection(2);
        d.findViewById(R.id.topic_reply_emoji_btn).performClick();
        // Lets the emoji panel's show step run before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, d.emojiContainer.getVisibility());
        // the pager adds each page in front: its last child is the first page
        View first = d.emojiContainer.getChildAt(d.emojiContainer.getChildCount() - 1);
        ((GridView) first.findViewById(R.id.smallGrid)).performItemClick(null, 0, 0);
        // Grid item 0 inserts the code "<ef0000ef>" as text into the box, so the sent content
        // carries that code.
        assertEquals("用过<ef0000ef>", d.replyEditText.getText().toString());

        // The app's ACTION_PICK is answered with a file Uri that points to a copy of the icon in
        // the cache directory.
        File png = new File(app.getCacheDir(), "photo.png");
        Files.copy(Path.of("src/main/res/drawable/icon.png"), png.toPath());
        d.findViewById(R.id.topic_reply_pic_btn).performClick();
        d.findViewById(R.id.select_pic_from_album_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        d.findViewById(R.id.topic_reply_send_btn).performClick();
        // Three items means floors 0 and 1 plus the new floor 2 after the reload.
        TestServer.idleUntil(() -> d.replyItems.size() == 3 && d.commentList.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("回复成功"));
        assertEquals("", d.replyEditText.getText().toString());
        // After sending, the box clears and the reply target falls back to the topic, with the
        // hint "回复楼主".
        assertEquals("回复楼主", d.replyEditText.getHint().toString());
        Map<String, Object> mine = TopicApi.floors(server.store, t).get(2);
        // The stored floor quotes floor 1 through its cid and carries an uploaded picture.
        assertEquals(List.of(me, "用过<ef0000ef>", f.get("cid")), List.of(mine.get("uid"), mine.get("content"), ((Map) mine.get("quote")).get("cid")));
        assertFalse(((String) mine.get("picture")).isEmpty());
        // The row renders the emoji code as an image span, which shows in getText as the object
        // replacement character U+FFFC.
        assertEquals("@L1 用过\uFFFC", text(row(d, "2"), R.id.date_tv));
        // The other user wrote both the topic and floor 1, and gets a notification with dotype 2.
        assertEquals(2, Store.list(server.store.notifies, other).get(0).get("dotype"));
    }

    @Test
    public void theReplyScreenSendsOverHttpsAndTheTopicReloads() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(me);
        TopicDetail d = open(t, 0);
        // The voice button opens the Reply screen for this topic id.
        d.findViewById(R.id.topic_reply_voice_btn).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(List.of(Reply.class.getName(), t.get("id")), List.of(i.getComponent().getClassName(), i.getStringExtra("tid")));
        Reply r = Robolectric.buildActivity(Reply.class, i).setup().get();
        r.findViewById(R.id.newsend_button).performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        r.contentEdit.setText("语音回复");
        r.findViewById(R.id.newsend_button).performClick();
        // A successful send finishes Reply, and TopicDetail reloads to show the new floor 1.
        TestServer.idleUntil(r::isFinishing);
        assertTrue(ShadowToast.showedToast("回复成功"));
        assertEquals("语音回复", TopicApi.floors(server.store, t).get(1).get("content"));
        TestServer.idleUntil(() -> d.replyItems.size() == 2);
        assertEquals(List.of("0", "1"), floors(d));
    }

    @Test
    public void aRefusedReplyIsSentAgainFromTheSameScreen() throws Exception {
        String me = signIn("小美");
        Map<String, Object> t = topic(me);
        TopicDetail d = open(t, 0);
        d.findViewById(R.id.topic_reply_voice_btn).performClick();
        Reply r = Robolectric.buildActivity(Reply.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // Removing the topic from its bang makes the server refuse the reply with "话题不存在或已被删除".
        // Putting it back and pressing send again on the same screen succeeds, with the text still
        // in the box.
        List<Map<String, Object>> bang = Store.list(server.store.topics, (String) t.get("bid"));
        bang.remove(t);
        r.contentEdit.setText("再发一次");
        r.findViewById(R.id.newsend_button).performClick();
        assertTrue(TestServer.idleUntil(() -> ShadowToast.showedToast("话题不存在或已被删除")));
        bang.add(0, t);
        r.findViewById(R.id.newsend_button).performClick();
        TestServer.idleUntil(r::isFinishing);
        assertTrue(ShadowToast.showedToast("回复成功"));
        assertEquals("再发一次", TopicApi.floors(server.store, t).get(1).get("content"));
    }

    @Test
    public void quotePictureAvatarAndBangTaps() throws Exception {
        String me = signIn("小美"), other = user("阿花");
        Map<String, Object> t = topic(me), r1 = reply(t, other, "原话", picture()), r2 = reply(t, me, "回你", "");
        r2.put("quote", Store.map("floornum", "1", "cid", r1.get("cid"), "content", "原话", "nickname", "阿花"));
        TopicDetail d = open(t, 0);
        // The quote prefix is a ClickableSpan at the start of the text. Clicking it opens a popup
        // with the quoted author in brackets, followed by the quoted text.
        TextView quoted = row(d, "2").findViewById(R.id.date_tv);
        ((Spanned) quoted.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(quoted);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals("【阿花】原话", text(popup.getContentView(), R.id.quote));

        // The picture on floor 1 opens PictureViewer with its URL, the avatar opens UserActivity
        // for its author, and the top bar opens Topic_list for the topic's bid.
        row(d, "1").findViewById(R.id.badge_view).performClick();
        Intent viewer = shadowOf(d).getNextStartedActivity();
        assertEquals(List.of(PictureViewer.class.getName(), r1.get("picture")),
                List.of(viewer.getComponent().getClassName(), viewer.getStringExtra("url")));
        row(d, "1").findViewById(R.id.topic_avatar).performClick();
        Intent user = shadowOf(d).getNextStartedActivity();
        assertEquals(List.of(UserActivity.class.getName(), other), List.of(user.getComponent().getClassName(), user.getStringExtra("uid")));
        d.findViewById(R.id.topic_detail_top_rl).performClick();
        Intent bang = shadowOf(d).getNextStartedActivity();
        assertEquals(List.of(Topic_list.class.getName(), t.get("bid")), List.of(bang.getComponent().getClassName(), bang.getStringExtra("bid")));
    }

    @Test
    public void thePictureViewerSavesAndClosesOnATap() throws Exception {
        String url = picture();
        PictureViewer v = Robolectric.buildActivity(PictureViewer.class, new Intent().putExtra("url", url)).setup().get();
        // The image is fetched in the background, so the viewer is polled until it shows.
        TestServer.idleUntil(() -> v.imageViewer.getVisibility() == View.VISIBLE);
        // A long press shows the save controls. Saving writes one non-empty file under beauty/save
        // on external storage, which must start empty for the count of 1 to hold.
        v.imageViewer.performLongClick();
        assertEquals(View.VISIBLE, v.controlLayout.getVisibility());
        v.findViewById(R.id.saveButton).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "beauty/save").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        long now = SystemClock.uptimeMillis();
        // A short tap, down then up at the same point, closes the viewer once 500 ms of virtual
        // time have passed.
        v.imageViewer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.imageViewer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(v.isFinishing());

        // A URL the store has no file for fails to load: the viewer toasts "图片加载失败" and finishes.
        PictureViewer missing = Robolectric.buildActivity(PictureViewer.class, new Intent().putExtra("url", url + ".gone")).setup().get();
        assertTrue(TestServer.idleUntil(missing::isFinishing));
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareToSinaQzoneAndTencentWeibo() throws Exception {
        String me = signIn("小美");
        TopicDetail d = open(topic(me), 0);
        // The share button shows the panel. Each of the three targets then posts and toasts its
        // success text.
        d.findViewById(R.id.topic_share_btn).performClick();
        assertEquals(View.VISIBLE, d.sharePanel.getVisibility());
        d.findViewById(R.id.share_sina_iv).performClick();
        assertTrue(toasted("分享成功，去你绑定的新浪微博看看吧！"));
        d.findViewById(R.id.share_qq_iv).performClick();
        assertTrue(toasted("分享到QQ空间成功"));
        d.findViewById(R.id.share_wechat_iv).performClick();
        assertTrue(toasted("分享到腾讯微博成功"));
        // once bound, a repeated post is refused by Sina and a failed Tencent Weibo post is told
        com.weibo.sdk.android.net.a.fail = new com.weibo.sdk.android.j("repeated", 400);
        // With both switches set, share_sina_iv gets the repeated-content message and
        // share_wechat_iv gets "分享失败". The @After method clears the switches.
        BaseAPI.fail = true;
        d.findViewById(R.id.share_sina_iv).performClick();
        assertTrue(toasted("分享失败，相同内容短时间内不能分享，请稍候再试吧。"));
        d.findViewById(R.id.share_wechat_iv).performClick();
        assertTrue(toasted("分享失败"));
    }

    @Test
    public void withoutASessionTheTopicSendsToLogin() throws Exception {
        // A fresh, empty cookie store means no session cookie goes with the request. The screen
        // toasts the not-logged-in text, starts Login and finishes.
        Login.cookieStore = new BasicCookieStore();
        Map<String, Object> t = topic(user("阿花"));
        // No floor extra is given here.
        TopicDetail d = Robolectric.buildActivity(TopicDetail.class, new Intent().putExtra("tid", (String) t.get("id"))).setup().get();
        Intent login = TestServer.nextStarted();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("没有登录或登录超时", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
    }
}
