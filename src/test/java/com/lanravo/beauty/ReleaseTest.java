/*
 * Drives the post screen (Release) end to end against an ApiServer started once per class. Most
 * tests sign a member in with signIn, open Release with a "bid" extra, click views by id, and then
 * check the outcome in the server's Store, in the toasts shown, or in the intents the screen
 * starts. Store reads in posted lock the store, since the server fills it off the test thread.
 * RecognizerDialog.text is static, so resetSpeech clears it after each test to keep one test's
 * speech text from reaching the next.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.ui.RecognizerDialog;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.StoragePaths;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.http.impl.client.BasicCookieStore;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.Store;

/** Posting a new topic: Release as home and a bang's list open it, ChooseBangFlag, the sync and leaving. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    static ApiServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void resetSpeech() {
        RecognizerDialog.text = null;
    }

    /** A signed-in member: a session on the server and its cookie in Login's store, as a login leaves them. */
    static String signIn() {
        // Each member gets a fresh id, and the session key is "s" plus that id; with an id of 7,
        // the session is "s7" and the nickname is 小美 followed by 7.
        String uid = server.store.newId();
        server.store.users.put(uid, Store.map("uid", uid, "nickname", "小美" + uid, "is_guest", "0", "face", "", "bbtype", "0",
                "bbbirthday", "0"));
        server.store.sessions.put("s" + uid, uid);
        HomeTest.session(uid);
        return uid;
    }

    /**
     * setup() takes the activity through create, start and resume; an empty bid means no bang is
     * given, which sends the post through ChooseBangFlag.
     */
    static Release open(String bid) {
        return Robolectric.buildActivity(Release.class, new Intent().putExtra("bid", bid)).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * A one-element array lets the lambda hand back the match; when several topics share the title
     * the last one wins, and the result stays null if none is found.
     */
    static Map<String, Object> posted(String bid, String title) throws InterruptedException {
        Map<String, Object>[] t = new Map[1];
        TestServer.idleUntil(() -> {
            // Locked on the store because the server adds topics to it from its own thread.
            synchronized (server.store) {
                for (Map<String, Object> m : Store.list(server.store.topics, bid))
                    if (title.equals(m.get("title"))) t[0] = m;
            }
            return t[0] != null;
        });
        return t[0];
    }

    @Test
    public void writeATopicWithEmojiVoiceTagBangAndPhoto() throws Exception {
        String uid = signIn();
        Release r = open("");
        // Waits until Release has loaded every bang in the store, so ChooseBangFlag later receives
        // the full list.
        TestServer.idleUntil(() -> r.myBangs.size() == server.store.bangs.size());
        EditText title = r.findViewById(R.id.input_title_et), content = r.findViewById(R.id.input_content_et);
        // Focus decides where the recognized text goes: with the title focused, "第一天" is appended
        // to it, giving "我的护肤日记第一天" as checked below.
        title.requestFocus();
        title.setText("我的护肤日记");
        RecognizerDialog.text = "第一天";
        click(r, R.id.vocie_btn);
        shadowOf(Looper.getMainLooper()).idle();
        content.requestFocus();
        content.setText("今天用了新面膜");
        // The caret goes to the end so the chosen face is inserted after the text, producing a tag
        // of four digits between "ef" markers.
        content.setSelection(content.length());
        click(r, R.id.expression_btn);
        // Lets delayed main-looper work run so the face panel is shown before its grid is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, r.panelTopics.getVisibility());
        GridView faces = r.findViewById(R.id.release_vp).findViewById(R.id.smallGrid);
        faces.performItemClick(null, 0, 0);
        assertEquals("我的护肤日记第一天", title.getText().toString());
        assertTrue(content.getText().toString().matches("今天用了新面膜<ef\\d{4}ef>"));

        click(r, R.id.tag_tv);
        // The tag list opens as a dialog; its item at index 1 sets the tag text to "分享", which the
        // posted topic also carries.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享", ((TextView) r.findViewById(R.id.tag_tv)).getText().toString());

        File png = new File(app.getCacheDir(), "face.png");
        // A 40 by 30 image, so the posted topic's width reads "40".
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        click(r, R.id.pic_btn);
        click(r, R.id.gallery_button);
        ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result carries a file Uri to the image, as a gallery would return it.
        shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(View.VISIBLE, r.findViewById(R.id.release_pic_iv).getVisibility());

        // no bang given: the post goes through ChooseBangFlag
        click(r, R.id.top_right);
        // With no bang given, confirming opens ChooseBangFlag for a result instead of posting.
        ShadowActivity.IntentForResult choose = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(ChooseBangFlag.class.getName(), choose.intent.getComponent().getClassName());
        ChooseBangFlag c = Robolectric.buildActivity(ChooseBangFlag.class, choose.intent).setup().get();
        // Choosing grid item 1 must return the bid of the store's second bang.
        c.adapter.getView(1, null, c.gridView).performClick();
        click(c, R.id.top_right);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        String bid = shadowOf(c).getResultIntent().getStringExtra("bid");
        assertEquals(server.store.bangs.get(1).get("bid"), bid);
        // Handing the chosen bid back to Release is what starts the post.
        shadowOf(r).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());

        Map<String, Object> t = posted(bid, "我的护肤日记第一天");
        assertNotNull(t);
        assertEquals(uid, t.get("uid"));
        assertEquals(content.getText().toString(), t.get("content"));
        assertEquals("分享", t.get("tag"));
        assertEquals("40", t.get("width"));
        // the bang was chosen here: its list opens as the screen closes
        assertTrue(TestServer.idleUntil(r::isFinishing));
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(Topic_list.class.getName(), list.getComponent().getClassName());
        assertEquals(bid, list.getStringExtra("bid"));
    }

    @Test
    public void postFromABangShowsInItsListAndOpens() throws Exception {
        signIn();
        String bid = (String) server.store.bangs.get(0).get("bid");
        Topic_list list = Robolectric.buildActivity(Topic_list.class, new Intent().putExtra("bid", bid)).setup().get();
        TestServer.idleUntil(() -> list.bangInfo != null && list.topicAdapter != null); // its first load is in
        Release r = open(bid);
        EditText title = r.findViewById(R.id.input_title_et);
        ((EditText) r.findViewById(R.id.input_content_et)).setText("求推荐保湿的面霜");
        // Confirming with an empty title shows the title toast, hides the loading panel again and
        // leaves the screen open.
        click(r, R.id.top_right);
        TestServer.idleUntil(() -> "标题不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> r.loadingPanel.getVisibility() == View.GONE);
        assertFalse(r.isFinishing());

        title.setText("干皮面霜求推荐");
        // The camera path reads the shot from StoragePaths.tempPicFile, so the image is written
        // there first and the result comes back with no data intent.
        File shot = AppUtils.prepareFile(StoragePaths.tempPicFile);
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", shot);
        click(r, R.id.pic_btn);
        click(r, R.id.camera_button);
        shadowOf(r).receiveResult(shadowOf(r).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        click(r, R.id.top_right);
        TestServer.idleUntil(r::isFinishing);
        assertEquals("发贴成功", ShadowToast.getTextOfLatestToast());
        // The last broadcast is "refresh_topic_list"; the already open Topic_list is then expected
        // to show a row with the new title.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("refresh_topic_list", sent.get(sent.size() - 1).getAction());
        Map[] row = new Map[1];
        TestServer.idleUntil(() -> {
            for (Object m : list.topics)
                if ("干皮面霜求推荐".equals(((Map) m).get("raw_title"))) row[0] = (Map) m;
            return row[0] != null;
        });
        assertNotNull(row[0]);

        // The topic detail's first reply holds the post's content and picture; stripping
        // ApiServer.BASE from the picture address gives the key of the uploaded bytes, which must
        // match the shot file.
        TopicDetail d = Robolectric.buildActivity(TopicDetail.class, new Intent().putExtra("tid", (String) row[0].get("tid")))
                .setup().get();
        TestServer.idleUntil(() -> !d.replyItems.isEmpty());
        assertEquals("干皮面霜求推荐", d.topicSubject);
        assertEquals("求推荐保湿的面霜", d.replyItems.get(0).get("content"));
        String pic = (String) d.replyItems.get(0).get("picture");
        assertTrue(Arrays.equals(Files.readAllBytes(shot.toPath()), server.store.files.get(pic.substring(ApiServer.BASE.length()))));
    }

    @Test
    public void syncToSinaTencentWeiboAndQzone() throws Exception {
        signIn();
        String bid = (String) server.store.bangs.get(0).get("bid");
        Release r = open(bid);
        // Opening the sync panel makes the three share icons reachable.
        click(r, R.id.synchronous_btn);
        assertEquals(View.VISIBLE, r.panelMention.getVisibility());
        click(r, R.id.synchronous_share_sina_iv);
        click(r, R.id.synchronous_share_wechat_iv);
        click(r, R.id.synchronous_share_qq_iv);
        // Waits for both flags set by the sync clicks; the third target is read through
        // isShareToQzone().
        TestServer.idleUntil(() -> r.shareToSina && r.shareToTencent);
        assertTrue(r.shareToSina && r.shareToTencent && r.isShareToQzone());
        assertTrue(ShadowToast.showedToast("成功"));

        ((EditText) r.findViewById(R.id.input_title_et)).setText("同步的新话题");
        click(r, R.id.top_right);
        // After the post, both sync toasts must appear alongside the post toast.
        TestServer.idleUntil(() -> ShadowToast.showedToast("已同步到腾讯微博") && ShadowToast.showedToast("分享到QQ空间成功"));
        assertTrue(ShadowToast.showedToast("发贴成功"));
        assertTrue(ShadowToast.showedToast("已同步到腾讯微博"));
        assertTrue(ShadowToast.showedToast("分享到QQ空间成功"));
        assertNotNull(posted(bid, "同步的新话题"));
    }

    @Test
    public void leavingAsksFirst() {
        Release r = open("");
        // Back asks before leaving: the negative button keeps the screen open, while top_back
        // followed by the positive button closes it once the looper has run.
        r.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog stay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃这次发帖吗？", shadowOf(stay).getMessage().toString());
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(r.isFinishing());
        click(r, R.id.top_back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(r.isFinishing());
    }

    @Test
    public void confirmingWithNoBangChosenAsksForOne() {
        signIn();
        Release r = open("");
        click(r, R.id.top_right);
        Intent choose = shadowOf(r).getNextStartedActivityForResult().intent;
        ChooseBangFlag c = Robolectric.buildActivity(ChooseBangFlag.class, choose).setup().get();
        // Confirming in ChooseBangFlag before any bang is picked shows a toast and keeps the
        // chooser open.
        click(c, R.id.top_right);
        assertEquals("请选择话题小组", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

    @Test
    public void groupsThatFailedToLoadAreLoadedAgainOnSend() throws Exception {
        signIn();
        String port = System.getProperty("http.proxyPort");
        // Sending requests through port 1 makes the bang load fail while the screen opens; the old
        // value is put back in the finally block so later requests reach the server.
        System.setProperty("http.proxyPort", "1"); // the server can't be reached while the screen opens
        Release r = open("");
        try {
            assertTrue(TestServer.idleUntil(() -> r.bangsLoadFailed));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // While the bangs failed to load, confirming starts nothing and loads them again; the
        // second confirm passes every bang in "bang_list".
        click(r, R.id.top_right);
        assertNull(shadowOf(r).getNextStartedActivityForResult());
        TestServer.idleUntil(() -> r.myBangs.size() == server.store.bangs.size());
        click(r, R.id.top_right);
        Intent choose = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(server.store.bangs.size(), ((Object[]) choose.getSerializableExtra("bang_list")).length);
    }

    @Test
    public void postingWithoutASessionGoesToLogin() throws Exception {
        // An empty cookie store means no session, so confirming shows the login toast, starts
        // Login and closes Release.
        Login.cookieStore = new BasicCookieStore();
        Release r = open((String) server.store.bangs.get(0).get("bid"));
        ((EditText) r.findViewById(R.id.input_title_et)).setText("没登录的话题");
        click(r, R.id.top_right);
        Intent login = TestServer.nextStarted();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("没有登录或登录超时", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
    }
}
