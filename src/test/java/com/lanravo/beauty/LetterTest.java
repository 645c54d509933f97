/*
 * Robolectric tests for the notifications tab, the letters tab, and SendSecretSms, a conversation
 * whose messages go to the server over HTTP. They also cover DownloadSmsPic, which fetches a
 * letter picture. Each test checks the server's store, read under its lock, to confirm what an
 * action sent. Members come from HomeTest.signIn, and each call replaces the cookie store, so the
 * last call decides who the app acts as. Long presses and context menus are driven by hand, and
 * the popup, dialog or toast that follows is read from Robolectric's shadows.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.lanravo.utils.Md5Util;
import com.lanravo.utils.StoragePaths;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.http.impl.client.BasicCookieStore;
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

/** Notifications and letters tabs with their badges, and a conversation over HTTP (SendSecretSms). */
@RunWith(RobolectricTestRunner.class)
public class LetterTest {
    /**
     * Points to the same server as HomeTest.server.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Assigning HomeTest.server too lets HomeTest.signIn and tab work when this class runs
        // alone or first.
        server = HomeTest.server = TestServer.start();
    }

    /** The conversation with uid, as a user's page opens it. */
    static SendSecretSms talkTo(String uid) {
        // Builds and resumes the conversation with uid as the other member; the nickname extra is
        // 小美 plus uid, matching signIn.
        return Robolectric.buildActivity(SendSecretSms.class, new Intent().putExtra("uid", uid).putExtra("pmid", "")
                .putExtra("nickname", "小美" + uid)).setup().get();
    }

    /**
     * A copy taken under the store's lock, so assertions read a snapshot that later server edits
     * don't change.
     */
    static List<Map<String, Object>> box(String uid) {
        synchronized (server.store) {
            return List.copyOf(Store.list(server.store.pms, uid));
        }
    }

    /** Long-presses a row that has a context menu and picks its first item (删除). */
    static void deleteByMenu(View row) {
        ContextMenuBuilder menu = new ContextMenuBuilder(row.getContext());
        // createContextMenu fills the builder through the row's own context-menu listener.
        row.createContextMenu(menu);
        // Invokes the menu item whose id is 0.
        menu.performIdentifierAction(0, 0);
    }

