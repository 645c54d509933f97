/*
 * Exercises the search screens against an ApiServer started once per class. Each test first runs
 * StartTest.launchSplash; openSearch then sets the static SearchActivity.searchMode before
 * building the screen. The keyword screen stores each mode's history in the default shared
 * preferences under its own key, SearchTopicKeyword or SearchUserKeyword, as JSON text, and
 * submitting starts a results screen with the term in its "keyword" extra. The results screens are
 * built straight from that extra and checked on their lists, paging, empty view and the intents
 * their rows start.
 */
package com.lanravo.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import replacement.ApiServer;
import replacement.Store;

/** Search from the bangs tab: the keyword screen with its history, topic and user results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static ApiServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    static SearchActivity openSearch() throws Exception {
        StartTest.launchSplash();
        // Static, so it must be set before the screen is built; openSearch sets it to 1.
        SearchActivity.searchMode = 1;
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Checks that the next started screen is of class c and returns the keyword it was given.
     */
    static String started(SearchActivity s, Class<?> c) {
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i.getStringExtra("keyword");
    }

    String history(String key) {
        // Returns "" when the mode has no saved history yet.
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, "");
    }

    @Test
    public void keywordScreenSubmitsAndKeepsHistoryPerMode() throws Exception {
        SearchActivity s = openSearch();
        s.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入关键字..", ShadowToast.getTextOfLatestToast());

        shadowOf(s).setCurrentFocus(s.keywordInput); // the user types into the keyword box
        s.keywordInput.setText("面膜");
        s.findViewById(R.id.search_btn).performClick();
        assertEquals("面膜", started(s, SearchTopicResults.class));
        assertTrue(TestServer.idleUntil(() -> history("SearchTopicKeyword").contains("面膜"))); // saved on a thread
        s.keywordInput.setText("防晒");
        s.keywordInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("防晒", started(s, SearchTopicResults.class));
        assertTrue(TestServer.idleUntil(() -> history("SearchTopicKeyword").contains("防晒")));
        // Newer keywords come first: "防晒", saved after "面膜", appears earlier in the stored text.
        assertTrue(history("SearchTopicKeyword").indexOf("防晒") < history("SearchTopicKeyword").indexOf("面膜"));
        // Twelve more saves make fourteen topic keywords in all, yet the reloaded list holds 11
        // entries, led by the newest, "词11".
        for (int i = 0; i < 12; i++)
            s.saveTopicKeyword("词" + i);
        s.loadTopicHistory();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, s.items.size());
        assertEquals("词11", ((Map) s.items.get(0)).get("keyword"));

        // Switching to the user mode through the popup relabels the selector and shows that mode's
        // history, which is still empty.
        s.findViewById(R.id.search_mode_selector).performClick();
        s.modePopup.getContentView().findViewById(R.id.search_filter_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜用户", s.modeSelector.getText().toString());
        assertEquals(0, s.items.size());
        s.keywordInput.setText("小美");
        s.findViewById(R.id.search_btn).performClick();
        assertEquals("小美", started(s, SearchUserResults.class));
        assertTrue(TestServer.idleUntil(() -> history("SearchUserKeyword").contains("小美")));

        // The footer clears only the current mode's history: the user key becomes an empty JSON
        // array, while the topic history keeps "词11".
        s.historyFooter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, s.items.size());
        assertEquals("{\"SearchUserKeyword\":[]}", history("SearchUserKeyword"));
        assertTrue(history("SearchTopicKeyword").contains("词11"));
    }

    @Test
    public void topicResultsPageBy25AndOpenTopicOrAuthor() throws Exception {
        StartTest.launchSplash();
        String uid = Login.getUid(app);
        // Thirty topics in bang "101" all contain the keyword and have rising datelines, which is
        // more than one page.
        for (int i = 0; i < 30; i++) {
            String tid = server.store.newId();
            Store.list(server.store.topics, "101").add(Store.map("id", tid, "uid", uid, "bid", "101", "dateline", "" + (1400000000 + i),
                    "title", "补水面膜第" + i + "篇", "content", "", "picture", "", "favorites", "0", "comments", "0"));
        }
        SearchTopicResults r = Robolectric.buildActivity(SearchTopicResults.class, new Intent().putExtra("keyword", "补水面膜")).setup().get();
        // The first page holds 25 of the 30 results; clicking the footer loads the remaining 5,
        // after which the footer is removed.
        assertTrue(TestServer.idleUntil(() -> r.adapter != null && r.results.size() == 25));
        assertEquals(30, r.totalCount);
        r.footerView.performClick();
        assertTrue(TestServer.idleUntil(() -> r.results.size() == 30));
        assertEquals(0, r.resultList.getFooterViewsCount());

        View row = r.adapter.getView(0, null, r.resultList);
        row.performClick();
        Intent topic = shadowOf(r).getNextStartedActivity();
        assertEquals(TopicDetail.class.getName(), topic.getComponent().getClassName());
        assertEquals(((Map) r.results.get(0)).get("tid"), topic.getStringExtra("tid"));
        // The avatar inside a row opens the author's page with that author's uid instead of the
        // topic.
        row.findViewById(R.id.avatar_user_topic_item_tv).performClick();
        assertEquals(uid, shadowOf(r).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void userResultsOpenTheUsersPage() throws Exception {
        StartTest.launchSplash();
        String uid = server.store.newId();
        // The nickname contains "画眉", so it is the single user result.
        server.store.users.put(uid, Store.map("uid", uid, "nickname", "爱画眉的小林", "is_guest", "0", "face", "", "signature", "你好",
                "bbtype", "1", "bbbirthday", "0"));
        SearchUserResults r = Robolectric.buildActivity(SearchUserResults.class, new Intent().putExtra("keyword", "画眉")).setup().get();
        assertTrue(TestServer.idleUntil(() -> r.adapter != null && r.results.size() == 1));
        r.adapter.getView(0, null, r.resultList).performClick();
        Intent user = shadowOf(r).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(uid, user.getStringExtra("uid"));
    }

    @Test
    public void noResultShowsTheEmptyView() throws Exception {
        StartTest.launchSplash();
        SearchTopicResults r = Robolectric.buildActivity(SearchTopicResults.class, new Intent().putExtra("keyword", "没有这样的话题")).setup().get();
        // A keyword with no match shows the empty view and hides the list.
        assertTrue(TestServer.idleUntil(() -> r.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, r.resultList.getVisibility());
        assertEquals(0, r.results.size());
    }
}
