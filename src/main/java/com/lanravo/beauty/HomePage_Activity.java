/*
 * Runs the home screen: a banner carousel above two pull-to-refresh topic lists, plus the
 * app-update prompt. loadTopics and loadBanners post all UI work through runOnUiThread or Handler
 * messages, so they are written to run off the UI thread, started by the task objects launched
 * from the refresh and tab methods. Paging state (pageNumber, firstTopics, secondTopics) and
 * banner state (bannerItems, show index, scroll delay) live in fields shared by those threads and
 * the UI. The update path runs from the broadcast receiver through showUpdateDialog to
 * showDownloadDialog, which starts installRunnable on a new thread; installApk hands the file at
 * apkPath to the system installer. onStart/onStop own the banner auto-scroll executor, and
 * onCreate/onDestroy own the update receiver.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.RecommendTopicAdapter;
import com.lanravo.adapter.TopicListAdapter;
import com.lanravo.adapter.ViewListPagerAdapter;
import com.lanravo.model.Topic;
import com.lanravo.update.UpdateChecker;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListView;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so the two tab buttons and the release button share one onClick.
 */
public class HomePage_Activity extends BaseActivity implements View.OnClickListener {

	// 随时间轴自动滑动的时间间隔
	private int delaySeconds = 5;
	@SuppressWarnings("rawtypes")
	private ArrayList pendingTopics = new ArrayList();
	private HomePage_Activity$updateMyBang updateReceiver;

	/*********** 版本更新使用 *************************************/
	/**
	 * apk下载路径
	 */
	String apkPath = "";

	/**
	 * 更新地址
	 */
	String apkUrl = "";
	/**
	 * 判断是否允许安装。。
	 */
	boolean updateReady = false;
	/**
	 * Holds the thread created by showDownloadDialog; each call to that method replaces it.
	 */
	Thread updateThread;
	SharedPreferences prefs;
	private LinearLayout dotsLayout;
	PullToRefreshListView topList;
	PullToRefreshListView bottomList;
	UpdateChecker versionChecker;
	private LayoutInflater inflater;
	private View headerView;
	private RelativeLayout headerBar;
	private Button tabLatestButton;
	private Button tabHotButton;
	private Button releaseButton;
	private SecondaryListHandler secondTabHandler;
	private ListMessageHandler firstTabHandler;
	int paddingPx;
	View footerView;
	int screenWidth;
	int screenHeight;
	List pendingList;
	TopicListAdapter listAdapter;
	RecommendTopicAdapter topicAdapter;
	ViewPager bannerPager;
	List bannerViews;
	/**
	 * Page the banner should show; loadBanners resets it to defaultShowIndex each time it parses a
	 * response.
	 */
	int currentShowIndex;
	private int defaultShowIndex;
	private List bannerItems;
	private ScheduledExecutorService scrollExecutor;
	LinearLayout loadingLayout;
	List dotViews;
	RelativeLayout bannerContainer;
	ProgressBar updateProgressBar;
	int itemCount;
	private String logTag = "HomePage_Activity";
	/**
	 * Stays true until buildBannerViews first gives the pager its adapter.
	 */
	private boolean firstLoad = true;
	private int pageNumber = 1;
	boolean loadingMore = false;
	private boolean isTourist = false;
	// order 为 "2" 时的帖子缓存
	ArrayList firstTopics = new ArrayList();
	// 其他 order 的帖子缓存
	ArrayList secondTopics = new ArrayList();

	Handler listHandler = new HomePageHandler(this);
	/**
	 * This one instance is the body of every thread showDownloadDialog starts.
	 */
	Runnable installRunnable = new DownloadFileRunnable(this);
	Handler refreshHandler = new PageSwitchHandler(this);
	Handler progressHandler = new HomeProgressHandler(this);
	private Html.ImageGetter imageGetter = new DrawableImageGetter(this);


