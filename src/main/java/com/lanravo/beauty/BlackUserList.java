/*
 * Shows the blacklist as a pull-to-refresh list fetched from the server 25 rows per page.
 * RefreshTask, ReloadTask and LoadMoreThread all call loadUsers on background threads. loadUsers
 * performs the blocking POST and posts small Runnables back to the UI thread for every list,
 * footer, toast and overlay change. dataList is the adapter's backing list and totalCount the
 * server's total, and comparing the two decides whether the load-more footer is attached.
 * loadingFlag stops a second load-more from starting until a UI-thread task clears it.
 * addToBlacklist sends a single blacklist request for one user id.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.BlackUserAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackUserList extends BaseActivity implements OnClickListener {

	private Button backButton;
	LinearLayout loadingLayout;
	PullToRefreshListView listView;
	RelativeLayout contentLayout;
	View footerView;
	private RelativeLayout headerLayout;
	/**
	 * Total rows reported by the server as data_count; updated by each successful page.
	 */
	int totalCount = 0;
	/**
	 * Backing list shared with the adapter; in this class it is changed only by AdapterUpdateTask
	 * on the UI thread.
	 */
	ArrayList dataList = new ArrayList();
	BlackUserAdapter adapter;
	/**
	 * Set when a load-more starts; reset by the dismiss tasks and by FooterUpdateTask after a
	 * load-more.
	 */
	Boolean loadingFlag = false;
	private String tag = "BlackUserList";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records this screen's tag in CrashHandler's static className.
		CrashHandler.className = tag;
		setContentView(R.layout.blacklist_activity);
		contentLayout = (RelativeLayout) findViewById(R.id.blacklist_layout);
		backButton = (Button) findViewById(R.id.top_back);
		backButton.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.blacklist_list);
		listView.setAdapter(adapter = new BlackUserAdapter(this, this, dataList, listView, new String[0], new int[0]));

		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// The loading overlay starts visible and consumes every touch, so the list underneath
		// cannot be used while it is shown.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
			
		});
		footerView = LayoutInflater.from(this).inflate(
				R.layout.more_bang_layout, null);
		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps are ignored while a load-more is already in flight.
				if (!loadingFlag) {
					loadingFlag = true;
					loadingLayout.setVisibility(View.VISIBLE);
					Thread loadMoreThread = new LoadMoreThread();
					loadMoreThread.start();

				}
			}

		});
		headerLayout = (RelativeLayout) findViewById(R.id.top_bar);
		AppUtils.setBackgroundImage(this,
				R.drawable.top_bar_bg72_2, headerLayout);
		listView.setonRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // 下拉刷新的时候取消Footerview的显示，当刷新完成之后再显示出来。
            	((ListView) listView).removeFooterView(footerView);
                new Thread(new RefreshTask()).start();
            }
        });
		((ListView) listView).setOnScrollListener(new OnScrollListener(){
			// Item count at which the footer was last added, so repeated scroll callbacks at the
			// same count add it only once.
			int lastCount = 0;
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				int lastVisibleIndex = firstVisibleItem + visibleItemCount;
				// When the view reaches its last item at a new item count while fewer than
				// totalCount rows are loaded, the footer is attached; once every row is loaded it
				// is taken off again if still attached.
				if (totalItemCount != lastCount
						&& lastVisibleIndex >= totalItemCount
						&& dataList.size() < totalCount) {
					lastCount = totalItemCount;
					((ListView) listView).addFooterView(footerView);
				} else if (dataList.size() >= totalCount && listView.footerViewAttached) {
					((ListView) listView).removeFooterView(footerView);
				}

			}

			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
		});
		
		// The initial load runs off the UI thread; the overlay shown above stays until a dismiss
		// task hides it.
		Thread refreshThread = new Thread(new RefreshTask());
		refreshThread.start();
	}

	/**
	 * Reloads from page one; completeRefresh is called right away rather than after the load
	 * finishes.
	 */
	protected final void refreshList() {
		loadingLayout.setVisibility(View.VISIBLE);
		Thread reloadTask = new Thread(new ReloadTask());
		reloadTask.start();
		listView.completeRefresh();
	}

	final void refreshUi() {
		runOnUiThread(new RefreshUiTask(this));
	}

	/**
	 * RefreshTask and ReloadTask both restart from page one; LoadMoreThread appends the next page.
	 */
	class RefreshTask implements Runnable {

		public void run() {
			Boolean result = loadUsers(true);

		}

	}

	class ReloadTask implements Runnable {

		public void run() {
			Boolean result = loadUsers(true);

		}

	}

	class LoadMoreThread extends Thread {

		@Override
		public void run() {
			Boolean result = loadUsers(false);

		}
	}

	/**
	 * Fetches one page and applies it on the UI thread: isRefresh requests page one and replaces
	 * dataList, otherwise the next page is appended. The Boolean is false on every path, so
	 * callers learn nothing from it.
	 */
	private Boolean loadUsers(Boolean isRefresh) {
		try {
			// Without a network only the no-network task runs and nothing is requested.
			if (!AppUtils.isNetworkAvailable(BlackUserList.this)) {
				runOnUiThread(new NoNetworkDismissTask());
				return false;
			}
		} catch (SocketException e1) {
			// If the availability check itself throws, the request is still attempted.
			e1.printStackTrace();
		}
		int currentCount = 0;
		if (dataList != null)
			currentCount = dataList.size();
		// A refresh always asks for the first page, whatever is already loaded.
		if (isRefresh)
			currentCount = 0;

		DefaultHttpClient client = HttpClientFactory.createHttpClient();

		HttpPost request = new HttpPost(
				"http://api.app-server.example/user/member/blacklist");

		// 30-second read and connect timeouts; a connect timeout lands in the
		// ConnectTimeoutException branch below.
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);

		try {
			HttpResponse response = null;
			List nvps = new ArrayList();
			// Page number is rows loaded divided by the page size 25, plus one: 50 rows give
			// 50/25+1 = page 3, and 0 rows give page 1.
			nvps.add(new BasicNameValuePair("p", (currentCount / 25 + 1) + ""));
			nvps.add(new BasicNameValuePair("ps", "25"));
			nvps.add(new BasicNameValuePair("os", "android"));
			nvps.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			nvps.add(new BasicNameValuePair("client_flag", "beauty"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null)
				nvps.add(new BasicNameValuePair("client_ver",clientVer));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			response = client.execute(request);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject jobj = null;
			try {
				// A body that is not JSON returns early, before DismissProgressTask is posted, so
				// NetworkBusyDismissTask hides the overlay itself.
				jobj = new JSONObject(result);

			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyDismissTask());
				return false;
			}
			String ret = jobj.getString("ret");
			String msg = jobj.getString("msg");
			// Both ret and msg must be present, or getString throws and the generic error branch
			// runs; ret "0" is success.
			if (ret.equalsIgnoreCase("0")) {
				JSONObject dataObj = jobj.getJSONObject("data");
				// data_count is read outside the inner try, so a missing count goes to the outer
				// error handling.
				totalCount = dataObj.getInt("data_count");
				try {
					List<HashMap> rows = new ArrayList<HashMap>();
					JSONArray arr = jobj.getJSONObject("data").getJSONArray(
							"data_list");
					// Each row becomes a map keyed by the JSON field names; a missing field or a
					// non-numeric bbbirthday aborts the whole page, and nothing is posted to the
					// adapter.
					for (int i = 0; i < arr.length(); i++) {
						JSONObject temp = arr.getJSONObject(i);
						String nickname = temp.getString("nickname");
						String uid = temp.getString("uid");
						String face = temp.getString("face"); 
						String bbtype = temp.getString("bbtype");
						Long bbbirthday = temp.getLong("bbbirthday");
						String fansnum =temp.getString("fansnum");
						String idolnum = temp.getString("idolnum");
						HashMap map = new HashMap();
						map.put("nickname", nickname);
						map.put("uid", uid);
						map.put("face", face);						
						map.put("bbtype", bbtype);						
						map.put("bbbirthday", bbbirthday);
						map.put("fansnum",fansnum);
						map.put("idolnum",idolnum);
						rows.add(map);
					}
					// the list changes on the UI thread, with its notification
					runOnUiThread(new AdapterUpdateTask(isRefresh, rows));
					// These tasks run in posting order, so the empty-state check and the footer
					// update both see dataList after the rows were applied.
					runOnUiThread(new EmptyStateTask());
					runOnUiThread(new FooterUpdateTask(isRefresh));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 100001 is handled as not logged in: a toast, then this screen closes and Login
				// opens.
				if (ret.equals("100001")) {
					runOnUiThread(new NotLoggedInToastTask2());
					finish();
					Intent intent = new Intent(this, Login.class);
					startActivity(intent);
				} else
					runOnUiThread(new ToastMessageTask2(msg));
			}
			// Posted after both successful and server-error replies; it hides the overlay, resets
			// the footer spinner and clears loadingFlag.
			runOnUiThread(new DismissProgressTask());
		} catch (ConnectTimeoutException te) {
			te.printStackTrace();
			runOnUiThread(new TimeoutToastTask());
			runOnUiThread(new DismissProgressTask());
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToastTask2(e));
			runOnUiThread(new DismissProgressTask());
		}
		
		return false;
	}

	/**
	 * Used when the reply is not JSON: hides the overlay, releases loadingFlag, shows a toast and
	 * calls completeRefresh.
	 */
	class NetworkBusyDismissTask implements Runnable {

		@Override
		public void run() {
			loadingLayout.setVisibility(View.GONE);
			loadingFlag = false;
			Toast.makeText(getApplicationContext(), "网络繁忙，请稍后再试~", Toast.LENGTH_LONG)
					.show();
			listView.completeRefresh();
		}

	}

	class NoNetworkDismissTask implements Runnable {

		@Override
		public void run() {
			loadingLayout.setVisibility(View.GONE);
			loadingFlag = false;
			Toast.makeText(getApplicationContext(), "网络连不上了，请检查您的网络", Toast.LENGTH_LONG).show();
			listView.completeRefresh();
		}

	}

	/**
	 * Returns the footer to its text-only state by showing the message and hiding its progress
	 * bar.
	 */
	class DismissProgressTask implements Runnable {

		@Override
		public void run() {
			loadingLayout.setVisibility(View.GONE);
			((TextView) footerView.findViewById(R.id.a_load_more_txt_msg))
					.setVisibility(View.VISIBLE);
			((ProgressBar) footerView.findViewById(R.id.moreprogress))
					.setVisibility(View.GONE);
			loadingFlag = false;
		}

	}

	class TimeoutToastTask implements Runnable {

		@Override
		public void run() {
			Toast.makeText(getApplicationContext(), "加载超时", Toast.LENGTH_LONG).show();
			listView.completeRefresh();
		}

	}

	class ErrorToastTask2 implements Runnable {
		Exception e;

		public ErrorToastTask2(Exception e1) {
			this.e = e1;
		}

		@Override
		public void run() {

			Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_LONG).show();
			listView.completeRefresh();
		}

	}

	class NotLoggedInToastTask2 implements Runnable {

		@Override
		public void run() {
			Toast.makeText(getApplicationContext(), "没有登录", Toast.LENGTH_LONG).show();
			listView.completeRefresh();
		}

	}

	class ToastMessageTask2 implements Runnable {
		String message;

		public ToastMessageTask2(String msg) {
			this.message = msg;
		}

		@Override
		public void run() {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
			listView.completeRefresh();
		}

	}

	/**
	 * Toggles a centred label for an empty blacklist; the lookup by id keeps it from being added
	 * twice and lets it be removed once rows arrive.
	 */
	class EmptyStateTask implements Runnable {

		@Override
		public void run() {
			if (dataList.size() > 0) {
				contentLayout.removeView(findViewById(R.id.no_more_user));
			} else {
				if (findViewById(R.id.no_more_user) == null) {
					TextView emptyView = new TextView(BlackUserList.this);
					emptyView.setId(R.id.no_more_user);
					emptyView.setText("黑名单为空");
					emptyView.setTextSize(18);
					emptyView.setTextColor(Color.BLACK);
					// 10 dp padding on every side, converted to pixels for the current screen.
					emptyView.setPadding(
							AppUtils.dipToPx(BlackUserList.this, 10),
							AppUtils.dipToPx(BlackUserList.this, 10),
							AppUtils.dipToPx(BlackUserList.this, 10),
							AppUtils.dipToPx(BlackUserList.this, 10));
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					contentLayout.addView(emptyView, params);
				}
			}
		}

	}

	/**
	 * Applies a fetched page on the UI thread: a refresh clears dataList first so page one
	 * replaces the old rows, and a load-more appends.
	 */
	class AdapterUpdateTask implements Runnable {
		Boolean isRefresh = false;
		List<HashMap> rows;

		public AdapterUpdateTask(Boolean isRefresh, List<HashMap> rows) {
			super();
			this.isRefresh = isRefresh;
			this.rows = rows;
		}

		@Override
		public void run() {
			if (isRefresh)
				dataList.clear();
			dataList.addAll(rows);
			if (isRefresh) {
				adapter.notifyDataSetChanged();
				// Only a refresh calls completeRefresh here.
				listView.completeRefresh();
			} else {
				adapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Attaches the load-more footer while fewer than totalCount rows are loaded and removes it
	 * otherwise; for example, 25 of 40 rows keeps it and 40 of 40 drops it.
	 */
	class FooterUpdateTask implements Runnable {
		Boolean isRefresh = false;

		public FooterUpdateTask(Boolean isRefresh) {
			super();
			this.isRefresh = isRefresh;
		}

		@Override
		public void run() {
			if (isRefresh) {
				if (dataList.size() < totalCount) {
					((TextView) footerView
							.findViewById(R.id.a_load_more_txt_msg))
							.setText("加载更多");
					((ListView) listView).addFooterView(footerView);
				} else {
					((TextView) footerView
							.findViewById(R.id.a_load_more_txt_msg))
							.setText("已加载完毕");
					((ListView) listView).removeFooterView(footerView);
				}
			} else {
				if (dataList.size() < totalCount) {
					((TextView) footerView
							.findViewById(R.id.a_load_more_txt_msg))
							.setText("加载更多");
					((ListView) listView).addFooterView(footerView);
				} else {
					((TextView) footerView
							.findViewById(R.id.a_load_more_txt_msg))
							.setText("已加载完毕");
					((ListView) listView).removeFooterView(footerView);
				}
				// Only a load-more clears loadingFlag here; refreshes never set it in this class.
				loadingFlag = false;
			}
		}

	}

	/**
	 * Sends a blacklist request with act=1 for the given user id. It blocks the calling thread for
	 * up to the 30-second timeouts and posts all feedback through runOnUiThread.
	 */
	public final void addToBlacklist(String fuid) {
		try {
			if (!AppUtils.isNetworkAvailable(BlackUserList.this)) {
				runOnUiThread(new NoNetworkRetryTask(this));
				return;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();

		HttpPost request = new HttpPost(
				"http://api.app-server.example/user/member/black");

		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);

		try {
			HttpResponse response = null;
			List nvps = new ArrayList();
			nvps.add(new BasicNameValuePair("fuid", fuid));
			nvps.add(new BasicNameValuePair("act", "1"));
			nvps.add(new BasicNameValuePair("os", "android"));
			nvps.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			nvps.add(new BasicNameValuePair("client_flag", "beauty"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null)
				nvps.add(new BasicNameValuePair("client_ver",clientVer));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			response = client.execute(request);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject jobj = null;
			try {
				jobj = new JSONObject(result);

			} catch (JSONException e) {
				// An unparseable reply goes to NetworkBusyRetryTask and stops.
				runOnUiThread(new NetworkBusyRetryTask(this));
				return;
			}
			String ret = jobj.getString("ret");
			String msg = jobj.getString("msg");
			// On success RefreshDismissTask is posted; dataList is not changed here.
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new RefreshDismissTask(this));
			}  else {
				// Same not-logged-in handling as loadUsers: close this screen and open Login.
				if (ret.equals("100001")) {
					runOnUiThread(new NotLoggedInRetryTask(this));
					finish();
					Intent intent = new Intent(this, Login.class);
					startActivity(intent);
				} else
					runOnUiThread(new ShowMessageTask3(this, msg));
			}
		} catch (ConnectTimeoutException te) {
			te.printStackTrace();
			runOnUiThread(new TimeoutRetryTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorRetryTask(this, e));
		}

	}

	/**
	 * Only the back button is handled; other views passed here are ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics resume and pause calls are paired with the activity lifecycle.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