    static PopupWindow longPress(SendSecretSms s, int row) {
        View item = s.detailAdapter.getView(row, null, s.listView);
        // isMe picks the bubble side: own messages use the right container, others the left one.
        boolean me = (Boolean) ((Map) s.messages.get(row)).get("isMe");
        item.findViewById(me ? R.id.right_text_container : R.id.left_text_container).performLongClick();
        // The popup that the long press opened, which the caller clicks into.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aLetterPictureIsDownloadedOnceAndOpensInTheViewer() throws Exception {
        synchronized (server.store) {
            // The picture URL serves these three bytes.
            server.store.files.put("/files/pic/dl.jpg", new byte[] { 1, 2, 3 });
        }
        String url = ApiServer.BASE + "/files/pic/dl.jpg";
        // The download is saved as beauty/pic/ plus the MD5 of the URL on external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "beauty/pic/" + Md5Util.md5(url));
        for (int run = 0; run < 2; run++) { // downloaded, then found on the card
            DownloadSmsPic d = Robolectric.buildActivity(DownloadSmsPic.class, new Intent().putExtra("pic", url)).setup().get();
            Intent view = TestServer.nextStarted();
            // Both runs open ViewImage with the saved path and finish the download screen.
            assertEquals(List.of(ViewImage.class.getName(), saved.getPath()), List.of(view.getComponent().getClassName(), view.getStringExtra("path")));
            assertTrue(d.isFinishing());
        }
        // Still 3 bytes after both runs.
        assertEquals(3, saved.length());
        // The store has no file for this URL, so the download fails with a toast.
        Robolectric.buildActivity(DownloadSmsPic.class, new Intent().putExtra("pic", url + ".gone").putExtra("flag", "msgpic")).setup();
        assertTrue(TestServer.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        // No file named after the failed URL's last segment is left in msgPicDir.
        assertFalse(new File(StoragePaths.msgPicDir + "dl.jpg.gone").exists());
    }

    @Test
    public void aConversationSendsTextEmojiAndPicturesReportsAndDeletes() throws Exception {
        // to is created first and me second, so the app now acts as me.
        String to = HomeTest.signIn(), me = HomeTest.signIn();
        SendSecretSms s = talkTo(to);
        TestServer.idleUntil(() -> s.detailAdapter != null);
        // A new conversation starts with no messages.
        assertEquals(0, s.messages.size());

        s.inputEdit.requestFocus();
        // Focus and a cursor after the two characters make the emoji insert at the end of 你好.
        shadowOf(s).setCurrentFocus(s.inputEdit);
        s.inputEdit.setText("你好");
        s.inputEdit.setSelection(2);
        s.findViewById(R.id.emojiToggleButton).performClick();
        // The looper is advanced 200 ms after each click so posted UI work runs before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        s.popupWindow.getContentView().findViewById(R.id.emoji_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, s.emojiPanel.getVisibility());
        GridView faces = s.findViewById(R.id.emojiPager1).findViewById(R.id.smallGrid);
        faces.performItemClick(null, 0, 0);
        String text = s.inputEdit.getText().toString();
        // The first face inserts a tag of the form <word>, which the regex checks.
        assertTrue(text, text.matches("你好<\\w+>"));
        s.findViewById(R.id.sendTextButton).performClick();
        TestServer.idleUntil(() -> s.messages.size() == 1);
        // The server stores the text in to's box with me as sender, and to's letter counts 1
        // unread.
        assertEquals(text, box(to).get(0).get("content"));
        assertEquals(me, box(to).get(0).get("fuid"));
        assertEquals(1, ((Map) Store.list(server.store.letters, to).get(0)).get("unread"));
        assertEquals(true, ((Map) s.messages.get(0)).get("isMe"));

        // An 80x60 JPEG written at tempPicFile is the picture that the capture result sends.
        File pic = new File(StoragePaths.tempPicFile);
        pic.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", pic);
        s.findViewById(R.id.captureImageButton).performClick();
        // The capture intent is answered with RESULT_OK and no data, so the picture is read from
        // tempPicFile.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> s.messages.size() == 2);
        Map<String, Object> sent = box(to).get(0);
        // The server records the picture's width, 80.
        assertEquals(80, sent.get("width"));
        Map row = (Map) s.messages.get(1);
        assertEquals(sent.get("picture"), row.get("picture"));
        View bubble = s.detailAdapter.getView(1, null, s.listView);
        // The bubble caches its image under beauty/pic by the MD5 of its URL, the same scheme
        // DownloadSmsPic uses.
        File thumb = new File(Environment.getExternalStorageDirectory(), "beauty/pic/" + Md5Util.md5((String) row.get("picture")));
        TestServer.idleUntil(thumb::exists);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        bubble.findViewById(R.id.right_text_container).performClick();
        ViewImage view = Robolectric.buildActivity(ViewImage.class, TestServer.nextStarted()).setup().get();
        assertNotNull(view.imageView);
        // ViewImage shows the cached picture with its progress bar hidden.
        assertEquals(View.GONE, view.progressBar.getVisibility());

        longPress(s, 0).getContentView().findViewById(R.id.message_report).performClick();
        // The toast appears at once, while the report request is still in flight.
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> server.store.letterReports.size() > 0 && s.loadingLayout.getVisibility() == View.GONE);
        // The stored report's msgid must equal the id at index 1 of me's box.
        assertEquals(box(me).get(1).get("id"), server.store.letterReports.get(server.store.letterReports.size() - 1).get("msgid"));

        longPress(s, 0).getContentView().findViewById(R.id.message_delete).performClick();
        // The delete confirmation is accepted with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> s.messages.size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete removes the message only from me's box; to's box keeps both messages.
        assertEquals(1, box(me).size());
        assertEquals(2, box(to).size());

        // the picture went away elsewhere meanwhile: deleting it answers that it is gone
        synchronized (server.store) {
            // Clearing me's box on the server leaves the screen holding a message the server no
            // longer has.
            Store.list(server.store.pms, me).clear();
        }
        longPress(s, 0).getContentView().findViewById(R.id.message_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "私信不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete keeps the row on screen.
        assertEquals(1, s.messages.size());
    }

    @Test
    public void theLettersTabShowsTheSenderUnreadAndDeletesTheConversation() throws Exception {
        // from is signed in last, so from sends the letter to me.
        String me = HomeTest.signIn(), from = HomeTest.signIn();
        SendSecretSms s = talkTo(me);
        TestServer.idleUntil(() -> s.detailAdapter != null);
        s.inputEdit.setText("周末一起逛街吗");
        s.findViewById(R.id.sendTextButton).performClick();
        TestServer.idleUntil(() -> s.messages.size() == 1);

        // Switching the cookie to me lets the letters tab load me's conversations.
        HomeTest.session(me);
        Notification_Activity n = (Notification_Activity) HomeTest.tab(2);
        TestServer.idleUntil(() -> n.letterAdapter != null && n.letterAdapter.getCount() == 1
                && n.letterBadge.getVisibility() == View.VISIBLE);
        // The single unread letter shows as 1 on the badge.
        assertEquals("1", n.letterBadge.getText().toString());
        View row = n.letterAdapter.getView(0, null, n.letterList);
        assertEquals("小美" + from, ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("周末一起逛街吗", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_unread).getVisibility());

        row.performClick();
        Intent i = TestServer.nextStarted();
        assertEquals(SendSecretSmsNew.class.getName(), i.getComponent().getClassName());
        assertEquals(from, i.getStringExtra("uid"));
        // Opening the row starts SendSecretSmsNew with the sender's uid and sets the row's unread
        // to 0 locally.
        assertEquals(0, ((Map) n.letterItems.get(0)).get("unread"));

        // 120 unread shows as 99 after the refresh broadcast.
        MainTab.unreadPmCount = 120;
        n.sendBroadcast(new Intent("refresh_guang_zhu_tab"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("99", n.letterBadge.getText().toString());

        deleteByMenu(n.letterAdapter.getView(0, null, n.letterList));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The delete confirmation is accepted with its negative button, and me's letter list on
        // the server empties.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.idleUntil(() -> n.letterItems.isEmpty());
        synchronized (server.store) {
            assertTrue(Store.list(server.store.letters, me).isEmpty());
        }
    }

    @Test
    public void theNotificationsTabOpensTheReplyAndDeletesIt() throws Exception {
        String me = HomeTest.signIn(), who;
        synchronized (server.store) {
            who = server.store.newId();
            server.store.users.put(who, Store.map("uid", who, "nickname", "小丽", "face", ""));
            // A reply notification from who on topic 4321 at floor 3, put first in me's list.
            Store.list(server.store.notifies, me).add(0, Store.map("notify_id", server.store.newId(), "uid", who, "dotype", 2,
                    "docontent", "写得真好", "distext", "回复了您的话题", "dateline", "1600000000", "doid", "77", "cid", 77, "bid", "101",
                    "notify", Store.map("topic", Store.map("tid", "4321", "title", "我的护肤心得", "floor", 3),
                            "userinfo", Store.map("uid", who, "nickname", "小丽", "face", "")), "unread", 1));
        }
        Notification_Activity n = (Notification_Activity) HomeTest.tab(2);
        // focus_tab switches to the notifications list.
        n.findViewById(R.id.focus_tab).performClick();
        TestServer.idleUntil(() -> n.notificationAdapter != null && n.notificationAdapter.getCount() == 1);
        View row = n.notificationAdapter.getView(0, null, n.notificationList);
        row.performClick();
        Intent i = TestServer.nextStarted();
        assertEquals(TopicDetail.class.getName(), i.getComponent().getClassName());
        assertEquals("4321", i.getStringExtra("tid"));
        assertEquals(3, i.getIntExtra("floor", 0));
        // The ref extra tells TopicDetail the topic was opened from a notification.
        assertEquals("notify", i.getStringExtra("ref"));

        // The first menu item deletes the notification on the server without a confirmation
        // dialog.
        deleteByMenu(row);
        TestServer.idleUntil(() -> n.notificationItems.isEmpty());
        synchronized (server.store) {
            assertTrue(Store.list(server.store.notifies, me).isEmpty());
        }
    }

    @Test
    public void withoutASessionTheConversationSendsToLogin() throws Exception {
        // With no session, the conversation sends the user to Login with the not-logged-in toast.
        Login.cookieStore = new BasicCookieStore();
        talkTo("10001");
        assertEquals(Login.class.getName(), TestServer.nextStarted().getComponent().getClassName());
        assertEquals("没有登录或登录超时", ShadowToast.getTextOfLatestToast());
    }
}