	/**
	 * Fetches one page of 25 topics for the given order. A refresh resets pageNumber to 1;
	 * otherwise pageNumber is incremented first, so after a refresh the next load-more requests
	 * p=2. Parsed topics go to secondTabHandler when order is "2" and to firstTabHandler
	 * otherwise, with what=0 for a refresh and what=1 for a further page. Every path returns
	 * false, so callers learn results only through those messages and posted UI tasks.
	 */
	final Boolean loadTopics(boolean refresh, String order) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkShortToast(this));
				return false;
			}
		} catch (java.net.SocketException e1) {
			// A SocketException from the availability check is only logged, and the request still
			// goes ahead.
			e1.printStackTrace();
		}
		if (refresh) {
			pageNumber = 1;
		} else {
			pageNumber++;
		}
		String url = "";
		if (refresh) {
			url = "http://api.app.example/topic/global?p=" + pageNumber + "&ps=25&order=" + order + "&last_time=-1&client_ver=" + AppUtils.getVersionName(this) + "&channel=aBaidu";
		} else {
			// A load-more sends the dateline of the last cached topic as last_time, so the cache
			// it reads (firstTopics for order "2", else secondTopics) must be non-empty here. A
			// refresh sends last_time=-1 instead.
			String last_time = "";
			if (order.equals("2")) {
				last_time = ((Topic) firstTopics.get(firstTopics.size() - 1))
						.getDateline();
			} else {
				last_time = ((Topic) secondTopics.get(secondTopics.size() - 1)).getDateline();
			}
			url = "http://api.app.example/topic/global?p=" + pageNumber + "&ps=25&order=" + order + "&last_time=" + last_time + "&client_ver=" + AppUtils.getVersionName(this) + "&channel=aBaidu";
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet getMethod = new HttpGet(url);
		// Socket and connection timeouts are both 60000 ms, one minute each.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			// Reuses the login cookie store, so the request carries the user's session.
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(getMethod);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(result);

			} catch (JSONException e) {
				// A body that is not JSON ends the call with a network-busy toast, and nothing
				// reaches the list handlers.
				runOnUiThread(new NetworkBusyLongToast(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			// ret "0" is success. 100001 closes this screen and opens Login, and any other code
			// shows the server's msg text.
			if (ret.equalsIgnoreCase("0")) {
				try {
					JSONObject dataObject = jsonObj.getJSONObject("data");
					JSONArray arr = dataObject.getJSONArray("data_list");
					ArrayList list = new ArrayList();
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.getJSONObject(i);
						String topic_id = obj.getString("id");
						String birthday_id = obj.getString("pid");
						String user_id = obj.getString("uid");
						String birthday = obj.getString("dateline");
						String comment_count = obj.getString("favorites");
						String reply_count = obj.getString("comments");
						String image_status = obj.getString("picture");
						String choice = obj.getString("choice");
						String author_baby_name = obj.getString("bname");
						String author_name = obj.getString("nickname");
						String author_icon = obj.getString("face");
						String isTop = obj.getString("istop");
						ArrayList thumbnailList = new ArrayList();
						// thumbnails is optional: a missing key or a non-array value leaves
						// thumbnailList empty.
						if (obj.has("thumbnails")) {
							JSONArray thumbnailArray = obj
									.optJSONArray("thumbnails");
							if (thumbnailArray != null) {
								for (int j = 0; j < thumbnailArray.length(); j++) {
									String thumbnail = thumbnailArray
											.getString(j);
									thumbnailList.add(thumbnail);
								}
							}
						}
						String content = obj.getString("title");
						// The title is reformatted, then parsed into a Spanned, with imageGetter
						// resolving any embedded images.
						content = HtmlUtils.formatHtml(content);

						Spanned title = Html.fromHtml(content, imageGetter,
								null);
						Topic topic = new Topic(topic_id, user_id,
								birthday_id, title, birthday, comment_count,
								reply_count, image_status, choice,
								author_baby_name, author_name, author_icon,
								isTop, thumbnailList);
						list.add(topic);
					}
					if ("2".equals(order)) {
						if (refresh) {
							Message msg2 = new Message();
							msg2.what = 0;
							msg2.obj = list;
							secondTabHandler.sendMessage(msg2);
						} else {
							Message msg2 = new Message();
							msg2.what = 1;
							msg2.obj = list;
							secondTabHandler.sendMessage(msg2);
						}
						// After queuing the handler message, each branch also posts a footer task
						// built from the same parsed list.
						runOnUiThread(new FooterVisibilityRunnable(this, list));
					} else {
						if (refresh) {
							Message msg2 = new Message();
							msg2.what = 0;
							msg2.obj = list;
							firstTabHandler.sendMessage(msg2);
						} else {
							Message msg2 = new Message();
							msg2.what = 1;
							msg2.obj = list;
							firstTabHandler.sendMessage(msg2);
						}
						runOnUiThread(new FooterUpdateTask2(this, list));
					}
				} catch (Exception e) {
					// A missing field in any item aborts the whole page: the exception is logged
					// and no message is sent, so items parsed before it are dropped.
					e.printStackTrace();
				}
			} else {
				if (ret.equals("100001")) {
					runOnUiThread(new LoginExpiredToast(this));
					// finish() runs before Login starts, so this screen does not remain on the
					// stack behind the login screen.
					finish();
					Intent intent = new Intent(this, Login.class);
					this.startActivity(intent);
				} else {
					runOnUiThread(new MessageToast(this, msg));
				}
			}
		} catch (org.apache.http.conn.ConnectTimeoutException e) {
			// ConnectTimeoutException has to be caught ahead of the general Exception clause, or
			// that clause would make this one unreachable and the code would not compile.
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutTask2(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorToast(this, e));
		}

		return false;
	}

	/**
	 * Stores the current time in millis under checkVersionTime. onCreate compares that time's
	 * calendar day with today to decide whether to schedule a check.
	 */
	static void saveCheckVersionTime(Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putLong("checkVersionTime", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Walks the tree depth-first and detaches each background drawable's callback. Children are
	 * visited before removeAllViews so every descendant is reached. Any exception silently ends
	 * the walk.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	// 显示下载进度对话框并开始下载
	static void showDownloadDialog(HomePage_Activity activity, Context context) {
		// The dialog uses getParent() as its context, which is non-null only when this activity is
		// embedded in another. The inflated progress bar is kept in updateProgressBar so code
		// outside this method can drive it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParent());
		builder.setTitle("软件版本更新");
		View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
		activity.updateProgressBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		builder.setNegativeButton("取消", new DismissDialogListener5(activity));
		builder.create().show();
		// Each call starts a fresh thread over the shared installRunnable and overwrites
		// updateThread; a thread from an earlier call is not stopped here.
		activity.updateThread = new Thread(activity.installRunnable);
		activity.updateThread.start();
	}

	/**
	 * Any exception while building or showing the prompt is swallowed, so the prompt is simply
	 * skipped.
	 */
	static void showUpdateDialog(HomePage_Activity activity, Context context, String updateMsg) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getParent());
			builder.setTitle("发现新版本，是否要升级？");
			builder.setMessage(updateMsg);
			//确认升级按钮
			builder.setPositiveButton("升级", new ConfirmDialogListener(activity, context));
			//下次再说文字
			builder.setNegativeButton("以后再说", new NegativeDialogListener(activity, context));
			builder.create().show();
		} catch (Exception e) {
		}
	}

	static void installApk(HomePage_Activity activity) {
		File file = new File(activity.apkPath);
		if (file.exists()) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			activity.startActivity(intent);
		}
	}

	static void markUpdateReady(HomePage_Activity activity) {
		activity.updateReady = true;
	}

	/**
	 * Shows the loading panel and hides both lists, then starts the load on a new thread.
	 * prepareForRefresh runs on the calling thread right after the start, not after the load
	 * finishes.
	 */
	protected final void refreshFirstTab() {
		loadingLayout.setVisibility(View.VISIBLE);
		topList.setVisibility(View.GONE);
		bottomList.setVisibility(View.GONE);
		new Thread(new LoadFirstPageTask(this)).start();
		topList.prepareForRefresh();
	}

	/**
	 * Like refreshFirstTab, except that only bottomList is hidden and a LoadBanner3Task is
	 * started.
	 */
	protected final void refreshSecondTab() {
		loadingLayout.setVisibility(View.VISIBLE);
		bottomList.setVisibility(View.GONE);
		new Thread(new LoadBanner3Task(this)).start();
		bottomList.prepareForRefresh();
	}

	/**
	 * Loads banner items with a form POST. bannerItems is cleared once the availability check
	 * passes, so a call that fails after that leaves it empty. defaultshow and scroll are read in
	 * separate try blocks: either may be missing without affecting the other, and a missing one
	 * keeps its previous value. Returns true only when ret is "0", even if the list breaks
	 * partway, in which case items added before the error remain.
	 */
	public final Boolean loadBanners() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkRunnable3(this));
				return false;
			}
		} catch (java.net.SocketException e1) {
			e1.printStackTrace();
		}
		String url = "http://api.app.example/bang/mybang/banner";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		runOnUiThread(new ShowLoadingRunnable(this));
		// 访问超时
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		// 连接超时
		httpClient.getParams().setIntParameter("http.connection.timeout",
				60000);
		try {
			if (bannerItems != null && bannerItems.size() > 0) {
				bannerItems.clear();
			}
			List postData = new ArrayList();
			postData.add(new BasicNameValuePair("os", "android"));
			postData.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			postData.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(this);
			if (version != null) {
				postData.add(new BasicNameValuePair("client_ver", version));
			}
			// Fields are form-encoded as UTF-8; client_ver is sent only when a version name is
			// available.
			httpPost.setEntity(new UrlEncodedFormEntity(postData, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			String result = EntityUtils.toString(response.getEntity());
			Log.v("tag", result + "strResult");
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToast3(this));
				hideLoading();
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			String timestamp = jsonObj.getString("timestamp");
			try {
				JSONObject dataObject = jsonObj.getJSONObject("data");
				defaultShowIndex = dataObject.getInt("defaultshow");
			} catch (Exception e) {
				e.printStackTrace();
			}
			currentShowIndex = defaultShowIndex;
			try {
				JSONObject dataObject = jsonObj.getJSONObject("data");
				// A new scroll delay only takes effect when onStart next schedules the rotation
				// executor.
				delaySeconds = dataObject.getInt("scroll");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (ret.equalsIgnoreCase("0")) {
				try {
					JSONObject dataObject = jsonObj.getJSONObject("data");
					JSONArray arr = dataObject.getJSONArray("list");
					for (int i = 0; i < arr.length(); i++) {
						// Each banner is stored in a UserInfo: title goes to name, pic to icon,
						// type to location, tid to description and url to url. buildBannerViews
						// reads them back through the matching getters.
						UserInfo baby = new UserInfo();
						JSONObject obj = arr.getJSONObject(i);
						String baby_id = obj.getString("id");
						String baby_birthday = obj.getString("title");
						String baby_character = obj.getString("pic");
						String baby_height = obj.getString("type");
						String baby_weight = obj.getString("tid");
						String feed = obj.getString("url");
						baby.setId(baby_id);
						baby.setName(baby_birthday);
						baby.setIcon(baby_character);
						baby.setLocation(baby_height);
						baby.setDescription(baby_weight);
						baby.setUrl(feed);
						bannerItems.add(baby);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					hideLoading();
				}
				return true;
			} else {
				// 261101 closes this screen and opens Login, 261701 shows its own toast, and any
				// other code shows the server's msg.
				if (ret.equals("261101")) {
					runOnUiThread(new NotLoggedInToast4(this));
					finish();
					Intent intent = new Intent(this, Login.class);
					this.startActivity(intent);
					hideLoading();
				} else if (ret.equals("261701")) {
					runOnUiThread(new MissingDiaryIdToast(this));

				} else {
					runOnUiThread(new ToastMessageRunnable(this, msg));
				}
			}
		} catch (org.apache.http.conn.ConnectTimeoutException e) {
			// The timeout and general branches post a toast without calling hideLoading. The
			// unknown-host branch hides the loading panel and returns at once.
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToast4(this));
		} catch (UnknownHostException e1) {
			runOnUiThread(new NetworkBusyShortToast(this));
			hideLoading();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastRunnable2(this, e));
		}
		return false;

	}

	/**
	 * Builds one ImageView and one indicator dot per banner item, then wires the pager; an empty
	 * bannerItems yields no pages and no dots. The pager adapter is set only on the first call
	 * (firstLoad), while the page-change listener is replaced on every call.
	 */
	public final void buildBannerViews() {
		int bannerSize = bannerItems.size();
		bannerViews = new ArrayList();
		for (int i = 0; i < bannerItems.size(); i++) {
			ImageView imageView = new ImageView(this);
			String pic_url = ((UserInfo) bannerItems.get(i)).getIcon();
			Log.v("tag", pic_url + "pic_url1");
			// Empty URLs and the bare API host are skipped. A non-null bitmap from loadBitmap is
			// applied right away; otherwise only BackgroundImageCallback can set the image.
			if (pic_url != null && !"".equals(pic_url)
					&& !pic_url.equals("http://api.app.example")) {
				Bitmap bitmap = MainTab.getSessionHelper(getApplicationContext()).loadBitmap(
						pic_url,
						pic_url,
						new BackgroundImageCallback(this,
								imageView), false);
				if (bitmap != null) {
					int bitmapWidth = bitmap.getWidth();
					// The height is scaled to the screen width in integer arithmetic before
					// widening to float. For example, a 640×300 bitmap on a 1080-px screen gives
					// 300*1080/640 = 506. Each loaded banner rewrites the container height, so the
					// last one applied decides it.
					float fixedHeight = bitmap.getHeight() * screenWidth / bitmapWidth;
					bitmap = AppUtils.scaleToWidth(bitmap, screenWidth);
					((RelativeLayout.LayoutParams) bannerContainer.getLayoutParams()).height = (int) fixedHeight;
					imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
			}
			bannerViews.add(imageView);
			final String type = ((UserInfo) bannerItems.get(i)).getLocation();
			final String tid = ((UserInfo) bannerItems.get(i)).getDescription();
			final String feedUrl = ((UserInfo) bannerItems.get(i)).getUrl();
			imageView.setOnClickListener(new BannerClickListener(this,
                    type, tid, feedUrl));
		}
		dotViews = new ArrayList();
		for (int i = 0; i < bannerSize; i++) {
			View dv = new View(this);
			// The first dot starts highlighted to match page 0; each dot is 8dp square with 5dp
			// margins on both sides.
			if (i == 0) {
				dv.setBackgroundResource(R.drawable.big_circle);
			} else {
				dv.setBackgroundResource(R.drawable.big_circle2);
			}
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(
					AppUtils.dipToPx(this, 8),
					AppUtils.dipToPx(this, 8));
			params.leftMargin = AppUtils.dipToPx(this, 5);
			params.rightMargin = AppUtils.dipToPx(this, 5);
			dv.setLayoutParams(params);
			dotViews.add(dv);
		}
		for (int i = 0; i < dotViews.size(); i++) {
			dotsLayout.addView((View) dotViews.get(i));
		}
		bannerPager = (ViewPager) findViewById(R.id.topic_banner);
		if (firstLoad) {
			ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(
					bannerViews);
			bannerPager.setAdapter(pagerAdapter);
			firstLoad = false;
		}
		BannerPageChangeListener listener = new BannerPageChangeListener(
				this);
		bannerPager.setOnPageChangeListener(listener);
	}

	public final void startVersionCheck() {
		CheckLoginThread versionThread = new CheckLoginThread(this);
		versionThread.start();

	}

	@Override
	public void onClick(View v) {
		// Both tabs hide the two lists and show the loading panel before their load thread starts.
		// The hot tab runs RetryBanner3Task and the latest tab LoadBanner2Task.
		super.onClick(v);
		if (v == tabHotButton) {
			bottomList.setVisibility(View.GONE);
			topList.setVisibility(View.GONE);
			tabHotButton.setTextColor(getResources().getColor(
					R.color.tab_selected));
			tabLatestButton.setTextColor(getResources()
					.getColor(R.color.gray_content));
			tabHotButton.setBackgroundResource(R.drawable.recommend_focus);
			tabLatestButton.setBackgroundResource(R.drawable.normal);
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new RetryBanner3Task(this)).start();
		} else if (v == tabLatestButton) {
			bottomList.setVisibility(View.GONE);
			topList.setVisibility(View.GONE);
			tabHotButton.setTextColor(getResources().getColor(
					R.color.gray_content));
			tabLatestButton.setTextColor(getResources().getColor(
					R.color.tab_selected));
			tabHotButton.setBackgroundResource(R.drawable.recommend_normal);
			tabLatestButton.setBackgroundResource(R.drawable.latest_focus);
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new LoadBanner2Task(this)).start();
		} else if (v == releaseButton) {
			// When isTourist is false, the release button opens Login with showBack. When it is
			// true, it opens Release with an empty bid.
			if (!isTourist) {
				Intent intent = new Intent();
				intent.putExtra("showBack", true);
				intent.setClass(HomePage_Activity.this,
						Login.class);
				HomePage_Activity.this.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(HomePage_Activity.this,
						Release.class);
				intent.putExtra("bid", "");
				HomePage_Activity.this.startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The list handlers are created before any worker thread starts. headerView, which holds
		// the banner container, pager and dots, is added as topList's header before data arrives.
		// The update receiver is registered last.
		super.onCreate(savedInstanceState);
		CrashHandler.className = logTag;
		setContentView(R.layout.main_listview_home);
		paddingPx = AppUtils.dipToPx(this, 19);
		secondTabHandler = new SecondaryListHandler(this);
		firstTabHandler = new ListMessageHandler(this);
		inflater = LayoutInflater.from(this);
		bannerItems = new ArrayList();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		headerBar = (RelativeLayout) findViewById(R.id.first_page_header_bar);
		AppUtils.setBackgroundImage(this, R.drawable.header, headerBar);
		pendingList = new ArrayList();
		topList = (PullToRefreshListView) findViewById(R.id.top_listview);
		bottomList = (PullToRefreshListView) findViewById(R.id.bottom_listview);
		tabLatestButton = (Button) findViewById(R.id.tab_latest);
		tabHotButton = (Button) findViewById(R.id.tab_hot);
		tabLatestButton.setOnClickListener(this);
		tabHotButton.setOnClickListener(this);
		releaseButton = (Button) findViewById(R.id.edit);
		releaseButton.setOnClickListener(this);
		headerView = inflater.inflate(R.layout.home_banner, null);
		bannerContainer = (RelativeLayout) headerView
				.findViewById(R.id.banner_container);
		bannerPager = (ViewPager) headerView.findViewById(R.id.topic_banner);
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.VISIBLE);
		footerView = this.inflater.inflate(R.layout.topic_footer, null);
		dotsLayout = (LinearLayout) headerView.findViewById(R.id.dots);
		topList.addHeaderView(headerView);
		topList.setOnScrollListener(new SecondaryLoadMoreScrollListener(this));
		bottomList.setOnScrollListener(new LoadMoreScrollListener(this));
		bottomList.setonRefreshListener(new ReloadListener(this));
		topList.setonRefreshListener(new RetryListener(this));
		(new CheckNetworkThread(this)).start();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.isTourist = this.prefs.getBoolean("tourist_binding", false);
		// The daily version check is only considered when a login cookie store exists.
		if (Login.getCookieStore(getApplicationContext()) != null) {
			versionChecker = new UpdateChecker(HomePage_Activity.this,
					getParent());
			Long ago = prefs.getLong("checkVersionTime", 0L);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(ago);
			Calendar now = Calendar.getInstance();
			long nowSec = System.currentTimeMillis();
			now.setTimeInMillis(nowSec);
			// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so a check is scheduled
			// when the last one fell on another calendar day. With no stored time, the default 0
			// falls on the epoch, a different day, so the first launch schedules a check.
			if (cal.get(1) != now.get(1)
					|| cal.get(2) != now.get(2)
					|| cal.get(5) != now.get(5)) {
				// Created during onCreate on the main thread, so the task runs on the main looper
				// 1000 ms later.
				new Handler()
						.postDelayed(new VersionCheckTask(this), 1000);
			}
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("show_update_dialog");
		updateReceiver = new HomePage_Activity$updateMyBang(this);
		registerReceiver(updateReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver from onCreate and clears the shared image cache if one exists.
		// It then strips backgrounds and children from the content view so the drawables can be
		// released.
		unregisterReceiver(updateReceiver);
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		recycleViews(findViewById(R.id.content));
		System.gc();
	}

	/**
	 * 屏蔽返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Returning false without calling super skips this activity's own back-key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, msg);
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
		// isTourist is read again on every resume, so a change to the stored flag while paused
		// applies to the next release-button click.
		isTourist = prefs.getBoolean("tourist_binding", false);
		MobclickAgent.onResume(this);
		new Thread(new LoadTipCheckRunnable(this)).start();
	}



	@Override
	protected void onStart() {
		super.onStart();
		// Each start makes a new single-thread executor, which onStop shuts down. The first
		// rotation runs after 1 s and then every delaySeconds, using the value held at this
		// moment.
		scrollExecutor = Executors.newSingleThreadScheduledExecutor();
		scrollExecutor.scheduleAtFixedRate(new BannerRotateTask(this), 1,
				delaySeconds, TimeUnit.SECONDS);
	}

	@Override
	protected void onStop() {
		if (scrollExecutor != null) {
			// shutdown lets a rotation already running finish but cancels the remaining periodic
			// runs.
			scrollExecutor.shutdown();
		}
		super.onStop();
	}

	final void hideLoading() {
		// Posts the hide to the UI thread, so worker threads such as the one running loadBanners
		// can call it.
		runOnUiThread(new PostHideRunnable(this));
	}
}
