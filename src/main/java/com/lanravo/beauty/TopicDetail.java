/*
 * Shows one topic and its replies in pages of 25, and lets the user reply, like, report, delete,
 * mark and share. Network work runs off the UI thread: each loader builds a list URL with listUrl,
 * sends it through execute, and on ret "0" hands the data to showPage. showPage updates the topic
 * and paging fields and sends the parsed rows to listHandler with a code saying whether to replace
 * or append. Every request turns ret "100001" into toLogin and other failures into toasts posted
 * with runOnUiThread. onClick dispatches each registered view by identity. Sharing first fills the
 * share fields through buildTopicMessage or shareFloor, then posts to Sina, QQ or Tencent Weibo,
 * with authorization results coming back through onActivityResult.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.adapter.SelectableStringAdapter;
import com.lanravo.adapter.TopicDetailAdapter;
import com.lanravo.model.QuoteInfo;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.sina.WeiboRequests;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.StoragePaths;
import com.lanravo.widget.PullToRefreshListView;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.weibo.sdk.android.a_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题详情：话题本身(0楼)和回复，每页25条。翻页(首页、上页、下页、末页、拖动页码、下拉看上一页、滑到底加载下一页)，
 * 全部/只看图片/只看楼主，赞，长按菜单(复制、分享、举报、删除、标记)，底部回复(表情、图片、回复某楼)，分享到微博和QQ空间。
 */
public class TopicDetail extends BaseActivity implements HttpCallback {
	/**
	 * Base address shared by listUrl, form and the share links; fetchData posts replies to its own
	 * address instead.
	 */
	static final String API = "http://api.app.example";
	/** 回复列表每一项的字段 */
	static final String[] KEYS = { "floornum", "cid", "tid", "id", "uid", "nickname", "face", "dateline", "likenum",
			"is_like", "width", "height", "bid", "picture", "content", "typeid", "attr" };
	/** 五组表情，每组若干页，和回复页同一套 */
	static final int[][][] EMOJI_TABS = {
			{ Reply.emojiIds0, Reply.emojiIds1, Reply.emojiIds2, Reply.emojiIds3, Reply.emojiIds4, Reply.emojiIds5,
					Reply.emojiIds6, Reply.emojiIds7, Reply.emojiIds8 },
			{ Reply.emojiIds9, Reply.emojiIds10, Reply.emojiIds11, Reply.emojiIds12, Reply.emojiIds13, Reply.emojiIds14 },
			{ Reply.emojiIds15, Reply.emojiIds16, Reply.emojiIds17, Reply.emojiIds18, Reply.emojiIds19, Reply.emojiIds20,
					Reply.emojiIds21, Reply.emojiIds22, Reply.emojiIds23, Reply.emojiIds24, Reply.emojiIds25 },
			{ Reply.emojiIds26, Reply.emojiIds27, Reply.emojiIds28, Reply.emojiIds29, Reply.emojiIds30 },
			{ Reply.emojiIds31, Reply.emojiIds32, Reply.emojiIds33, Reply.emojiIds34, Reply.emojiIds35, Reply.emojiIds36,
					Reply.emojiIds37, Reply.emojiIds38, Reply.emojiIds39, Reply.emojiIds40 } };

	/** 已绑定账号(游客没有“标记”) */
	public static boolean touristBinding;

	/**
	 * topicId comes from the launching intent. bangId, bangPic, titleText and topicSubject are
	 * overwritten by showPage on every loaded page. pageUrl is the filtered list URL without a
	 * page number, and nextPageUrl is the same URL with the page after currentPage.
	 */
	String topicId, bangId = "", bangPic, titleText, topicSubject = "", nextPageUrl, pageUrl;
	/**
	 * Reply draft state: picturePath is set after an album or camera pick, and replyCid and
	 * replyFloor are set by setReplyTarget. When all are empty the reply goes to the topic, and
	 * fetchData leaves those parts out.
	 */
	String picturePath = "", replyCid = "", replyFloor = "";
	/**
	 * Rows backing the list; buildTopicMessage and onReplyItemSelected read the isTopic, floornum,
	 * content and picture keys that showPage puts in each map.
	 */
	ArrayList<HashMap<String, Object>> replyItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * currentPage and maxPage are 1-based and come from the server in showPage. lastLoadedPage
	 * changes only on replace loads (code 0). startFloor is cleared by resetReplyList,
	 * prepareReload and resetPageState. imageSize is 20 dp in pixels.
	 */
	int currentPage = 1, maxPage = 1, lastLoadedPage = 1, seekProgress, startFloor, commentCount, imageSize, bSize;
	/** 列表在滚动：不加载图片 */
	public boolean isLoading;
	/**
	 * onlyPicMode and onlyFloorMode feed the pic and host flags of listUrl; pageBarLocked is set
	 * true when the reply button swaps the page bar for the reply bar.
	 */
	boolean loadingMore, scrolledToTop, pageBarLocked, onlyPicMode, onlyFloorMode;
	SharedPreferences prefs;
	Context context;
	/** 回复的结果(50成功 51失败) */
	Handler handler = new ReplyHandler(this);
	/** 取到的一页回复(0替换 1追加 3追加最新一条) */
	Handler listHandler = new TopicDetailHandler(this);
	/**
	 * Registered in onCreate for refresh_topic_detail_list and unregistered in onDestroy.
	 */
	updateTopicDetail receiver;

