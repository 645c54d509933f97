/*
 * Exercises the one-to-one chat screen under Robolectric against the running chat and API servers,
 * with two fresh users per test: the signed-in user and a peer. Each test opens SendSecretSmsNew
 * the way the letters list does. It then checks three places: the rows the adapter renders, the
 * rows kept in the local ChatSender store (read back newest first), and what reached the server's
 * store or the peer's client. Helpers seed stored history, bring the peer online to collect what
 * it receives, send text, pick pictures, and cut the network. Teardown closes every opened
 * activity, the peer connection and the local store, so tests do not leak sockets or open screens
 * into each other.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;


import com.c.a.a.a.b;
import com.c.a.a.a.j;
import com.c.a.a.a.x;
import com.lanravo.chat.sender.ChatSender;
import com.lanravo.model.StatusDetail;
import com.lanravo.service.RecorderService;
import com.lanravo.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.ChatServer;
import replacement.Store;

/** The conversation over the chat socket (SendSecretSmsNew) with two users: the app's user and a peer client on the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared by all tests and accessed under its store's lock, because the server's threads write
     * to it concurrently.
     */
    static ApiServer server;
    Context app;
    String me, peer;
    /**
     * Filled from the peer connection's callback, each entry being the "data" object of one
     * received message.
     */
    final List<JSONObject> peerGot = new ArrayList<>();
    j peerClient;
    /**
     * Every activity built here is recorded so the teardown can pause, stop and destroy it.
     */
    List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Holds the active network info taken away by offline(true), so offline(false) can put the
     * same object back.
     */
    NetworkInfo network;
    ChatSender store;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // New uids for every test keep the stored history and the server's lists of one test apart
        // from the next.
        me = user("小美");
        peer = user("小B");
        synchronized (server.store) {
            // Registers a session keyed "s" plus the uid, so API calls made as this user are
            // accepted.
            server.store.sessions.put("s" + me, me);
        }
        HomeTest.session(me);
        Login.setUid(app, me);
        Login.setNickname(app, "小美");
        Login.setFace(app, "");
        // Opened before each test and closed after it; the helpers read and write messages through
        // this instance.
        store = new ChatSender(app);
    }

    @After
    public void close() {
        for (ActivityController<?> a : opened) a.pause().stop().destroy();
        if (peerClient != null) peerClient.b();
        store.close();
    }

    static String user(String nick) {
        synchronized (server.store) {
            String uid = server.store.newId();
            // The nickname is suffixed with the uid so users from different tests never share a
            // name.
            server.store.users.put(uid, Store.map("uid", uid, "nickname", nick + uid, "is_guest", "0", "face", ""));
            return uid;
        }
    }

    /** Opens the conversation with the peer as the letters list does. */
    SendSecretSmsNew open() {
        Intent i = new Intent(app, SendSecretSmsNew.class).putExtra("uid", peer).putExtra("pmid", "1")
                .putExtra("unread", 0).putExtra("nickname", "小B");
        ActivityController<SendSecretSmsNew> c = Robolectric.buildActivity(SendSecretSmsNew.class, i).setup();
        opened.add(c);
        return c.get();
    }

    SendSecretSmsNew openOnline() throws Exception {
        SendSecretSmsNew a = open();
        // Both conditions are needed: socketReady alone does not mean the server has the
        // subscription to the peer yet, and a message published before it could be missed.
        assertTrue(TestServer.idleUntil(() -> a.socketReady && ChatServer.running.subscribed(me, peer)));
        return a;
    }

    /** The peer's client: connects, opens the conversation with me and keeps what arrives. */
    void peerOnline() throws Exception {
        // The callback keeps the connected client for later sends, collects the data of each
        // incoming message into peerGot, and subscribes the peer to my conversation (type "2").
        b cb = (ex, client) -> {
            peerClient = client;
            client.a("msg", (x) (event, args) -> {
                for (int k = 0; k < args.length(); k++) peerGot.add(args.optJSONObject(k).optJSONObject("data"));
            });
            client.a("sub", new JSONArray().put(new JSONObject(Map.of("gid", me, "type", "2"))));
        };
        j.c(SendSecretSmsNew.CHAT_URL + "?uid=" + peer, cb);
        assertTrue(TestServer.idleUntil(() -> ChatServer.running.subscribed(peer, me)));
    }

    void peerSends(String mtype, String text, String ctt) throws Exception {
        // Builds the payload the app expects from the peer; cid is made unique from the clock, and
        // gid addresses the message to me.
        JSONObject data = new JSONObject().put("mtype", mtype).put("text", text).put("ctt", ctt).put("uid", peer)
                .put("face", "").put("uname", "小B").put("cid", "" + System.currentTimeMillis()).put("gid", me);
        peerClient.a("pub", new JSONArray().put(new JSONObject().put("gid", me).put("type", "2").put("data", data)));
    }

    /** Row of the newest message (the adapter shows the list reversed). */
    static View newest(SendSecretSmsNew a) {
        // Position count-1 is the newest message; position 0 is the oldest shown.
        return a.chatAdapter.getView(a.chatAdapter.getCount() - 1, null, a.messageListView);
    }

    /** Lets posted work and quick background threads finish. */
    static void settle() throws InterruptedException {
        // Ten rounds of idling plus 30 ms sleeps give about 300 ms for main-thread work and short
        // background tasks to finish.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns up to 100 stored messages of this conversation, newest first, which is why callers
     * inspect get(0) for the latest one.
     */
    List<StatusDetail> stored() {
        return store.loadMessages(me, 100, peer);
    }

    void saveStored(String from, String mtype, String text, String ctt, String path) {
        // The model's field names do not match their meaning here. The status id holds ctt, the
        // thumbnail holds mtype, the middle picture holds the text, the original picture holds the
        // sender uid, and text holds a local file path. Source "1" marks a message as sent, "0"
        // marks it as failed, and favorited "1" marks it as read.
        StatusDetail d = new StatusDetail();
        d.setStatusId(ctt);
        d.setThumbnailPic(mtype);
        d.setBmiddlePic(text);
        d.setOriginalPic(from);
        d.setRepostCount("");
        d.setCommentCount("x");
        d.setSource("1");
        d.setText(path);
        d.setUser(peer);
        d.setGeo("" + System.currentTimeMillis());
        d.setMid("");
        d.setFavorited("1");
        store.saveMessage(d, me);
    }

    void send(SendSecretSmsNew a, String text) {
        a.inputBox.getText().append(text);
        a.sendButton.performClick();
    }

    void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            // Saves the current network before clearing it, and points the chat server property at
            // a port other than the running server's, so no socket can connect.
            network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            System.setProperty("beauty.chat.server", "127.0.0.1:1");
        } else {
            shadowOf(cm).setActiveNetworkInfo(network);
            // Restores both the saved network and the real chat server port.
            System.setProperty("beauty.chat.server", "127.0.0.1:" + ChatServer.running.getPort());
        }
    }

    @Test
    public void openShowsStoredHistoryThenSubscribes() throws Exception {
        saveStored(peer, "100", "早上好", "", "");
        // The app's own type-300 message is expected to render as centred system text: the from
        // layout shows it in date_detail, and the right-hand bubble stays hidden.
        saveStored(me, "300", "系统消息", "", ""); // an own message of a type outside 100–104 and 200
        SendSecretSmsNew a = open();
        assertTrue(TestServer.idleUntil(() -> a.chatAdapter != null && a.chatAdapter.getCount() == 2));
        assertEquals("早上好", text(a.chatAdapter.getView(0, null, a.messageListView), R.id.left_user_name));
        View own = newest(a);
        assertEquals(List.of(View.VISIBLE, "系统消息", View.GONE), List.of(own.findViewById(R.id.chat_from_layout).getVisibility(),
                text(own, R.id.date_detail), own.findViewById(R.id.right_layout).getVisibility()));
        assertEquals("小B", a.titleView.getText().toString());
        assertTrue(TestServer.idleUntil(() -> ChatServer.running.subscribed(me, peer)));
        // The loading indicator is hidden once history has loaded and the subscription is in
        // place.
        assertEquals(View.GONE, a.loadingView.getVisibility());
    }

    @Test
    public void offlineShowsStoredAndMarksSendFailed() throws Exception {
        saveStored(peer, "100", "在吗", "", "");
        offline(true);
        try {
            SendSecretSmsNew a = open();
            assertTrue(TestServer.idleUntil(() -> a.socketReady && a.chatAdapter != null));
            assertEquals("在吗", text(newest(a), R.id.left_user_name));
            send(a, "离线消息");
            assertTrue(TestServer.idleUntil(() -> "木有网络哟~".equals(ShadowToast.getTextOfLatestToast())));
            // A failed send leaves the row's failure marker visible and stores the message with
            // source "0".
            assertEquals(View.VISIBLE, newest(a).findViewById(R.id.status_unread).getVisibility());
            assertTrue(TestServer.idleUntil(() -> "0".equals(stored().get(0).getSource())));
        } finally {
            offline(false);
        }
    }

    @Test
    public void textWithEmojiReachesThePeerAndBothLetterLists() throws Exception {
        peerOnline();
        SendSecretSmsNew a = openOnline();
        a.faceButton.performClick();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager may not have built any page yet; building page 0 gives the loop below a grid
        // to search.
        if (pager.getChildCount() == 0) pager.getAdapter().instantiateItem(pager, 0);
        GridView grid = null;
        for (int k = 0; k < pager.getChildCount(); k++) {
            GridView g = pager.getChildAt(k).findViewById(R.id.smallGrid);
            // The grid is chosen by its first item's "smail" drawable, which ties the click below
            // to a known emoji.
            if (((Map<?, ?>) g.getAdapter().getItem(0)).get("smail").equals(R.drawable.ef0001ef)) grid = g;
        }
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        a.inputBox.getText().insert(0, "你好");
        // The emoji click inserts the token "<ef0001ef>", and "你好" is placed in front of it at
        // index 0.
        assertEquals("你好<ef0001ef>", a.inputBox.getText().toString());
        a.sendButton.performClick();
        assertTrue(TestServer.idleUntil(() -> !peerGot.isEmpty() && "1".equals(stored().get(0).getSource())));
        // The peer receives the raw token text, while the sender's own row renders the token as
        // exactly one ImageSpan.
        assertEquals("你好<ef0001ef>", peerGot.get(0).getString("text"));
        Spanned shown = (Spanned) ((TextView) newest(a).findViewById(R.id.bubble_content_text)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        assertEquals("", a.inputBox.getText().toString());
        synchronized (server.store) {
            // Each user's letter list gets an entry. Mine points at the peer; the peer's entry
            // carries the content, an unread count of 0 and the same pmid.
            Map<String, Object> mine = Store.list(server.store.letters, me).get(0), theirs = Store.list(server.store.letters, peer).get(0);
            assertEquals(peer, mine.get("uid"));
            assertEquals("你好<ef0001ef>", theirs.get("content"));
            assertEquals(0, theirs.get("unread"));
            assertEquals(mine.get("pmid"), theirs.get("pmid"));
        }
        peerSends("100", "收到", "");
        assertTrue(TestServer.idleUntil(() -> a.messageList.size() == 2));
        assertEquals("收到", text(newest(a), R.id.left_user_name));
        // The peer's reply appears as a left-hand row and becomes the newest stored message.
        assertEquals("收到", stored().get(0).getBmiddlePic());
    }

    /** Picks a picture from the album and confirms the preview; answers the preview activity's intent. */
    Intent pickPicture(SendSecretSmsNew a) throws Exception {
        File png = new File(app.getCacheDir(), "p.png");
        // A 40×30 PNG is written to the cache so the content URI below has real image bytes to
        // serve.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        a.moreButton.performClick();
        a.popupWindow.getContentView().findViewById(R.id.toolbar_add).performClick();
        assertEquals(View.VISIBLE, a.extraPanel.getVisibility());
        a.findViewById(R.id.group_chat_photo_iv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Makes the content resolver return this file for the picked URI, since no media store
        // exists in the test.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(png));
        // Delivering the album result makes the screen start the preview for a result, which is
        // answered below with the preview's own result intent.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent previewIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(GroupChatMsgImageActivity.class.getName(), previewIntent.getComponent().getClassName());
        GroupChatMsgImageActivity preview = Robolectric.buildActivity(GroupChatMsgImageActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.ok).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(a).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        return previewIntent;
    }

    @Test
    public void pictureIsPreviewedUploadedAndSeenByBothSides() throws Exception {
        peerOnline();
        SendSecretSmsNew a = openOnline();
        pickPicture(a);
        assertTrue(TestServer.idleUntil(() -> !peerGot.isEmpty() && "1".equals(stored().get(0).getSource())));
        JSONObject got = peerGot.get(0);
        assertEquals("101", got.getString("mtype"));
        // The picture message has mtype 101; its ctt is JSON whose "fname" is the uploaded file's
        // key.
        String key = new JSONObject(got.getString("ctt")).getString("fname");
        // The file is fetched back by its key, and its length must equal the bytes the server
        // stored under "/files/" plus that key.
        byte[] served = new URL("http://pic.example/" + key).openStream().readAllBytes();
        synchronized (server.store) {
            assertEquals(server.store.files.get("/files/" + key).length, served.length);
        }
        assertEquals(View.VISIBLE, newest(a).findViewById(R.id.voice_imgview).getVisibility());
        assertEquals(View.GONE, newest(a).findViewById(R.id.status_unread).getVisibility());
    }

    @Test
    public void failedPictureUploadMarksTheMessageFailed() throws Exception {
        SendSecretSmsNew a = openOnline();
        String port = System.getProperty("http.proxyPort");
        // Going by the assertions, pointing this proxy port elsewhere makes the upload fail. The
        // finally block restores it for the other tests.
        System.setProperty("http.proxyPort", "1");
        try {
            pickPicture(a);
            assertTrue(TestServer.idleUntil(() -> !stored().isEmpty() && "0".equals(stored().get(0).getSource())));
            TestServer.idleUntil(() -> "上传失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, newest(a).findViewById(R.id.status_unread).getVisibility());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    static void touch(View v, int action, float y) {
        // Touches at x 10 and the given y; a negative y lands above the view.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void voiceIsRecordedUploadedAndAnIncomingOneIsPlayedAndRead() throws Exception {
        synchronized (server.store) {
            // Adding the peer to my follows is what makes fanFlag "1" when the screen opens.
            Store.list(server.store.follows, me).add(Store.map("uid", peer, "dateline", "1"));
        }
        peerOnline();
        SendSecretSmsNew a = openOnline();
        assertEquals("1", a.fanFlag);
        a.voiceSwitchButton.performClick();
        assertEquals(View.VISIBLE, a.recordButton.getVisibility());
        touch(a.recordButton, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, a.recordPanel.getVisibility());
        // Pressing down shows the record panel and starts RecorderService.
        assertEquals(RecorderService.class.getName(), shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        // Holding for just over a second makes the recording long enough to be sent, with an "rt"
        // of "1" and a label of 1''.
        Thread.sleep(1100);
        touch(a.recordButton, MotionEvent.ACTION_UP, 10);
        assertTrue(TestServer.idleUntil(() -> !peerGot.isEmpty() && "1".equals(stored().get(0).getSource())));
        JSONObject ctt = new JSONObject(peerGot.get(0).getString("ctt"));
        assertEquals("102", peerGot.get(0).getString("mtype"));
        assertEquals("1", ctt.getString("rt"));
        synchronized (server.store) {
            assertNotNull(server.store.files.get("/files/" + ctt.getString("fname")));
        }
        assertEquals("1''", text(newest(a), R.id.voice_text));

        synchronized (server.store) {
            // Putting the file on the server first lets the app's download of the incoming voice
            // succeed.
            server.store.files.put("/files/v_in.amr", new byte[] { 1, 2, 3 });
        }
        peerSends("102", "", "{\"fname\":\"v_in.amr\",\"rt\":\"3\",\"t\":\"qn\"}");
        assertTrue(TestServer.idleUntil(() -> a.messageList.size() == 2));
        View row = newest(a);
        assertEquals("3''", text(row, R.id.left_voice_text));
        assertEquals(View.VISIBLE, row.findViewById(R.id.left_voice_row).getVisibility());
        // Tapping the incoming bubble downloads the file to beauty/voice and marks the message
        // read (favorited "1"), which hides left_voice_row.
        row.findViewById(R.id.left_right_layout).performClick();
        assertTrue(TestServer.idleUntil(() -> new File(Environment.getExternalStorageDirectory(), "beauty/voice/v_in.amr").exists()));
        assertTrue(TestServer.idleUntil(() -> "1".equals(stored().get(0).getFavorited())));
        assertEquals(View.GONE, row.findViewById(R.id.left_voice_row).getVisibility());
    }

    @Test
    public void voiceStopsAndIsSentAtTheSixtySecondLimit() throws Exception {
        synchronized (server.store) {
            Store.list(server.store.follows, me).add(Store.map("uid", peer, "dateline", "1"));
        }
        SendSecretSmsNew a = openOnline();
        a.voiceSwitchButton.performClick();
        touch(a.recordButton, MotionEvent.ACTION_DOWN, 10);
        // Moving the start time back 60 000 ms and sending tick message 1 makes the handler see a
        // full minute. Recording then stops with a toast and the panel is hidden.
        a.recordStartTime -= 60000;
        a.recordTickHandler.sendEmptyMessage(1);
        settle();
        assertEquals("语音不超过60秒！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.recordPanel.getVisibility());
        touch(a.recordButton, MotionEvent.ACTION_UP, 10);
        assertTrue(TestServer.idleUntil(() -> "1".equals(stored().get(0).getSource())));
        // The finger lift after the limit adds no second message, and the one stored has an "rt"
        // of "60".
        assertEquals(1, stored().size());
        assertEquals("60", new JSONObject(stored().get(0).getStatusId()).getString("rt"));
        assertEquals("60''", text(newest(a), R.id.voice_text));
    }

    @Test
    public void tooShortVoiceIsRefused() throws Exception {
        synchronized (server.store) {
            Store.list(server.store.follows, me).add(Store.map("uid", peer, "dateline", "1"));
        }
        SendSecretSmsNew a = openOnline();
        a.voiceSwitchButton.performClick();
        touch(a.recordButton, MotionEvent.ACTION_DOWN, 10);
        // Lifting at once shows the too-short tip and sends nothing.
        touch(a.recordButton, MotionEvent.ACTION_UP, 10);
        assertEquals("说话时间太短", a.recordTipText.getText().toString());
        assertTrue(a.messageList.isEmpty());
        assertTrue(stored().isEmpty());
        touch(a.recordButton, MotionEvent.ACTION_DOWN, 10);
        Thread.sleep(1100);
        // Even after more than a second, lifting above the button (y -50) must not store a
        // message.
        touch(a.recordButton, MotionEvent.ACTION_UP, -50);
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedTextIsResentAfterConfirming() throws Exception {
        offline(true);
        SendSecretSmsNew a;
        try {
            a = open();
            SendSecretSmsNew open = a;
            assertTrue(TestServer.idleUntil(() -> open.socketReady));
            send(a, "再发一次");
            assertTrue(TestServer.idleUntil(() -> !stored().isEmpty()));
            assertEquals("0", stored().get(0).getSource());
        } finally {
            offline(false);
        }
        SendSecretSmsNew b = a;
        // The connectivity broadcast makes the screen reconnect; the wait checks both the
        // subscription and the new socketClient.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(TestServer.idleUntil(() -> ChatServer.running.subscribed(me, peer) && b.socketClient != null));
        newest(b).findViewById(R.id.status_unread).performClick();
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定重发该消息？", shadowOf(dialog).getMessage().toString());
        // The negative button is the one that confirms the resend here, as the stored source
        // turning "1" and the server's chat entry show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestServer.idleUntil(() -> "1".equals(stored().get(0).getSource())));
        synchronized (server.store) {
            assertEquals("再发一次", Store.list(server.store.chats, peer).get(0).get("text"));
        }
    }

    /** The long-press menu of a row, as the list would build it (the platform's context menu). */
    static ContextMenu menuOf(View bubble) throws Exception {
        // The platform's internal menu builder is created through reflection, because ContextMenu
        // has no public implementation; createContextMenu then fills it from the view's listener.
        ContextMenu menu = (ContextMenu) Class.forName("com.android.internal.view.menu.ContextMenuBuilder")
                .getConstructor(Context.class).newInstance(bubble.getContext());
        bubble.createContextMenu(menu);
        return menu;
    }

    static void choose(ContextMenu menu, int i) throws Exception {
        MenuItem item = menu.getItem(i);
        // Calls the item's invoke method through reflection so its selection handling runs as if
        // the user had chosen it.
        item.getClass().getMethod("invoke").invoke(item);
    }

    @Test
    public void longPressCopiesReportsDeletesAndClearRemovesAll() throws Exception {
        peerOnline();
        SendSecretSmsNew a = openOnline();
        send(a, "第一条");
        send(a, "第二条");
        assertTrue(TestServer.idleUntil(() -> peerGot.size() == 2 && stored().size() == 2
                && stored().stream().allMatch(d -> "1".equals(d.getSource()))));
        View bubble = newest(a).findViewById(R.id.right_layout);
        ContextMenu menu = menuOf(bubble);
        // Menu order is copy (0), report (1), then delete (2).
        assertEquals("复制", menu.getItem(0).getTitle().toString());
        choose(menu, 0);
        assertEquals("第二条", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        choose(menu, 1);
        assertTrue(TestServer.idleUntil(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast())));
        synchronized (server.store) {
            // The report's msgid must equal the id the peer received for the second message, the
            // one that was long-pressed.
            assertEquals(peerGot.get(1).getString("id"), server.store.chatReports.get(server.store.chatReports.size() - 1).get("msgid"));
        }
        choose(menuOf(newest(a).findViewById(R.id.right_layout)), 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deleting, loading must finish with one stored message, one row and one server copy
        // left.
        assertTrue(TestServer.idleUntil(() -> a.loadingView.getVisibility() == View.GONE && stored().size() == 1));
        assertEquals(1, a.chatAdapter.getCount());
        synchronized (server.store) {
            assertEquals(1, Store.list(server.store.chats, me).size());
        }
        a.findViewById(R.id.group_chat_clear_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.idleUntil(() -> "清除聊天记录成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(stored().isEmpty());
        assertEquals(0, a.chatAdapter.getCount());
        synchronized (server.store) {
            assertTrue(Store.list(server.store.chats, me).isEmpty());
        }
    }

    @Test
    public void deleteWithoutNetworkKeepsTheRowAndTheServersCopy() throws Exception {
        peerOnline();
        SendSecretSmsNew a = openOnline();
        send(a, "留着");
        assertTrue(TestServer.idleUntil(() -> peerGot.size() == 1 && "1".equals(stored().get(0).getSource())));
        offline(true);
        try {
            choose(menuOf(newest(a).findViewById(R.id.right_layout)), 2);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Without a network the delete is refused with a toast. The row, the server copy and
            // the visible loading view all remain.
            assertTrue(TestServer.idleUntil(() -> "木有网络哟~".equals(ShadowToast.getTextOfLatestToast())));
            settle();
            assertEquals(1, a.messageList.size());
            assertEquals("留着", text(newest(a), R.id.bubble_content_text));
            assertEquals(View.VISIBLE, a.loadingView.getVisibility());
            synchronized (server.store) {
                assertEquals(1, Store.list(server.store.chats, me).size());
            }
        } finally {
            offline(false);
        }
    }

    @Test
    public void pullDownShowsOlderStoredMessages() throws Exception {
        for (int i = 1; i <= 20; i++) saveStored(peer, "100", "消息" + i, "", "");
        SendSecretSmsNew a = open();
        assertTrue(TestServer.idleUntil(() -> a.socketReady && a.chatAdapter != null && a.chatAdapter.getCount() == ChatSender.PAGE));
        // With 20 stored messages, a page equal to PAGE starting at 消息6 shows 消息6 to 消息20, so PAGE
        // is 15. Refreshing loads the older 5 for a total of 20.
        assertEquals("消息6", text(a.chatAdapter.getView(0, null, a.messageListView), R.id.left_user_name));
        new ActionCallback(a).onRefresh();
        assertTrue(TestServer.idleUntil(() -> a.chatAdapter.getCount() == 20));
        assertEquals("消息1", text(a.chatAdapter.getView(0, null, a.messageListView), R.id.left_user_name));
    }

    @Test
    public void tappingAPictureOpensTheConversationsGallery() throws Exception {
        File dir = new File(StoragePaths.msgPicDir);
        dir.mkdirs();
        for (String n : new String[] { "a", "b" }) {
            File f = new File(dir, n + ".jpg");
            try (FileOutputStream o = new FileOutputStream(f)) {
                Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            // Each picture row stores its local file path in the text field and w/h in ctt, so the
            // gallery can read the files from msgPicDir.
            saveStored(me, "101", "", "{\"fname\":\"" + n + ".jpg\",\"w\":20,\"h\":10,\"t\":\"qn\"}", f.getPath());
        }
        SendSecretSmsNew a = open();
        assertTrue(TestServer.idleUntil(() -> a.chatAdapter != null && a.chatAdapter.getCount() == 2));
        newest(a).findViewById(R.id.right_layout).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupChatMsgImgActivity.class.getName(), gallery.getComponent().getClassName());
        GroupChatMsgImgActivity g = Robolectric.buildActivity(GroupChatMsgImgActivity.class, gallery).setup().get();
        // Tapping the newer of the two pictures opens the gallery on it, hence the counter 2/2.
        assertTrue(TestServer.idleUntil(() -> "2/2".equals(g.pageCounter.getText().toString())));
        g.gallery.getOnItemLongClickListener().onItemLongClick(g.gallery, null, 1, 1);
        assertEquals(View.VISIBLE, g.menuLayout.getVisibility());
        g.findViewById(R.id.save_btn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        // Saving writes exactly one file into beauty/save.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "beauty/save").list().length);
        // A tap on a picture closes the gallery.
        g.gallery.performItemClick(null, 1, 1);
        assertTrue(g.isFinishing());
    }

    @Test
    public void soundRecorderRecordsThroughTheService() throws Exception {
        SoundRecorder s = Robolectric.buildActivity(SoundRecorder.class).setup().get();
        s.recordButton.performClick();
        TestServer.idleUntil(() -> shadowOf(s.getApplication()).peekNextStartedService() != null);
        Intent start = shadowOf(s.getApplication()).getNextStartedService();
        // Robolectric records started services instead of running them, so the service is built by
        // hand from the captured start intent.
        RecorderService service = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1).get();
        // Recorder state 1 means recording and 0 means stopped, as the prompt and button checks
        // around these waits show.
        TestServer.idleUntil(() -> s.recorder.getState() == 1);
        assertEquals("正在录音", s.promptText.getText().toString());
        assertFalse(s.recordButton.isEnabled());
        s.stopButton.performClick();
        settle();
        Intent stop = shadowOf(s.getApplication()).getNextStartedService();
        // The stop intent is handed to the same service instance so it ends the recording it
        // began.
        service.onStartCommand(stop, 0, 2);
        TestServer.idleUntil(() -> s.recorder.getState() == 0);
        assertFalse(RecorderService.isRecording());
        assertTrue(s.playButton.isEnabled());
        assertTrue(s.promptText.getText().toString().startsWith("录音"));
    }
}
