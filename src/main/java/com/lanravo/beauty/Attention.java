/*
 * Lists the users that a given uid follows, loading them page by page over HTTP on background
 * threads. requestFollowList posts the uid, page number and client information with the cookies
 * kept by Login. It parses the JSON reply into one map per user, keyed by field name, and hands
 * each page to the UI through runOnUiThread tasks and a Handler message. A reply meaning "not
 * logged in" closes the screen and opens Login. onCreate and onNewIntent read the uid from the
 * intent, show the loading layout and start a loader thread; onCreate also installs the list's
 * refresh and scroll listeners and the footer's click listener.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.AttentionAdapter;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注列表
 */
public class Attention extends BaseActivity implements OnClickListener {

    PullToRefreshListView listView;
    LinearLayout loadingLayout;
    RelativeLayout emptyLayout;
    View footerView;
    AttentionAdapter adapter;

    /**
     * Its size decides which page requestFollowList asks for next.
     */
    ArrayList items = new ArrayList();
    boolean isLoading = false;
    /**
     * Overwritten from data.follow_count on every successful reply.
     */
    int followCount = 0; // 关注的总数

    String uid = "";
    private String tag = "Attention";
    private AttentionHandler handler;
    private Html.ImageGetter imageGetter = new AttentionImageGetter(this);

    private Button backButton;
    private RelativeLayout headerLayout;
    int avatarSize;

