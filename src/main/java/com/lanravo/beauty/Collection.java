/*
 * Shows the signed-in user's favorites as a paged list, loaded from a remote endpoint 25 at a
 * time, and lets single entries be removed. The blocking work in loadFavorites and removeFavorite
 * runs on worker threads started by reload, loadInBackground, removeFavoriteInBackground, onCreate
 * and onNewIntent. Each result is handed back to the UI thread as small Runnable objects posted
 * with runOnUiThread. Those threads and the UI code share the favorites list, favoriteCount, the
 * adapter and the layouts. A server code of 100001 closes this screen and opens Login.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.FavoriteAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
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
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的收藏
public class Collection extends BaseActivity implements View.OnClickListener {
	/**
	 * Bound to the R.id.emptylayout view in onCreate.
	 */
	RelativeLayout errorLayout;
	/**
	 * Total reported by the server's favorite_count, which can be larger than the number of rows
	 * loaded so far.
	 */
	int favoriteCount = 0;
	FavoriteAdapter adapter;
	View footerView;
	int lastVisibleIndex;
	PullToRefreshListView listView;
	boolean refreshing = false;
	/**
	 * One HashMap per favorite, with keys such as title (a Spanned), favid, uid and
	 * is_tao_bao_product (a Boolean). Pages are appended to it, and it is cleared only by a
	 * successful refresh.
	 */
	ArrayList favorites = new ArrayList();
	/**
	 * Despite its name, this holds the R.id.loadinglayout view. It is made visible before a
	 * background fetch starts.
	 */
	LinearLayout emptyLayout;
	String uid = "";
	private String logTag = "Collection";

	/**
	 * Supplies images for the HTML titles rendered by Html.fromHtml in loadFavorites.
	 */
	private Html.ImageGetter imageGetter = new CollectionImageGetter(this);


	/**
	 * Blocking network call, so it must run off the UI thread. Every path returns false, and
	 * outcomes reach the screen only through posted Runnables.
	 */
	final Boolean loadFavorites(String uid, Boolean refresh) {
		try {
			// isNetworkAvailable can throw SocketException. That case is only printed, and the
			// request still goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				// 网络不可用
				runOnUiThread(new CollectionNoNetworkRetry(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// The offset starts at the number of rows already loaded, and a refresh resets it to 0 so
		// the first page is fetched.
		int page = 0;
		if (favorites != null)
			page = favorites.size();
		if (refresh)
			page = 0;
		DefaultHttpClient mHttpClient = HttpClientFactory.createHttpClient();
		HttpPost mPost = new HttpPost("http://api.service.example/favorite/list");
		// Both the read timeout and the connect timeout are 60000 ms, i.e. 60 seconds.
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {

			List params = new ArrayList();
			params.add(new BasicNameValuePair("uid", uid));
			// Page number is offset/25 + 1. With 0 rows it is 1, with 50 rows it is 3, and with 30
			// rows it is 30/25+1 = 2.
			params.add(new BasicNameValuePair("p", (page / 25 + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			String versionName = AppUtils.getVersionName(this);
			params.add(new BasicNameValuePair("version", versionName));
			mPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			// Sends the session cookies kept by Login, so the server knows which user is asking.
			mHttpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse mHttpResponse = mHttpClient.execute(mPost);
			String strResult = EntityUtils.toString(mHttpResponse.getEntity());
			JSONObject result;
			try {
				// A body that is not JSON is reported as "network busy" with a retry offer.
				result = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new CollectionNetworkBusyRetry(this));
				return false;
			}
			// A missing ret or msg throws JSONException, which falls to the general catch and
			// shows the "请求失败" error.
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				this.favoriteCount = (result.getJSONObject("data"))
						.getInt("favorite_count");
				try {
					// The old rows are cleared only after the server answered with ret "0", so a
					// failed refresh keeps the current list.
					if (refresh)
						favorites.clear();
					JSONArray array = result.getJSONObject("data")
							.getJSONArray("favorite_list");
					// A missing key in any entry throws, which stops the loop. Rows added before
					// that point stay in favorites.
					for (int i = 0; i < array.length(); i++) {
						HashMap item = new HashMap();
						JSONObject object = array.getJSONObject(i);
						JSONObject extmsg = array.getJSONObject(i).getJSONObject("extmsg");
						String foreignid = object.getString("foreignid");
						String favid = object.getString("favid");
						String uid2 = object.getString("uid");
						// The dateline string is parsed as a long. A NumberFormatException is not
						// a JSONException, so it reaches the outer catch.
						String dateline = AppUtils.formatDate(Long.parseLong(object.getString("dateline")));
						String nickname = extmsg.getString("nickname");
						String title = HtmlUtils.formatHtml(object.getString("title"));
						Spanned span = Html.fromHtml(title, imageGetter, null);
						String face = extmsg.getString("face");
						String bpic = extmsg.getString("bpic");
						String bid = extmsg.getString("bid");
						String bbtype = extmsg.getString("bbtype");
						String floornum = object.getString("floornum");
						String bbbirthday = extmsg.getString("bbbirthday");
						String bangname = extmsg.getString("bangname"); 
						String topicdateline = extmsg.getString("topicdateline");
						item.put("title", span);
						item.put("foreignid", foreignid);
						item.put("dateline", dateline);
						item.put("nickname", nickname);
						item.put("favid", favid);
						item.put("bbbirthday", bbbirthday);
						item.put("face", face); 
						item.put("bbtype", bbtype);
						item.put("bangname", bangname);
						item.put("uid", uid2);
						item.put("bid", bid);
						item.put("floornum", floornum);
						
						// True only if product_id exists and is not the text "null" in any case.
						// For example, {"product_id":"null"} gives false.
						boolean is_tao_bao_product;
						if(object.has("product_id")){
							String product_id = object.getString("product_id");
							if(product_id!=null && !product_id.equalsIgnoreCase("null")){
								is_tao_bao_product = true;
							}
							else{
								is_tao_bao_product = false;
							}
						}
						else{
							is_tao_bao_product = false;
						}
						item.put("is_tao_bao_product", is_tao_bao_product);
						
						// A topicdateline holding the text "null" is stored as an empty string
						// instead of being parsed as a date.
						if(topicdateline!=null && !topicdateline.equalsIgnoreCase("null")){
							topicdateline = AppUtils.formatDate(Long.parseLong(topicdateline));
							item.put("topicdateline", topicdateline);
						}
						else{
							item.put("topicdateline", "");
						}
						item.put("bpic", bpic);
				
						favorites.add(item);
					}
					// The three Runnables are queued in this order and run on the UI thread in the
					// same order.
					runOnUiThread(new CollectionEmptyState(this, refresh));
					runOnUiThread(new CollectionAdapterUpdate(this, refresh));
					runOnUiThread(new CollectionFooterUpdate(this, refresh));
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new CollectionErrorRefresh(this, e, "请求失败"));
				}
			} else {
				// 100001 means the session is not logged in. The screen is finished and Login is
				// started directly from this worker thread.
				if (ret.equals("100001")) {
					runOnUiThread(new CollectionNotLoggedIn(this));
					this.finish();
					Intent it = new Intent(this, Login.class);
					startActivity(it);
				} else
					runOnUiThread(new CollectionMessageRefresh(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// This catch comes before the general Exception catch because ConnectTimeoutException
			// is a subclass of Exception, and it shows its own timeout message.
			runOnUiThread(new CollectionTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new CollectionErrorRefresh(this, e, "请求失败"));
		}
		return false;
	}

	void refreshOnUiThread() {
		runOnUiThread(new CollectionRefreshTask(this));
	}

	void loadInBackground() {
		new Thread(new CollectionLoadTask(this)).start();
	}

	/**
	 * Hides the list and shows the loading layout before starting the worker thread, then resets
	 * the pull-to-refresh header.
	 */
	protected final void reload() {
		listView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		new Thread(new CollectionLoadPageReloadA(this)).start();
		listView.resetHeader();
	}

	/**
	 * Posts favid to the remove endpoint. On ret "0", index is passed to CollectionRemoveItem, so
	 * it must still point at the same row when that Runnable runs.
	 */
	final Boolean removeFavorite(String favid, int index) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new CollectionNoNetworkRefresh(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient mHttpClient = HttpClientFactory.createHttpClient();
		HttpPost mPost = new HttpPost("http://api.service.example/favorite/remove");
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity mpEntity = new MultipartEntity();

			// Sent as a multipart body, whereas the list request uses a URL-encoded form.
			mpEntity.addPart("favid", new StringBody(favid));
			mPost.setEntity(mpEntity);

			mHttpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse mHttpResponse = mHttpClient.execute(mPost);
			String strResult = EntityUtils.toString(mHttpResponse.getEntity());
			JSONObject result;
			try {
				result = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new CollectionNetworkBusyRefresh(this));
				return false;
			}
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0"))
				runOnUiThread(new CollectionRemoveItem(this, index));
			else {
				if (ret.equals("100001")) {
					runOnUiThread(new CollectionNotLoggedInToast(this));
					this.finish();
					Intent it = new Intent(this, Login.class);
					startActivity(it);
				} else
					runOnUiThread(new CollectionMessageRefresh(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new CollectionTimeoutRefresh(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new CollectionErrorRefresh(this, e, "删除失败"));
		}
		return false;
	}

	private RelativeLayout titleBar;
	private Button backButton;

	/**
	 * Starts a worker thread given favid and index, leaving the UI thread free.
	 */
	public final void removeFavoriteInBackground(String favid, int index) {
		new Thread(new CollectionLoadPageAt(this, favid, index)).start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CrashHandler.className is a static field, so the activity created last sets the tag.
		CrashHandler.className = logTag;
		this.setContentView(R.layout.friendlist);
		// The list stays hidden and the loading layout stays visible until the first load posts
		// its results.
		listView = (PullToRefreshListView)findViewById(R.id.listview);
		listView.setonRefreshListener(new CollectionPageListener(this));
		footerView = LayoutInflater.from(this).inflate(R.layout.listfooter, null);
		footerView.setOnClickListener(new CollectionRetryClickListener(this));
		
		listView.setOnScrollListener(new CollectionScrollListener(this));
		 
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		AppUtils.setBackgroundImage(this, R.drawable.bgx, titleBar);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.loadinglayout);
		emptyLayout.setVisibility(View.VISIBLE);
		errorLayout = (RelativeLayout) findViewById(R.id.emptylayout);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		listView.setVisibility(View.GONE);
		// If the "uid" extra is missing, uid becomes null here, which replaces the "" default.
		this.uid = this.getIntent().getStringExtra("uid");
		// The first page is fetched on a worker thread, because loadFavorites blocks.
		new Thread(new CollectionLoadPageReloadB(this)).start();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent replaces uid and starts a fresh load without recreating the activity.
		uid = intent.getStringExtra("uid");
		emptyLayout.setVisibility(View.VISIBLE);
		new Thread(new CollectionLoadFirstPage(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent pause and resume calls are paired with the activity lifecycle for usage
		// analytics.
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	};
}
