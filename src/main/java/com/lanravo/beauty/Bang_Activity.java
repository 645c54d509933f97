/*
 * Shows a grid of bang entries fetched over HTTP. onCreate shows the loading layout, wires the
 * search button and starts BangCheckThread. loadBangList clears bangs, then posts the request with
 * either Login's cookie store or a locally saved one. It fills bangs with maps holding bid, title
 * and bpic. Its result is true only when a reply with ret 0 was fully parsed; error cases queue
 * toasts and mostly end with refreshView.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.AppUtils;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * More: 帮派我的新闻
 */
public class Bang_Activity extends BaseActivity {
	GridView gridView;
	LinearLayout loadingLayout;
	/**
	 * Filled by loadBangList and cleared at the start of every load. A failed load therefore
	 * leaves it empty, or partly filled if parsing stopped midway.
	 */
	ArrayList bangs = new ArrayList();

	Handler handler = new BangActivityHandler(this);
	private RelativeLayout headerLayout;
	private RelativeLayout searchButton;

	final void refreshView() {
		runOnUiThread(new ActivityHideDelayScheduler(this));
	}

	/**
	 * Blocks on the network, so it belongs on a worker thread; UI work is queued with
	 * runOnUiThread.
	 */
	public final Boolean loadBangList() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BangNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		String result = "";
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.app.example/bang/my/new");

		// When Login returns no cookie store, the store saved locally through AppUtils is used
		// instead.
		if (Login.getCookieStore(this) == null
				|| "".equals(Login.getCookieStore(this))) {
			CookieStore cookieStore_temp = AppUtils
					.getLocalCookieStore(getApplicationContext());
			httpclient.setCookieStore(cookieStore_temp);
		} else {
			CookieStore cookieStore = Login
					.getCookieStore(getApplicationContext());
			httpclient.setCookieStore(cookieStore);
		}
		runOnUiThread(new ShowBangView(this));
		/* 设置访问超时时间 */
		httpclient.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		httpclient.getParams().setIntParameter("http.connection.timeout",
				60 * 1000);

		try {
			// Clearing happens before the request, so earlier rows are gone even if this load
			// fails.
			if (bangs != null && bangs.size() > 0) {
				bangs.clear();
			}
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("channel", "aBaidu"));
			String cur_version = AppUtils.getVersionName(this);
			if (cur_version != null) {
				nameValuePairs.add(new BasicNameValuePair("client_ver",
						cur_version));
			}

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity);

			JSONObject json = null;

			try {
				json = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new ShowBangNoNetworkToast(this));
				refreshView();
				return false;
			}
			// getString throws when ret, msg or timestamp is missing. timestamp is read only for
			// that check, and any throw is caught by the catch-all below and shown as an error
			// toast.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			json.getString("timestamp");
			if (ret.equalsIgnoreCase("0")) {
				try {
					JSONObject data = json.getJSONObject("data");
					// row_count is read but not stored; if it is missing, the inner catch shows an
					// error toast, calls refreshView and returns false.
					data.getInt("row_count");
					JSONArray bangList = json.getJSONObject("data")
							.getJSONArray("bang_list");
					for (int i = 0; i < bangList.length(); i++) {
						JSONObject m = bangList.getJSONObject(i);
						String bid = m.getString("bid");
						String title = m.getString("title");
						String bpic = m.getString("bpic");

						Map item = new HashMap();
						item.put("bid", bid);
						item.put("title", title);
						item.put("bpic", bpic);
						bangs.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new BangActivityErrorToast(this, e));
					refreshView();
					return false;
				}
				return true;
			} else if (ret.equals("100001")) {
				// For 100001 the method returns false at once, with no toast and no refreshView
				// call.
				return false;
			} else if (ret.equals("261101")) {
				// Code 261101 queues a login-required toast and closes this screen before
				// returning false.
				runOnUiThread(new LoginRequiredToast(this));

				finish();
				refreshView();
				return false;
			} else if (ret.equals("261701")) {
				// For 261701, for any other ret and for a connect timeout, a toast is queued and
				// control falls through to the final refreshView and false.
				runOnUiThread(new DiaryIdMissingToast(this));
			} else {
				// Load data failure
				runOnUiThread(new BangToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BangRequestTimeoutToast(this));
		} catch (UnknownHostException e) {
			// UnknownHostException gets its own toast and returns early; its catch has to come
			// before the generic Exception clause, or that clause would swallow it.
			runOnUiThread(new BangNetworkJamToast(this));
			refreshView();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangActivityErrorToast(this, e));
		}
		refreshView();
		return false;
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs for every click before the search button is checked.
		super.onClick(v);
		if (v == searchButton) {
			Intent intent = new Intent();
			intent.setClass(this, SearchActivity.class);
			this.startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bang);
		gridView = (GridView) findViewById(R.id.bang_gridview);
		loadingLayout = (LinearLayout) findViewById(R.id.bang_loadinglayout);
		loadingLayout.setVisibility(View.VISIBLE);
		
		headerLayout = (RelativeLayout) findViewById(R.id.title_layout);
        AppUtils.setBackgroundImage(this,R.drawable.headbg,headerLayout);
		searchButton = (RelativeLayout) findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		
		new BangCheckThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so Activity's own back tracking never starts
		// and back does not finish this activity by itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