    /**
     * Runs the HTTP request synchronously, so it has to be called from a worker thread. Every UI
     * change goes through runOnUiThread or the handler. It returns false on every path, so callers
     * learn the outcome only from those UI tasks. When clear is set the request starts again at
     * page one, and the handler message carries what 1 instead of 0.
     */
    final Boolean requestFollowList(String uid, Boolean clear) {
        try {
            // With no network a toast is queued and no request is made. A SocketException thrown
            // by the check is only logged, and the request then goes ahead.
            if (!AppUtils.isNetworkAvailable(this)) {
                runOnUiThread(new AttentionNoNetworkToastTask(this));
                return false;
            }
        } catch (SocketException e2) {
            e2.printStackTrace();
        }
        // Pages hold 25 rows. With 50 rows loaded, p = 50 / 25 + 1 = 3. With 30 rows, integer
        // division gives p = 2 again. clear always forces p = 1.
        int offset = items == null ? 0 : items.size();
        if (clear) {
            offset = 0;
        }

        String result = "";
        DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
        HttpPost httppost = new HttpPost("http://api.app.example/haoyou/follow");

        // 设置访问超时时间
        httpclient.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
        httpclient.getParams().setIntParameter("http.connection.timeout", 60 * 1000);
        try {
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("uid", uid));
            nameValuePairs.add(new BasicNameValuePair("p", (offset) / 25 + 1
                    + ""));
            nameValuePairs.add(new BasicNameValuePair("ps", "25"));
            nameValuePairs.add(new BasicNameValuePair("os", "android"));
            nameValuePairs.add(new BasicNameValuePair("timestamp", System
                    .currentTimeMillis() + ""));
            nameValuePairs.add(new BasicNameValuePair("client_flag", "beauty"));
            String cur_version = AppUtils.getVersionName(this);
            if (cur_version != null) {
                nameValuePairs.add(new BasicNameValuePair("client_ver",
                        cur_version));
            }
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    HTTP.UTF_8));
            CookieStore cookieStore = Login
                    .getCookieStore(getApplicationContext());
            httpclient.setCookieStore(cookieStore);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            result = EntityUtils.toString(entity);

            JSONObject json = null;

            // A body that is not JSON queues a generic toast and returns before the list is
            // touched.
            try {
                json = new JSONObject(result);
            } catch (JSONException e1) {
                runOnUiThread(new AttentionToastTask2(this));
                return false;
            }

            // getString throws when ret or msg is missing; that JSONException reaches the outer
            // catch-all and is shown as an error toast.
            String ret = json.getString("ret");
            String msg = json.getString("msg");

            if (ret.equalsIgnoreCase("0")) {
                JSONObject data = json.getJSONObject("data");
                followCount = data.getInt("follow_count");

                // A missing field in any entry throws inside the loop, so the whole page is
                // dropped and nothing is posted to the UI. A non-numeric dateline throws
                // NumberFormatException instead, which this catch does not handle, so it reaches
                // the outer catch-all.
                try {
                    ArrayList followList = new ArrayList();
                    JSONArray follows = json.getJSONObject("data")
                            .getJSONArray("follow_list");
                    for (int i = 0; i < follows.length(); i++) {
                        JSONObject f = follows.getJSONObject(i);
                        String dateline = AppUtils.formatDate(Long.parseLong(f
                                .getString("dateline")));
                        String nickname = f.getString("nickname");
                        String uid_ = f.getString("uid");
                        String bangs = f.getString("bangs");
                        String favorites = f.getString("favorites");
                        String idolnum = f.getString("idolnum");
                        String fansnum = f.getString("fansnum");
                        String face = f.getString("face");
                        String bbtype = f.getString("bbtype");
                        String bbbirthday = f.getString("bbbirthday");
                        String lvicon = f.getString("lvicon");
                        String lv = f.getString("lv");
                        String daren = f.getString("daren");
                        String authtype = f.getString("authtype");
                        String bbgender = f.getString("bbgender");

                        Map item = new HashMap();
                        // The keys mirror the JSON field names, except that nickname is stored
                        // twice, as raw_nickname and as nickname.
                        item.put("raw_nickname", nickname);
                        item.put("nickname", nickname);
                        item.put("lvicon", lvicon);
                        item.put("lv", lv);
                        item.put("daren", daren);
                        item.put("dateline", dateline);
                        item.put("uid", uid_);
                        item.put("bangs", bangs);
                        item.put("favorites", favorites);
                        item.put("idolnum", idolnum);
                        item.put("fansnum", fansnum);
                        item.put("face", face);
                        item.put("bbtype", bbtype);
                        item.put("bbbirthday", bbbirthday);
                        item.put("authtype", authtype);
                        item.put("bbgender", bbgender);
                        followList.add(item);
                    }

                    // 添加item
                    runOnUiThread(new AttentionStateUpdater(this, clear,
                            followList));
                    Message msgx = handler.obtainMessage(clear ? 1 : 0,
                            followList);
                    msgx.sendToTarget();
                    // refreshView posts its work with runOnUiThread, so it can be called from this
                    // worker thread.
                    refreshView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new AttentionToastTask2(this));
                }

            } else if (ret.equals("100001")) {
                // Code 100001 is treated as not logged in: after the toast is queued, this screen
                // finishes and Login is started.
                runOnUiThread(new AttentionNotLoggedIn(this));
                finish();
                startActivity(new Intent(this, Login.class));
            } else {
                // Load data failure
                runOnUiThread(new AttentionToastTask(this, msg));
            }
        } catch (ConnectTimeoutException e) {
            // Connect timeouts get a dedicated toast. Every other failure, including network
            // errors and missing JSON keys, lands in the catch below.
            e.printStackTrace();
            runOnUiThread(new AttentionTimeoutTask(this));
        } catch (Exception e) {
            e.printStackTrace();

            runOnUiThread(new AttentionErrorToastRunnable(this, e));
        }
        return false;
    }

    /**
     * Queues AttentionHideDelay on the UI thread, so it can be called from any thread.
     */
    final void refreshView() {
        runOnUiThread(new AttentionHideDelay(this));
    }

    static void startReloadThread(Attention attention) {
        // Static entry point that runs an AttentionTask for the given activity on a new thread.
        new Thread(new AttentionTask(attention)).start();
    }

    /**
     * 重新加载
     */
    protected final void reload() {
        // The loading layout is shown and the list hidden before the reload thread starts.
        // onRefreshComplete is then called immediately, without waiting for that thread.
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        new Thread(new RefreshAttentionRunnable(this)).start();
        listView.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashHandler.className = tag;
        this.setContentView(R.layout.haoyou_activity);
        backButton = (Button) this.findViewById(R.id.leftclick_btn);
        backButton.setOnClickListener(this);
        headerLayout = (RelativeLayout) findViewById(R.id.title_layout);
        AppUtils.setBackgroundImage(this,R.drawable.headbg,headerLayout);
        listView = (PullToRefreshListView) this
                .findViewById(R.id.haoyou_listview);
        // The screen starts with the list hidden and the loading layout visible.
        listView.setVisibility(View.GONE);
        listView.setonRefreshListener(new AttentionRefreshListener(this));
        listView.setOnScrollListener(new AttentionScrollLoadListener(this));

        loadingLayout = (LinearLayout) this
                .findViewById(R.id.haoyou_loadinglayout);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) this
                .findViewById(R.id.haoyou_list_emptylayout);
        footerView = LayoutInflater.from(this).inflate(
                R.layout.list_item_loading, null);

        footerView.setOnClickListener(new AttentionBackListener(this));

        uid = this.getIntent().getStringExtra("uid");

        // The handler has to exist before the loader thread starts, because requestFollowList
        // posts its results through it.
        handler = new AttentionHandler(this);
        avatarSize = AppUtils.dipToPx(this, 18);
        new Thread(new AttentionRefreshRunnable(this)).start();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadingLayout.setVisibility(View.VISIBLE);
        // A new intent reuses this instance: uid is replaced and the loading state is shown again
        // before a fresh loader thread starts.
        uid = intent.getStringExtra("uid");
        listView.setVisibility(View.GONE);
        new Thread(new AttentionLoadTask(this)).start();
    }

    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to MobclickAgent as a matching pair.
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
