/*
 * Shows one board's header and its paged topic list, loading both over HTTP on background threads
 * and handing the results to the UI. onCreate wires up the views and reads the board id from the
 * intent extra "bid". It then starts one thread for the details request and one for the first
 * page. loadBangDetails fills bangInfo and signals detailHandler, while loadTopics parses each
 * page into maps and passes them to listHandler. Feedback and adapter refreshes go through
 * runOnUiThread because both loaders run off the main thread. A "refresh_topic_list" broadcast
 * restarts loading from page one; the receiver registered in onCreate is removed in onDestroy.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.CategoryAdapter;
import com.lanravo.adapter.TopicListAdapter2;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListViewRedHead;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Topic_list extends BaseActivity implements View.OnClickListener {
	/**
	 * Topic maps shown by the list; loadTopics reads its last entry as the cursor for the next
	 * page but does not add entries to it itself.
	 */
	ArrayList topics = new ArrayList();
	/**
	 * Total topic count from the last successful page response, used to derive maxPage.
	 */
	int rowCount = 0;
	
	PullToRefreshListViewRedHead listView;
	
	/**
	 * Sort order sent as the order query parameter; 3 is the starting value.
	 */
	int order = 3;
	
	TopicListAdapter2 topicAdapter; 
	
	int avatarSize;
	
	SharedPreferences prefs;

	private RelativeLayout titleBar;
	private Button backButton;
	private Button postButton;
	private RelativeLayout headerView;
	private RelativeLayout headerContainer;
	ImageView bangIcon;
	TextView nameView;
	TextView fansView;
	TextView topicsView;
	TextView postsView;
	TextView timeView;
	/**
	 * Board fields from the details response, keyed by their JSON names and replaced as a whole on
	 * each successful load.
	 */
	HashMap bangInfo;
	LinearLayout loadingView;
	View emptyView;
	
	private GuideOwner listHandler;
	private TopicHandler detailHandler;

	public Boolean isRefreshing = false;
	public boolean isLoadingMore = false;

	/**
	 * Does a blocking GET, so it must run off the main thread. A SocketException from the network
	 * check is only logged and the request still goes ahead. On ret "0" every listed field must be
	 * present: getString throws for a missing key, and the whole record is then dropped with a
	 * parse error. Success is signalled by a message with what 259 to detailHandler; the return
	 * value is false on every path.
	 */
	Boolean loadBangDetails(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		String url;
		url = "http://api.service.example/bang/details?bid=" + bid;

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet httpget = new HttpGet(url);

		HttpParams httpParameters = httpclient.getParams();
		// Both the socket read and the connect timeouts are 60000 ms, so a stalled request can
		// hold the worker thread up to a minute for each phase.
		httpParameters.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		httpParameters.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
				60000);
		try {
			// Attaches the cookies kept by Login to this request.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpEntity entity = httpclient.execute(httpget).getEntity();
			String s = EntityUtils.toString(entity);
			JSONObject result;
			try {
				result = new JSONObject(s);
			} catch (JSONException e) {
				runOnUiThread(new ShowParseError(this));
				return false;
			}
			// ret and msg are read before branching, so a response missing either key lands in the
			// generic Exception handler rather than the parse-error path.
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject data;
				try {
					data = result.getJSONObject("data");
					String bid_s = data.getString("bid");
					String bpic = data.getString("bpic");
					String bposts = data.getString("bposts");
					String btopics = data.getString("btopics");
					String dateline = data.getString("dateline");
					String members = data.getString("members");
					String title = data.getString("title");
					String isjoin = data.getString("isjoin");
					String istag = data.getString("istag");
					String shortdesc = data.getString("shortdesc");
					String lastpost = data.getString("lastpost");
					String jingdu = data.getString("jingdu");
					String weidu = data.getString("weidu");
					String publish_type = data.getString("publish_type");
					String is_verify = data.getString("is_verify");
					bangInfo = new HashMap();
					bangInfo.put("bid", bid_s);
					bangInfo.put("bpic", bpic);
					bangInfo.put("bposts", bposts);
					bangInfo.put("btopics", btopics);
					bangInfo.put("dateline", dateline);
					bangInfo.put("members", members);
					bangInfo.put("title", title);
					bangInfo.put("isjoin", isjoin);
					bangInfo.put("istag", istag);
					bangInfo.put("lastpost", lastpost);
					bangInfo.put("jingdu", jingdu);
					bangInfo.put("weidu", weidu);
					bangInfo.put("publish_type", publish_type);
					bangInfo.put("is_verify", is_verify);
					bangInfo.put("shortdesc", shortdesc);
					
					Message m= Message.obtain();
					m.what = 259;
					detailHandler.sendMessage(m);
					
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new ShowParseError(this));
				}
			}else if (ret.equals("100001")) {
				runOnUiThread(new ShowLoginExpired(this));
				finish();
				startActivity(new Intent(this, Login.class));
			}else{
				runOnUiThread(new ShowServerMessage(this, msg));
    		}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowTimeoutError(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowException(this, e));
		}
		return false;
	}
	
	int page = 1;
	int maxPage = 1;
	/**
	 * Fetches one page of 25 topics with a blocking call, so it must run off the main thread.
	 * refresh true resets page to 1 and sends -1 cursors. refresh false advances page first and
	 * uses the last loaded topic as the cursor. The page number changes before the request, so a
	 * failed load-more still leaves page one higher.
	 */
	final Boolean loadTopics(String bid, Boolean refresh) {
		try {
			if (!AppUtils.isNetworkAvailable(Topic_list.this)) {
				runOnUiThread(new ShowListNoNetwork(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		String url;
		if (refresh) {
			page = 1;
		} else {
			page = page + 1;
		}
		
		if (refresh) {
			url = "http://api.service.example/topic/list?bid="
				+ bid
				+ "&p="
				+ page
				+ "&ps=25"
				+ "&order="
				+ order
				+ "&last_time=-1&last_tid=-1";
		}else{
			// Needs topics to be non-empty, because its last entry's raw_dateline and tid become
			// last_time and last_tid; a last topic with tid "42" and raw_dateline "500" yields
			// &last_time=500&last_tid=42.
			HashMap topic = (HashMap) topics.get(topics.size()-1);
			String dateline = (String) topic.get("raw_dateline");
			String tid = (String) topic.get("tid");
			url = "http://api.service.example/topic/list?bid="
			+ bid
			+ "&p="
			+ page
			+ "&ps=25"
			+ "&order="
			+ order
			+ "&last_time=" + dateline + "&last_tid=" + tid;
		}
		
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet httpget = new HttpGet(url);

		HttpParams httpParameters = httpclient.getParams();
		httpParameters.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		httpParameters.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,
				60000);
		try {
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpEntity entity = httpclient.execute(httpget).getEntity();
			String s = EntityUtils.toString(entity);
			JSONObject result;
			try {
				result = new JSONObject(s);
			} catch (JSONException e) {
				runOnUiThread(new ShowTopicsParseError(this));
				return false;
			}
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// row_count is the total across all pages, not the size of this page.
				rowCount = result.getJSONObject("data").getInt("row_count");
				// Ceiling division by the page size: row_count 60 gives 60 % 25 = 10, so 2 + 1 = 3
				// pages; 50 gives exactly 2; 0 gives 0.
				maxPage = rowCount % 25 == 0 ? rowCount / 25 : rowCount / 25 + 1;
				try {

					ArrayList posts = new ArrayList();
					JSONArray topic_array;
					topic_array = result.getJSONObject("data").getJSONArray(
							"data_list");
					// Any topic missing a required key throws JSONException, which discards the
					// entire page rather than skipping that one topic.
					for (int i = 0; i < topic_array.length(); i++) {
						HashMap map = new HashMap();
						JSONObject obj = topic_array.getJSONObject(i);
						String tid = obj.getString("id");
						// dateline must be numeric; a non-number throws NumberFormatException,
						// which escapes the inner catch and reaches the generic Exception handler.
						long dateline = Long.parseLong(obj.getString("dateline"));
						String time = AppUtils.formatTime(dateline);
						String raw_dateline = obj.getString("dateline");
						String nickname = obj.getString("nickname");
						String rawTitle = HtmlUtils.formatHtml(obj.getString("title"));
						// Titles are normalised by HtmlUtils, then rendered to a Spanned with
						// imageGetter resolving any img tags; the normalised string is kept as
						// raw_title too.
						Spanned title = Html.fromHtml(rawTitle, imageGetter, null);
						String favorites = obj.getString("favorites");
						String comments = obj.getString("comments");
						String face = obj.getString("face");
						String bbtype = obj.getString("bbtype");
						String bbbirthday = obj.getString("bbbirthday");
						String picture = obj.getString("picture");
						String uid = obj.getString("uid");
						int choice = obj.getInt("choice");
						// optString returns an empty string when istop is absent, unlike the
						// getString calls around it, which throw.
						String is_top = obj.optString("istop");
						// org.json returns the text "null" for a JSON null, so an absent key and a
						// null product_id both set the product flag to false.
						if (obj.has("product_id")) {
							String product_id = obj.getString("product_id");
							if (product_id == null || product_id.equalsIgnoreCase("null")) {
								map.put("is_tao_bao_product", false);
							}else{
								map.put("is_tao_bao_product", true);
							}
						}else{
							map.put("is_tao_bao_product", false);
						}
						map.put("raw_dateline", raw_dateline);
						map.put("raw_title", rawTitle);
						map.put("title", title);
						
						map.put("tid", tid);
						map.put("dateline", time);
						map.put("nickname", nickname);
						map.put("favorites", favorites);
						map.put("comments", comments);

						map.put("bbbirthday", bbbirthday);
						map.put("face", face);
						map.put("bbtype", bbtype);
						map.put("uid", uid);
						// Every topic records this activity's board id rather than a value from
						// the response.
						map.put("bid", this.bangId);
						map.put("is_top", is_top);
						map.put("choice", choice);
						// A picture value of one character or less, such as "" or "0", counts as
						// no picture.
						if (picture != null && picture.length() > 1) {
							map.put("hasPicture", true);
						} else {
							map.put("hasPicture", false);
						}
						posts.add(map);
					}
					
					// what is 0 for a refresh and 1 for a load-more, with the new posts as obj;
					// how they merge into topics is left to listHandler.
					listHandler.obtainMessage(refresh ? 0 : 1, posts).sendToTarget();
					notifyAdapter();

					runOnUiThread(new HideLoading(this));
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new ShowTopicsParseError(this));
				}
			} else if (ret.equals("100001")) {
				runOnUiThread(new ShowTopicsLoginExpired(this));
				finish();
				startActivity(new Intent(this, Login.class));
			}else{
				runOnUiThread(new ShowTopicsServerMessage(this, msg));
    		}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowTopicsTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowTopicsException(this, e));
		}
		return false;
	}
	
	private boolean isTourist = false;
	private updateTopiclist topicListReceiver;
	
	String bangId = "";
	
	/**
	 * Views must be found and both handlers created before the two loader threads start, because
	 * the loaders post to listHandler and detailHandler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.topic_list);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The header is inflated without a parent and added to the list as a header row, so its
		// child views are looked up in headerView, not in the activity layout.
		headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.topic_list_head2, null);
		headerContainer = (RelativeLayout) headerView.findViewById(R.id.container);
		AppUtils.setBackgroundImage(this, R.drawable.header_bg, headerContainer);
		
		titleBar = (RelativeLayout) findViewById(R.id.container);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg, titleBar);
		
		backButton = (Button) findViewById(R.id.button1);
		postButton = (Button) findViewById(R.id.button2);
		listView = (PullToRefreshListViewRedHead) findViewById(R.id.list);
		listView.addHeaderView(headerView);
		
		bangIcon = (ImageView) headerView.findViewById(R.id.imageView1);
		nameView = (TextView) headerView.findViewById(R.id.textView2);
		fansView = (TextView) headerView.findViewById(R.id.textView1);
		postsView = (TextView) headerView.findViewById(R.id.textView3);
		timeView = (TextView) headerView.findViewById(R.id.textView4);
		topicsView = (TextView) headerView.findViewById(R.id.textView5);
		
		loadingView = (LinearLayout) findViewById(R.id.loading);
		loadingView.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(this);
		postButton.setOnClickListener(this);
		

		emptyView = LayoutInflater.from(this).inflate(R.layout.group_list_empty, null);
		listView = (PullToRefreshListViewRedHead) findViewById(R.id.list);
		listView.setonRefreshListener(new RefreshListener(this));

		listView.setOnScrollListener(new TopicListScrollListener(this));
		
		sortAnchor = (RelativeLayout) findViewById(R.id.sortAnchor);
		sortAnchor.setOnClickListener(this);
		
		sortText = (TextView) findViewById(R.id.sortText);
		
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		
		Intent i = getIntent();
		// A missing extra leaves bangId null, which string concatenation sends as the text null in
		// request URLs.
		bangId = i.getStringExtra("bid");

		String bid = bangId;
		
		avatarSize = AppUtils.dipToPx(this, 18.0F);
		
		listHandler = new GuideOwner(this);
		detailHandler = new TopicHandler(this);
		
		// Read once here, so a change to this preference while the activity is open is not seen by
		// the post button.
		isTourist = prefs.getBoolean("tourist_binding", false);
		
		new Thread(new LoadBangTask(this)).start();
		new Thread(new LoadTopicsInitTask(this)).start();
		
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		IntentFilter filter = new IntentFilter();
		filter.addAction("refresh_topic_list");

		topicListReceiver = new updateTopiclist(this);
		this.registerReceiver(topicListReceiver, filter);
	}

	/**
	 * Can be called from worker threads because the adapter update itself is posted to the UI
	 * thread.
	 */
	final void notifyAdapter() {
		runOnUiThread(new NotifyAdapterTask(this));
	}

	
	/**
	 * Field initialisers run before onCreate, so imageGetter exists before any loader thread calls
	 * Html.fromHtml.
	 */
	private Html.ImageGetter imageGetter = new TitleImageGetter(this);
	
	/**
	 * Touches views, so it must run on the UI thread; the broadcast receiver calls it from
	 * onReceive, which runs there. onRefreshComplete is called at once, before the new page has
	 * arrived.
	 */
	protected final void reloadTopics() {
		loadingView.setVisibility(View.VISIBLE);
		new Thread(new LoadTopicsTask(this)).start();
		listView.onRefreshComplete();
	}

	
	private String tag = "Topic_list";
	RelativeLayout bottomBar;

	PopupWindow sortPopup;
	private ListView sortList;
	TextView sortText;
	String []sortItems;
	private RelativeLayout sortAnchor;
	
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == postButton) {
			// When the tourist_binding preference is false the button opens Login with showBack;
			// only when it is true does it open Release with the board id.
			if (!isTourist) {
				Intent i = new Intent();
				i.putExtra("showBack", true);
				i.setClass(this, Login.class);
				startActivity(i);
			} else {
				Intent i = new Intent();
				i.setClass(this, Release.class);
				i.putExtra("bid", bangId);
				startActivity(i);
			}
		} else if(v == sortAnchor) {
			// The popup is built on the first tap and reused afterwards; the x offset is -36 dp,
			// while the y offset of 10 is in raw pixels.
			if (sortPopup != null) {
				sortPopup.showAsDropDown(sortAnchor, -AppUtils.dipToPx(this, 36.0F), 10);
			}else{
				View contentView = LayoutInflater.from(Topic_list.this).inflate(R.layout.category_list, null);
				// 158 by 135 dp, and focusable, so it takes focus while shown.
				sortPopup = new PopupWindow(contentView, AppUtils.dipToPx(this, 158.0F), AppUtils.dipToPx(this, 135.0F), true);
				sortPopup.update();
				// A non-null background lets the popup be dismissed by touches outside it.
				sortPopup.setBackgroundDrawable(new BitmapDrawable());
				sortPopup.showAsDropDown(sortAnchor, -AppUtils.dipToPx(this, 36.0F), 10);
				sortPopup.setOnDismissListener(new SortPopupDismissListener(this));
				sortList = (ListView) contentView.findViewById(R.id.list);
				sortItems = getResources().getStringArray(R.array.topiclist_sort);
				CategoryAdapter adapter = new CategoryAdapter(sortItems, this, this);
				sortList.setAdapter(adapter);
				
				sortList.setOnItemClickListener(new SortItemClickListener(this));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(topicListReceiver);
		
		// Clears the cache of the static MainTab.sessionHelper when one exists.
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		// Drops background callbacks and children across the whole view tree, so drawables stop
		// referencing the destroyed views.
		releaseViews(findViewById(R.id.container_topic_list));
		System.gc();
	}
	

	/**
	 * Works depth-first, releasing children before their parent removes them; any exception
	 * silently stops the walk for that subtree.
	 */
	private void releaseViews(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					releaseViews(((ViewGroup) v).getChildAt(i));
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// selectedIndex is static and shared, so every resume resets it to 0.
		CategoryAdapter.selectedIndex = 0;
		MobclickAgent.onResume(this);
	}

	// 收到refresh_topic_list广播时重新加载列表
	static class updateTopiclist extends BroadcastReceiver {
		/**
		 * Strong reference to the activity, valid while the receiver stays registered, which
		 * onDestroy ends.
		 */
		final Topic_list topicListActivity;

		updateTopiclist(Topic_list topiclist) {
			topicListActivity = topiclist;
		}

		@Override
		public void onReceive(Context c, Intent i) {
			// The action is checked again even though the filter admits only this action.
			if (i.getAction().equals("refresh_topic_list")) {
				topicListActivity.reloadTopics();
			}
		}
	}
}
