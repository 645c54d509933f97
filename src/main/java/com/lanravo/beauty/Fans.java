/*
 * Shows the fan list of the user whose uid comes in the launching intent, loading it page by page
 * from the server. onCreate, onNewIntent and refresh each start a new thread running a task
 * object, and the network work is in loadFans. loadFans posts an HTTP form with the Login session
 * cookies, parses the JSON reply and appends one HashMap per fan to fansList. Results reach the
 * views only through Runnables passed to runOnUiThread. The size of fansList decides which page is
 * asked for next, and a refresh starts again from page one.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.FansAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粉丝列表页面
 */
public class Fans extends BaseActivity implements OnClickListener {
	PullToRefreshListView listView;
	LinearLayout loadingLayout;
	FansAdapter adapter;
	RelativeLayout emptyLayout;
	View footerView;
	private RelativeLayout titleBar;
	private Button backButton;
	Boolean loading = false;
	/**
	 * Total from data.fans_count in the reply; each successful reply overwrites it rather than
	 * adding to it.
	 */
	int fansCount = 0;
	/**
	 * Set from the uid intent extra in onCreate and replaced in onNewIntent.
	 */
	String userId = "";
	/**
	 * Raw list of HashMap rows, one per fan, keyed by the same names as the JSON fields; loadFans
	 * appends to it, and its size picks the next page.
	 */
	ArrayList fansList = new ArrayList();
	private String pageName = "Fans";