	PullToRefreshListView commentList;
	TopicDetailAdapter detailAdapter;
	View headerView, loadingView, inputPanel, pageBar, replyBar, pageControlBar, emojiPanel, sharePanel, photoChooser,
			topicGuide, moreGuide, topBackground, bottomBackground, firstPageButton, prevPageButton, nextPageButton,
			lastPageButton;
	ViewPager emojiContainer;
	TextView topTitle, bottomTitle, replyHint, pageIndicator;
	Button replyToggleButton;
	SeekBar pageSeekBar;
	EditText replyEditText;
	ImageView photoButton;
	/** 排序弹窗和它的选项 */
	PopupWindow emojiPopup;
	String[] shareMenuItems;
	/**
	 * Views compared by reference in onClick; clickable registers this activity as their click
	 * listener.
	 */
	private View backButton, sortAnchor, shareButton, moreButton, replyButton, emojiButton, voiceButton, sendButton,
			albumButton, cameraButton, cancelPicButton, sinaButton, qqButton, tencentButton;
	/**
	 * Five emoji group tabs; the index matches the first dimension of EMOJI_TABS.
	 */
	private View[] tabButtons = new View[5];

	// 分享
	String shareText, shareContent, shareUrl, sharePicUrl = "", shareTitleText, weiboToken;
	Bitmap shareBitmap;
	WeiboAPI weiboApi;
	Tencent tencentApi;
	/** QQ 的 openid 和 access_token */
	String topicContent, topicTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.topic_detail);
		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// This static flag is reread from preferences every time the screen is created.
		touristBinding = prefs.getBoolean("tourist_binding", false);
		imageSize = AppUtils.dipToPx(this, 20.0f);
		topicId = getIntent().getStringExtra("tid");
		// Floor to open at; when it is 0, loadTopicDetail asks for page 1 instead.
		startFloor = getIntent().getIntExtra("floor", 0);
		CharSequence title = getIntent().getCharSequenceExtra("title");
		// A missing title extra becomes an empty string, so the share code can concatenate it
		// safely.
		shareTitleText = title == null ? "" : title.toString();
		tencentApi = Tencent.createInstance(Login.tencentAppId, getApplicationContext());
		// Resets the static selection of the sort list, so the sort popup starts at its first
		// option.
		SelectableStringAdapter.selectedPosition = 0;

		topBackground = findViewById(R.id.topic_detail_top_rl);
		topBackground.setOnClickListener(new OpenTopicListClick(this));
		topTitle = (TextView) findViewById(R.id.topic_title_tv);
		backButton = clickable(R.id.back_button);
		sortAnchor = clickable(R.id.sort_rl);
		pageIndicator = (TextView) findViewById(R.id.sort_tv);
		shareButton = clickable(R.id.topic_share_btn);
		inputPanel = findViewById(R.id.topic_reply_bottom_rl);
		pageControlBar = findViewById(R.id.seekbar_rl);
		pageSeekBar = (SeekBar) findViewById(R.id.seekBar);
		pageSeekBar.setOnSeekBarChangeListener(new PageSeekBarListener(this));
		pageBar = findViewById(R.id.topic_detail_page_rl);
		firstPageButton = clickable(R.id.topic_home_page_iv);
		prevPageButton = clickable(R.id.topic_back_page_iv);
		nextPageButton = clickable(R.id.topic_next_page_iv);
		lastPageButton = clickable(R.id.topic_end_page_iv);
		replyHint = (TextView) clickable(R.id.page_tv);
		replyButton = clickable(R.id.comment_btn);
		replyBar = findViewById(R.id.topic_reply_rl);
		photoButton = (ImageView) clickable(R.id.topic_reply_pic_btn);
		photoButton.setImageResource(R.drawable.btn_topic_reply_pic);
		emojiButton = clickable(R.id.topic_reply_emoji_btn);
		replyEditText = (EditText) clickable(R.id.topic_reply_content_et);
		voiceButton = clickable(R.id.topic_reply_voice_btn);
		sendButton = clickable(R.id.topic_reply_send_btn);
		moreButton = clickable(R.id.topic_detail_bottom_more_btn);
		emojiPanel = findViewById(R.id.emoji_ll);
		emojiContainer = (ViewPager) findViewById(R.id.viewpager);
		int[] tabs = { R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4 };
		for (int i = 0; i < tabs.length; i++)
			tabButtons[i] = clickable(tabs[i]);
		findViewById(R.id.backspace_button).setOnClickListener(new DeleteKeyListener(this));
		photoChooser = findViewById(R.id.select_pic_ll);
		photoChooser.setOnTouchListener(new TouchDismissListener(this));
		albumButton = clickable(R.id.select_pic_from_album_btn);
		cameraButton = clickable(R.id.select_pic_from_camera_btn);
		cancelPicButton = clickable(R.id.cancel_select_pic_btn);
		commentList = (PullToRefreshListView) findViewById(R.id.topic_lv);
		commentList.setonRefreshListener(new PageStepper(this));
		commentList.setOnScrollListener(new TopicDetailScrollListener(this));
		commentList.setOnTouchListener(new PageSeekTouchListener(this));
		headerView = LayoutInflater.from(this).inflate(R.layout.get_more, null);
		loadingView = findViewById(R.id.loading);
		replyToggleButton = (Button) clickable(R.id.go_page_btn);
		sharePanel = findViewById(R.id.share_binding_rl);
		sharePanel.setOnClickListener(new ViewDismissListener(this));
		findViewById(R.id.cancel_btn).setOnClickListener(new ViewDismissListener(this));
		bottomBackground = findViewById(R.id.topic_detail_top_rl2);
		bottomBackground.setOnClickListener(new TopicListClickListener(this));
		bottomTitle = (TextView) findViewById(R.id.topic_title_tv2);
		sinaButton = clickable(R.id.share_sina_iv);
		qqButton = clickable(R.id.share_qq_iv);
		tencentButton = clickable(R.id.share_wechat_iv);
		topicGuide = findViewById(R.id.guide_topic_rl);
		moreGuide = findViewById(R.id.guide_more_rl);
		// onCreate runs on the UI thread, so the page indicator is set directly before any data
		// arrives.
		new PageIndicatorUpdater(this).run();

		receiver = new updateTopicDetail(this);
		// Lets other screens trigger onRefreshList by broadcasting this action; it is paired with
		// unregisterReceiver in onDestroy.
		registerReceiver(receiver, new IntentFilter("refresh_topic_detail_list"));
		// The first load runs on a worker thread because the loaders make blocking HTTP calls.
		new Thread(new ReloadRunnable(this)).start();
	}

	/**
	 * Finds a view and routes its clicks to onClick, which tells views apart by reference. An id
	 * missing from the layout makes findViewById return null, and setOnClickListener then throws
	 * NullPointerException.
	 */
	private View clickable(int id) {
		View v = findViewById(id);
		v.setOnClickListener(this);
		return v;
	}

	@Override
	protected void onDestroy() {
		// Must match the registerReceiver in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == sortAnchor) {
			showSortPopup();
		} else if (v == shareButton || v == moreButton) {
			buildTopicMessage();
			sharePanel.setVisibility(View.VISIBLE);
		} else if (v == firstPageButton) {
			// The paging buttons do nothing at the ends. First works only above page 1, and next
			// and last work only below maxPage.
			if (currentPage > 1)
				turnPage(new FirstPageTask(this));
		} else if (v == prevPageButton) {
			// 第2页往前就是第1页，和话题一起取
			if (currentPage > 2)
				turnPage(new PrevPageLoadTask(this));
			else if (currentPage == 2)
				turnPage(new PrevPageTask(this));
		} else if (v == nextPageButton) {
			if (currentPage < maxPage)
				turnPage(new NextPageTask(this));
		} else if (v == lastPageButton) {
			if (currentPage < maxPage)
				turnPage(new LastPageTask(this));
		} else if (v == replyHint) {
			// Toggles the page seek bar between shown and gone.
			pageControlBar.setVisibility(pageControlBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == replyButton) {
			// Records that the reply bar has taken the page bar's place before hiding the paging
			// controls.
			pageBarLocked = true;
			pageBar.setVisibility(View.GONE);
			pageControlBar.setVisibility(View.GONE);
			replyBar.setVisibility(View.VISIBLE);
			replyEditText.requestFocus();
		} else if (v == replyToggleButton) {
			// Reverses the reply button: the toggle hides itself and the page bar returns.
			replyToggleButton.setVisibility(View.GONE);
			inputPanel.setVisibility(View.VISIBLE);
			replyBar.setVisibility(View.GONE);
			pageBar.setVisibility(View.VISIBLE);
		} else if (v == photoButton) {
			// The keyboard and emoji panel are hidden so the picture chooser is the only bottom
			// panel.
			hideKeyboard(replyEditText);
			emojiPanel.setVisibility(View.GONE);
			photoChooser.setVisibility(View.VISIBLE);
		} else if (v == albumButton) {
			photoChooser.setVisibility(View.GONE);
			// Request code 1 marks an album pick in onActivityResult.
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		} else if (v == cameraButton) {
			photoChooser.setVisibility(View.GONE);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The camera writes straight to tempPicFile, and onActivityResult code 5 reads the
			// photo back from that same path.
			intent.putExtra("output", Uri.fromFile(new File(StoragePaths.tempPicFile)));
			startActivityForResult(intent, 5);
		} else if (v == cancelPicButton) {
			photoChooser.setVisibility(View.GONE);
		} else if (v == emojiButton) {
			hideKeyboard(replyEditText);
			photoChooser.setVisibility(View.GONE);
			emojiPanel.setVisibility(View.VISIBLE);
			// 等键盘收起再显示表情
			new Handler().postDelayed(new ShowBottomBarTask(this), 150);
			// A simulated click on the first tab fills the pager with emoji group 0 through the
			// final else branch.
			tabButtons[0].performClick();
		} else if (v == replyEditText) {
			emojiPanel.setVisibility(View.GONE);
		} else if (v == voiceButton) {
			// 回复页：可以语音输入
			Intent intent = new Intent(this, Reply.class);
			intent.putExtra("tid", topicId);
			intent.putExtra("cid", replyCid);
			intent.putExtra("floor", replyFloor);
			intent.putExtra("title", topicSubject);
			startActivity(intent);
		} else if (v == sendButton) {
			// Only an empty string is refused; text made only of whitespace is still sent.
			if (replyEditText.getText().toString().length() == 0) {
				Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			hideKeyboard(replyEditText);
			emojiPanel.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			// The upload runs off the UI thread, and loadingView is shown first so progress is
			// visible.
			new Thread(new ResultMessageTask(this)).start();
		} else if (v == sinaButton) {
			// Each share target hides the panel first; the share fields were filled when the panel
			// was opened.
			sharePanel.setVisibility(View.GONE);
			shareToSina();
		} else if (v == qqButton) {
			sharePanel.setVisibility(View.GONE);
			shareToQzone();
		} else if (v == tencentButton) {
			sharePanel.setVisibility(View.GONE);
			shareToTencentWeibo();
		} else {
			// Any other registered view is an emoji tab, and its index selects the group.
			for (int i = 0; i < tabButtons.length; i++)
				if (v == tabButtons[i])
					showEmojiTab(i);
		}
	}

	/** 翻页：先显示加载中，在子线程里取 */
	void turnPage(Runnable task) {
		// Called from the UI thread, runOnUiThread runs the loading view update at once, so it is
		// visible before the worker thread starts.
		runOnUiThread(new ShowPageView(this));
		new Thread(task).start();
	}

	void showSortPopup() {
		// Built once and reused; later calls only show it again under the sort anchor.
		if (emojiPopup == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.topicdeatil_pw, null);
			shareMenuItems = getResources().getStringArray(R.array.sort_topic_list);
			ListView list = (ListView) view.findViewById(R.id.sort_list);
			list.setAdapter(new SelectableStringAdapter(shareMenuItems, this, this));
			list.setOnItemClickListener(new SortModeItemClickListener(this));
			// 120 by 135 dp, and focusable so it takes touches while open.
			emojiPopup = new PopupWindow(view, AppUtils.dipToPx(this, 120.0f), AppUtils.dipToPx(this, 135.0f), true);
			emojiPopup.setBackgroundDrawable(new BitmapDrawable());
			emojiPopup.setOnDismissListener(new PopupDismissListener(this));
		}
		emojiPopup.showAsDropDown(sortAnchor);
	}

	/** 第 tab 组表情，每页一个表格 */
	void showEmojiTab(int tab) {
		ArrayList<View> pages = new ArrayList<View>();
		// Each int[] in the group becomes one pager page holding a grid of its emoji ids; for
		// example, group 1 yields six pages.
		for (int[] ids : EMOJI_TABS[tab]) {
			View page = LayoutInflater.from(this).inflate(R.layout.emoji_page_view, null);
			ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
			for (int id : ids) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("smail", id);
				items.add(item);
			}
			GridView grid = (GridView) page.findViewById(R.id.smallGrid);
			// The single map key is bound to the image view, so each cell shows the drawable whose
			// resource id it stores.
			grid.setAdapter(new SimpleAdapter(this, items, R.layout.emoji_item, new String[] { "smail" }, new int[] { R.id.smail }));
			AdapterView.OnItemClickListener l;
			// The tab index picks one of five click listener classes; 4 and any other value fall
			// to the default.
			switch (tab) {
			case 0:
				l = new PageJumpClickListener(this, ids);
				break;
			case 1:
				l = new PageJumpItemListener(this, ids);
				break;
			case 2:
				l = new PageJumpPickListener(this, ids);
				break;
			case 3:
				l = new PageJumpSelectListener(this, ids);
				break;
			default:
				l = new PageJumpTapListener(this, ids);
			}
			grid.setOnItemClickListener(l);
			pages.add(page);
		}
		// A fresh adapter replaces the previous group's pages each time a tab is chosen.
		emojiContainer.setAdapter(new TopicDetailPagerAdapter(this, pages));
	}

	/** 在光标处插入表情标签 &lt;名字&gt;，显示成表情图 */
	void rememberReplyDraftForPage(EditText edit, int resId) {
		// The resource entry name becomes the tag text, so the sent reply carries the emoji name
		// rather than an image.
		String name = getResources().getResourceEntryName(resId);
		// getSelectionStart returns -1 when there is no cursor, so the position is clamped to 0
		// and the tag is inserted at the start.
		int start = Math.max(0, edit.getSelectionStart());
		Spannable text = edit.getText().insert(start, "<" + name + ">");
		// The image span covers the whole tag including both brackets; for name e12 at cursor 5 it
		// spans 5 to 10.
		text.setSpan(new ImageSpan(new HtmlImageGetter(this).getDrawable(name)), start, start + name.length() + 2, 33);
	}

	void hideKeyboard(EditText edit) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	/** 点了某楼的“回复”：回复这一楼(0楼就是回复楼主) */
	public void setReplyTarget(String floorText, String cid) {
		// Floor "0" is the topic itself, so the target is cleared and the reply goes to the topic.
		// For example, floor "12" gives the hint 回复L12 and keeps its cid.
		boolean host = "0".equals(floorText);
		replyFloor = host ? "" : floorText;
		replyCid = host ? "" : cid;
		replyEditText.setHint(host ? "回复楼主" : "回复L" + floorText);
		pageBar.setVisibility(View.GONE);
		replyToggleButton.setVisibility(View.GONE);
		inputPanel.setVisibility(View.VISIBLE);
		replyBar.setVisibility(View.VISIBLE);
		replyEditText.requestFocus();
	}

	/** 刷新列表，任何线程都可以调 */
	void refreshAdapter() {
		// Off the main thread the work is re-posted and this call returns, so the rest runs only
		// on the main looper.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			runOnUiThread(new RefreshTopicDetail(this));
			return;
		}
		commentList.setVisibility(View.VISIBLE);
		commentList.onRefreshComplete();
		// detailAdapter may still be null before the first page arrives.
		if (detailAdapter != null)
			detailAdapter.notifyDataSetChanged();
		new ReloadDelayScheduler(this).run();
	}

	/** 收到 refresh_topic_detail_list 或下拉到了第1页：从第1页重新取 */
	void onRefreshList() {
		// Controls are updated on the calling thread before the reload starts in the background.
		new PageControlsVisibility(this).run();
		new Thread(new RefreshRunnable(this)).start();
	}

	static void prepareReload(TopicDetail d) {
		// Clearing startFloor makes the reload start at page 1 instead of jumping to a floor.
		d.startFloor = 0;
		d.pageUrl = d.listUrl(d.topicId);
	}

	static void resetPageState(TopicDetail d) {
		// Back to page 1 with no floor jump.
		d.currentPage = 1;
		d.lastLoadedPage = 1;
		d.startFloor = 0;
	}

	/** 换页前：不再定位到进来时的楼层 */
	void resetReplyList() {
		startFloor = 0;
	}

	/** 列表地址(当前筛选，不含页码) */
	String listUrl(String tid) {
		// For example, tid 42 with only pictures on gives
		// API/topic/detail?tid=42&ps=25&pic=1&host=0. Callers append &p= or &floor=.
		return API + "/topic/detail?tid=" + tid + "&ps=25&pic=" + (onlyPicMode ? 1 : 0) + "&host=" + (onlyFloorMode ? 1 : 0);
	}

	/** 打开话题：toFloor 时取进来时那一楼所在的页，否则第1页 */
	static Boolean loadTopicDetail(TopicDetail d, boolean refresh, String tid, boolean toFloor) {
		try {
			// Every loader checks connectivity first and returns false without sending a request
			// when offline.
			if (!AppUtils.isNetworkAvailable(d)) {
				d.runOnUiThread(new NoNetworkToast(d));
				return false;
			}
			// With startFloor 60 the query ends in &floor=60 and the server picks the page;
			// otherwise it asks for page 1. refresh chooses replace (0) or append (1).
			JSONObject jo = d.execute(new HttpGet(d.listUrl(tid) + (toFloor && d.startFloor > 0 ? "&floor=" + d.startFloor : "&p=1")));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				d.showPage(jo.getJSONObject("data"), refresh ? 0 : 1);
				return true;
			}
			// ret 100001 closes the screen and opens Login instead of showing msg.
			if ("100001".equals(ret)) {
				d.toLogin(new NotLoggedInToast(d));
				return false;
			}
			d.runOnUiThread(new ErrorMessageToast(d, jo.getString("msg")));
		} catch (JSONException e) {
			d.runOnUiThread(new NetworkJamToast(d));
		} catch (ConnectTimeoutException e) {
			d.runOnUiThread(new TimeoutRunnable(d));
		} catch (Exception e) {
			d.runOnUiThread(new ExceptionToastTask(d, e));
		}
		return false;
	}

	/** 回复成功后：重取当前页，把最新的一条接到列表后面 */
	static Boolean loadReplies(TopicDetail d, boolean refresh, String tid) {
		try {
			if (!AppUtils.isNetworkAvailable(d)) {
				d.runOnUiThread(new NoNetworkAltToast(d));
				return false;
			}
			// Refetches the page the user is on rather than page 1, so the new reply appears in
			// place.
			JSONObject jo = d.execute(new HttpGet(d.listUrl(tid) + "&p=" + d.currentPage));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				// Code 3 makes showPage keep currentPage instead of taking the server's page.
				d.showPage(jo.getJSONObject("data"), 3);
				return true;
			}
			if ("100001".equals(ret)) {
				d.toLogin(new NotLoggedInAltToast(d));
				return false;
			}
			d.runOnUiThread(new ErrorMessageAltRunnable(d, jo.getString("msg")));
		} catch (JSONException e) {
			d.runOnUiThread(new NetworkJamAltToast(d));
		} catch (ConnectTimeoutException e) {
			d.runOnUiThread(new TimeoutAltToast(d));
		} catch (Exception e) {
			d.runOnUiThread(new ExceptionToastAction(d, e));
		}
		return false;
	}

	/** 第1页(和话题一起) */
	Boolean loadFirstPage(boolean refresh, String tid, boolean flag) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkRetryToast(this));
				return false;
			}
			// Always page 1, unlike loadTopicDetail, which can jump to a floor.
			JSONObject jo = execute(new HttpGet(listUrl(tid) + "&p=1"));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				showPage(jo.getJSONObject("data"), refresh ? 0 : 1);
				return true;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInRetryToast(this));
				return false;
			}
			runOnUiThread(new ErrorMessageRunnable2(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkJamRetryToast(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutNotice(this));
		} catch (Exception e) {
			runOnUiThread(new ExceptionToastRunnable(this, e));
		}
		return false;
	}

	/** 第 page 页 */
	Boolean loadPage(int page, String tid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkLastToast(this));
				return false;
			}
			JSONObject jo = execute(new HttpGet(listUrl(tid) + "&p=" + page));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				// Always replaces the list and, through code 0, records lastLoadedPage.
				showPage(jo.getJSONObject("data"), 0);
				return true;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInToast2(this));
				return false;
			}
			runOnUiThread(new ShowMessageTask(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusyTask(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutTask(this));
		} catch (Exception e) {
			runOnUiThread(new RequestFailedTask(this, e));
		}
		return false;
	}

	/** 回复里的商品：打开它的页面 */
	public void loadPage(String link, String url) {
		// Opens link in ConnectionAct under a fixed title.
		Intent intent = new Intent(this, ConnectionAct.class);
		intent.putExtra("title", "商品详情");
		intent.putExtra("url", link);
		startActivity(intent);
	}

	/** 下拉时的上一页 */
	Boolean loadCommentsByFloor(int page, String url) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkErrorToast(this));
				return false;
			}
			// url is a list URL without a page; page picks which page replaces the list.
			JSONObject jo = execute(new HttpGet(url + "&p=" + page));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				showPage(jo.getJSONObject("data"), 0);
				return true;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInAlert(this));
				return false;
			}
			runOnUiThread(new ShowMessageToast(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusyToast(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutToast(this));
		} catch (Exception e) {
			runOnUiThread(new RequestFailedToast(this, e));
		}
		return false;
	}

	/** 滑到底：取 url(下一页)接到列表后面 */
	Boolean loadCommentPage(boolean refresh, String url, boolean flag) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkErrorRetry(this));
				return false;
			}
			// url already carries its page, for example nextPageUrl ending in &p=4 while on page
			// 3.
			JSONObject jo = execute(new HttpGet(url));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				showPage(jo.getJSONObject("data"), refresh ? 0 : 1);
				return true;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInPrompt(this));
				return false;
			}
			runOnUiThread(new ShowMessageRetry(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusyRetry(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutRetry(this));
		} catch (Exception e) {
			runOnUiThread(new RefreshFailedRetry(this, e));
		}
		return false;
	}

	/** 取到的一页：记下话题、小组和页数，把回复交给 listHandler */
	void showPage(JSONObject data, int what) throws JSONException {
		bangId = data.getString("bid");
		bangPic = data.getString("bpic");
		titleText = data.getString("bname");
		topicSubject = data.getString("title");
		// row_count is parsed as an int; a non-numeric value throws NumberFormatException, which
		// the loaders catch in their generic branch.
		int rows = Integer.parseInt(data.getString("row_count"));
		commentCount = rows + 1;
		// Pages of 25 rounded up and never below 1: 0 rows gives 1, 25 gives 1 and 26 gives 2.
		maxPage = Math.max(1, (rows + 24) / 25);
		// Code 3 appends the latest reply to the page already shown, so the server page must not
		// move currentPage.
		if (what != 3)
			currentPage = Integer.parseInt(data.getString("page"));
		// Only a replace load marks its page as the last one loaded in full.
		if (what == 0)
			lastLoadedPage = currentPage;
		pageUrl = listUrl(data.getString("tid"));
		// Next page URL for scroll loading; page 3 gives &p=4, and this is built even on the last
		// page.
		nextPageUrl = pageUrl + "&p=" + (currentPage + 1);
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		JSONArray items = data.getJSONArray("data_list");
		for (int i = 0; i < items.length(); i++) {
			JSONObject jo = items.getJSONObject(i);
			HashMap<String, Object> m = new HashMap<String, Object>();
			for (String k : KEYS)
				m.put(k, jo.getString(k));
			// Floor 0 is the topic post; buildTopicMessage looks for this flag.
			m.put("isTopic", Boolean.valueOf("0".equals(m.get("floornum"))));
			m.put("mcontent", m.get("content"));
			JSONObject q = jo.optJSONObject("quote");
			if (q != null)
				m.put("quote", new QuoteInfo(q.getString("floornum"), q.getString("cid"), q.getString("content"), q.getString("nickname")));
			// visible is "1" only when the row quotes another floor.
			m.put("visible", q != null ? "1" : "0");
			list.add(m);
		}
		// UI updates are posted to the UI thread while the rows go through listHandler, so this
		// method can run on a worker thread.
		runOnUiThread(new BackgroundImageUpdater(this));
		runOnUiThread(new PageIndicatorUpdater(this));
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = list;
		listHandler.sendMessage(msg);
	}

	/** 发请求(带登录的 cookie，超时60秒)，返回解析好的 json */
	JSONObject execute(HttpUriRequest request) throws Exception {
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		// Both connect and read timeouts are 60000 ms; a connect timeout surfaces as
		// ConnectTimeoutException, which callers handle separately.
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		// Shares the login cookie store, so requests are made as the signed-in user.
		client.setCookieStore(Login.getCookieStore(this));
		HttpResponse response = client.execute(request);
		// The body is decoded as UTF-8 and parsed as one JSON object, whatever the HTTP status.
		return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
	}

	HttpPost form(String path, String... kv) throws Exception {
		HttpPost post = new HttpPost(API + path);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// kv holds name and value pairs in order and must have an even length; an odd count throws
		// ArrayIndexOutOfBoundsException, which callers catch in their generic branch.
		for (int i = 0; i < kv.length; i += 2)
			params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		return post;
	}

	/** 没有登录或登录超时：提示，关掉本页去登录 */
	void toLogin(Runnable toast) {
		// The toast is posted before finish so it still shows, and Login starts after this screen
		// is marked finishing.
		runOnUiThread(toast);
		finish();
		startActivity(new Intent(this, Login.class));
	}

	/** 举报、删除、标记：成功返回 data，失败提示并返回 null */
	JSONObject doAction(String path, String... kv) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkErrorSend(this));
				return null;
			}
			// Posts a form to API plus path; for example, deleteComment sends tid and cid.
			JSONObject jo = execute(form(path, kv));
			String ret = jo.getString("ret");
			if ("0".equals(ret))
				return jo.getJSONObject("data");
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInNotice(this));
				return null;
			}
			runOnUiThread(new ShowMessageSend(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusySend(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutSend(this));
		} catch (Exception e) {
			runOnUiThread(new RefreshFailedToast(this, e));
		}
		return null;
	}

	/** 赞或取消赞(isLike 是现在的状态)；失败返回 -1 */
	public int likeComment(String bid, String tid, String cid, String floor, String isLike, int position) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkErrorLike(this));
				return -1;
			}
			// isLike is the state before the tap; on success ToggleLikeState updates the row at
			// position on the UI thread.
			JSONObject jo = execute(form("/topic/comment/like", "bid", bid, "tid", tid, "cid", cid, "floor", floor, "is_like", isLike));
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				runOnUiThread(new ToggleLikeState(this, isLike, position));
				return 0;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInMessage(this));
				return -1;
			}
			runOnUiThread(new ShowContextMessage(this, this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusyLike(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutNoticeAlt(this));
		} catch (Exception e) {
			runOnUiThread(new ExceptionToastJob(this, e));
		}
		return -1;
	}

	public void reportTopic(String cid, int floor) {
		// floor is sent as text, and the success toast shows only when doAction returns data.
		if (doAction("/topic/comment/report", "tid", topicId, "cid", cid, "floor", "" + floor) != null)
			runOnUiThread(new ReportSuccessToast(this));
	}

	public void deleteComment(int position, String tid, String cid) {
		JSONObject data = doAction("/topic/comment/del", "tid", tid, "cid", cid);
		if (data != null)
			runOnUiThread(new UpdateReplyContent(this, position, data.optString("content")));
	}

	void deleteTopic(String tid) {
		if (doAction("/topic/del", "tid", tid) != null)
			runOnUiThread(new NotifyListAndFinish(this));
	}

	/** 删话题前确认 */
	public void showDeleteDialog(int position, String tid) {
		new android.app.AlertDialog.Builder(this).setTitle("删除").setMessage("确定删除这个话题?")
				.setPositiveButton("取消", new DismissDialogClick(this))
				.setNegativeButton("确定", new ConfirmSendClick(this, position, tid)).create().show();
	}

	/** 标记这一楼，标记的楼层在收藏里 */
	public void markFavorite(String tid, int floor) {
		if (doAction("/favorite/add", "tid", tid, "floor", "" + floor) != null)
			runOnUiThread(new MarkReadBroadcaster(this));
	}

	/** 发送底部输入框里的回复(在子线程里) */
	boolean fetchData(TopicDetail detail) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkErrorReply(this));
				return false;
			}
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("tid", new StringBody(topicId));
			// cid and floor are added only when a floor was targeted; empty values mean a reply to
			// the topic.
			if (replyCid.length() > 0)
				entity.addPart("cid", new StringBody(replyCid));
			if (replyFloor.length() > 0)
				entity.addPart("floor", new StringBody(replyFloor));
			// Client time in milliseconds since the epoch.
			entity.addPart("client_time", new StringBody(String.valueOf(System.currentTimeMillis())));
			// Content is encoded as UTF-8 explicitly; the other text parts use StringBody's
			// default charset.
			entity.addPart("content", new StringBody(replyEditText.getText().toString(), Charset.forName("UTF-8")));
			// A picked picture is uploaded as a file part, with thumb set to 1.
			if (picturePath.length() > 0) {
				entity.addPart("picture", new FileBody(new File(picturePath)));
				entity.addPart("thumb", new StringBody("1"));
			}
			// Replies go to a separate HTTPS host rather than API.
			HttpPost post = new HttpPost("https://api.reply.example/topic/comment/new");
			post.setEntity(entity);
			JSONObject jo = execute(post);
			String ret = jo.getString("ret");
			if ("0".equals(ret)) {
				runOnUiThread(new ReplySuccessToast(this, getApplicationContext()));
				return true;
			}
			if ("100001".equals(ret)) {
				toLogin(new NotLoggedInNotice(this));
				return false;
			}
			runOnUiThread(new ShowMessageReply(this, jo.getString("msg")));
		} catch (JSONException e) {
			runOnUiThread(new NetworkBusyReply(this));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutReply(this));
		} catch (Exception e) {
			runOnUiThread(new ReplyFailedToast(this, e));
		}
		return false;
	}

	/** 分享的文字、链接和图片，取自话题(0楼) */
	void buildTopicMessage() {
		// The first row flagged isTopic supplies the text, link and picture through shareFloor.
		for (HashMap<String, Object> item : replyItems)
			if (Boolean.TRUE.equals(item.get("isTopic"))) {
				shareFloor(item);
				return;
			}
		// 列表里没有0楼(第2页以后)：只分享话题标题和链接
		shareContent = topicSubject;
		shareUrl = API + "/topic/detail?tid=" + topicId + "&floor=0";
		shareTitleText = topicSubject;
		sharePicUrl = "";
		shareText = "#美萌热议话题#" + shareContent + shareUrl;
		shareBitmap = null;
	}

	/** 长按菜单的“分享”：分享这一楼 */
	public void onReplyItemSelected(int position) {
		shareFloor(replyItems.get(position));
		sharePanel.setVisibility(View.VISIBLE);
	}

	void shareFloor(HashMap<String, Object> item) {
		shareContent = topicSubject;
		// For example, floor 7 of topic 42 links to API/topic/detail?tid=42&floor=7.
		shareUrl = API + "/topic/detail?tid=" + topicId + "&floor=" + item.get("floornum");
		shareTitleText = item.get("content").toString();
		sharePicUrl = item.get("picture").toString();
		shareText = "#美萌热议话题#" + shareContent + shareUrl;
		// 图片已显示在列表里时一起分享
		ImageView picture = (ImageView) commentList.findViewWithTag(sharePicUrl + bangId);
		// Anything that is not a BitmapDrawable, or a missing view, gives null, and Tencent Weibo
		// then posts text only.
		shareBitmap = picture != null && picture.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) picture.getDrawable()).getBitmap() : null;
	}

	void shareToSina() {
		SinaAuthManager.init(this);
		// An empty stored token sends the user through authorization first.
		String token = PreferenceHelper.getInstance(this).getString("SINA_ACCESS_TOKEN", "");
		if (TextUtils.isEmpty(token)) {
			// 授权后 SinaAuthCallback 接着分享
			SinaAuthManager.getInstance(this).authorize(new SinaAuthCallback(this));
			return;
		}
		a_2 weibo = new a_2();
		weibo.c(token);
		weibo.a(PreferenceHelper.getInstance(this).getLong("SINA_EXPIRES_TIME"));
		String status = "#美萌热议话题#" + shareContent + shareUrl;
		// With a picture URL the status is posted along with that image URL; otherwise it is
		// posted as plain text.
		if (sharePicUrl.length() > 0)
			new WeiboRequests(weibo).uploadStatusWithUrl(status, sharePicUrl, new TopicSinaShareListener(this));
		else
			new WeiboRequests(weibo).updateStatus(status, new TopicShareListener(this));
	}

	void shareToQzone() {
		TencentAuthCallback share = new TencentAuthCallback(this, this);
		// 已登录QQ时直接分享，否则登录后由回调分享
		if (isTencentSessionValid())
			share.onComplete(new JSONObject());
		else
			tencentApi.login(this, "all", share);
	}

	boolean isTencentSessionValid() {
		// A valid session alone is not enough; an openid must also be present.
		return tencentApi.isSessionValid() && tencentApi.getOpenId() != null;
	}

	void shareToTencentWeibo() {
		// Token saved by the Tencent Weibo SDK; an empty value means authorization has to happen
		// first.
		weiboToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
		if (TextUtils.isEmpty(weiboToken)) {
			// 授权后 AuthListener 接着发
			AuthHelper.register(this, 0L, "", new AuthListener(this, getApplicationContext(), shareBitmap != null ? "addPic" : "addWeibo"));
			AuthHelper.auth(this, "");
			return;
		}
		// This activity receives the post result in onResult.
		weiboApi = new WeiboAPI(new AccountModel(weiboToken));
		if (shareBitmap != null)
			weiboApi.addPic(this, shareText, "json", 0.0, 0.0, shareBitmap, 0, 0, this, null, 4);
		else
			weiboApi.addWeibo(this, shareText, "json", 0.0, 0.0, 0, 0, this, null, 4);
	}

	/** 腾讯微博发表的结果 */
	@Override
	public void onResult(Object result) {
		// A null result counts as failure.
		ModelResult mr = (ModelResult) result;
		Toast.makeText(this, mr != null && mr.isSuccess() ? "分享到腾讯微博成功" : "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the Tencent SDK first so its login flow can complete; the codes
		// below are checked afterwards.
		tencentApi.onActivityResult(requestCode, resultCode, data);
		// Request code 32973 is handed to the Sina auth manager.
		if (requestCode == 32973) {
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode, data);
		} else if (requestCode == 2 && resultCode == 2) {
			// 腾讯微博网页授权回来
			if (TextUtils.isEmpty(Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN")))
				Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
			else
				shareToTencentWeibo();
		} else if ((requestCode == 1 || requestCode == 5) && resultCode == RESULT_OK) {
			// 1 相册，5 拍照
			String path = requestCode == 1 ? AppUtils.saveImageFromUri(this, StoragePaths.tempPicFile, data.getData())
					: AppUtils.prepareCapturedImage(StoragePaths.tempPicFile);
			// Album picks are copied to tempPicFile from the returned Uri, while camera shots are
			// already there and only prepared; a null path keeps the previous picture.
			if (path != null) {
				picturePath = path;
				// The picture button shows the chosen image as a preview.
				photoButton.setImageBitmap(AppUtils.decodeBitmap(path));
			}
		}
	}

	/**
	 * 刷新
	 */
	static class updateTopicDetail extends BroadcastReceiver {

		final TopicDetail topicDetail;

		updateTopicDetail(TopicDetail topicdetail) {
			topicDetail = topicdetail;
		}

		public void onReceive(Context context, Intent intent) {
			// Only this action triggers a reload from page 1.
			if (intent.getAction().equals("refresh_topic_detail_list"))
				topicDetail.onRefreshList();
		}
	}
}