	/**
	 * Blocking call that fetches one page of 25 fans for uid, so it has to run off the main
	 * thread. With isRefresh it asks for page one, and the list is cleared only after a reply with
	 * ret "0", so a failed refresh keeps the old rows. The return value is false on every path;
	 * outcomes reach the screen only through the tasks posted to the UI thread.
	 */
	final Boolean loadFans(String uid, Boolean isRefresh) {
		try {
			if (!AppUtils.isNetworkAvailable(Fans.this)) {
				runOnUiThread(new NoNetworkToastTask3(Fans.this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the connectivity check is only printed, and the request is
			// still sent.
			e.printStackTrace();
		}
		int offset = 0;
		if (fansList != null) {
			offset = fansList.size();
		}
		if(isRefresh){
			offset=0;
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://api.service.example/haoyou/fans");
		// Both the read and the connect timeout are 60 000 ms, twice the limit used by the
		// feedback and password-reset requests.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("uid", uid));
			// Page number comes from rows already held: 0 rows gives p = 1 and 50 rows gives 50/25
			// + 1 = 3; a refresh forces offset 0 and so page 1.
			nameValuePairs.add(new BasicNameValuePair("p", (offset / 25 + 1) + ""));
			nameValuePairs.add(new BasicNameValuePair("ps", 25 + ""));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			nameValuePairs.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			nameValuePairs.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(Fans.this);
			if (version != null) {
				nameValuePairs.add(new BasicNameValuePair("client_ver", version));
			}
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			// Attaches the cookies kept by Login so the request carries the signed-in session.
			CookieStore store = Login.getCookieStore(getApplicationContext());
			client.setCookieStore(store);
			HttpResponse httpResponse = client.execute(request);
			HttpEntity entity = httpResponse.getEntity();
			String data = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data);
			} catch (JSONException e1) {
				// A body that is not JSON shows the busy toast and returns before the reload task
				// is posted.
				runOnUiThread(new NetworkBusyToastTask(Fans.this));
				return false;
			}
			String flag = json.getString("ret");
			String msg = json.getString("msg");
			// ret "0" means success, "100001" sends the user to Login, and any other code shows
			// the server's msg text.
			if (flag.equalsIgnoreCase("0")) {
				JSONObject object = json.getJSONObject("data");
				// Read outside the inner try, so a reply without fans_count goes to the outer
				// catch (Exception), which posts only the error task.
				fansCount = object.getInt("fans_count");
				try {
					if(isRefresh){
						fansList.clear();
					}
					JSONArray array = json.getJSONObject("data").getJSONArray("fans_list");
					for (int i = 0; i < array.length(); i++) {
						JSONObject temp = array.getJSONObject(i);
						// A NumberFormatException from parsing dateline is not a JSONException, so
						// it skips the inner catch; rows added so far stay in fansList and the
						// outer catch runs without posting the list update.
						String dateline = AppUtils.formatDate(Long.parseLong(temp.getString("dateline")));
						String nickName = temp.getString("nickname");
						String id = temp.getString("uid");
						String bangsCount = temp.getString("bangs");
						String favoritesCount = temp.getString("favorites");
						String idolnum = temp.getString("idolnum");
						String fansnum = temp.getString("fansnum");
						String face = temp.getString("face");
						String bbtype = temp.getString("bbtype");
						String bbbirthday = temp.getString("bbbirthday");
						String lvicon = temp.getString("lvicon");
						String lv = temp.getString("lv");
						String daren = temp.getString("daren");
						String authtype = temp.getString("authtype");
						String bbgender=temp.getString("bbgender");
						
						HashMap map = new HashMap();
						map.put("lvicon", lvicon);
						map.put("lv", lv);
						map.put("daren", daren);
						map.put("dateline", dateline);
						map.put("nickname", nickName);
						map.put("uid", id);
						map.put("bangs", bangsCount);
						map.put("favorites", favoritesCount);
						map.put("idolnum", idolnum);
						map.put("fansnum", fansnum);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("authtype", authtype);
						map.put("bbgender", bbgender);
						
						fansList.add(map);
					}
					// The list update and the footer task are posted in this order, so they run on
					// the main thread in the same order.
					runOnUiThread(new FansListUpdateTask(Fans.this,isRefresh));
					runOnUiThread(new FansFooterTask(Fans.this,isRefresh));
				} catch (JSONException e) {
					
					e.printStackTrace();
					// On a malformed entry the rows parsed before it stay in fansList, and the
					// list and footer are still updated before the error toast.
					runOnUiThread(new FansListUpdateTask(Fans.this,isRefresh));
					runOnUiThread(new FansFooterTask(Fans.this,isRefresh));
					runOnUiThread(new ErrorToastTask3(Fans.this, e));
				}
			} else if (flag.equals("100001")) {
				runOnUiThread(new NotLoggedInToastTask3(Fans.this));
				// finish() runs on the worker thread right after the toast is posted, and Login is
				// then started from this activity.
				finish();
				Intent intent = new Intent(Fans.this, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new ToastThenReloadTask(Fans.this, msg));
			}
			// Posted after each branch of a parsed reply, including the not-logged-in one, but not
			// after a timeout or another exception.
			runOnUiThread(new FansReloadTask(Fans.this));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTask3(Fans.this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastTask3(Fans.this, e));
		}
		return false;
	}

	// 在主线程上隐藏加载层
	static void finishLoading(Fans fans) {
		fans.runOnUiThread(new DelayedHideTask3(fans));
	}

	// 在后台线程上加载下一页
	static void startBackgroundTask(Fans fans) {
		new Thread(new FansHideTask(fans)).start();
	}

	/**
	 * Shows the loading layer, hides the list and starts FansRetryTask on a new thread;
	 * onRefreshComplete is called at once rather than when that thread ends.
	 */
	protected final void refresh() {
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		new Thread(new FansRetryTask(Fans.this)).start();
		listView.onRefreshComplete();
	}


	@Override
	public void onClick(View view) {

		if (view == backButton) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadingLayout.setVisibility(View.VISIBLE);
		// userId is replaced before the load thread starts; fansList is not cleared here.
		userId = intent.getStringExtra("uid");

		new Thread(new FansLoadTask(Fans.this)).start();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume paired in each activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this page's name in a static field of CrashHandler that each page here
		// overwrites.
		CrashHandler.className=pageName;
		setContentView(R.layout.fans);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		AppUtils.setBackgroundImage(Fans.this,R.drawable.title_background, titleBar);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.setonRefreshListener(new FansRefreshListener(Fans.this));
		listView.setOnScrollListener(new FansScrollListener(Fans.this));
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty);
		// Inflated with no parent and only given a click listener; this method does not add it to
		// the list.
		footerView = LayoutInflater.from(Fans.this).inflate(R.layout.more, null);
		footerView.setOnClickListener(new FansClickListener(Fans.this));
		// userId is read from the intent before the first-page thread starts below.
		userId = getIntent().getStringExtra("uid");
		listView.setVisibility(View.GONE);
		new Thread(new FansFirstPageTask(Fans.this)).start();
	}

}
