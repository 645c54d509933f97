/*
 * Shows one user's profile header and paged topic list, either as the logged-in user's own page in
 * the personal tab or as another user's page. Network actions run on new threads through small
 * Runnable tasks that call request and post, then report back through runOnUiThread tasks or the
 * two Handlers; loadingLayout is shown before each thread starts. Each request method has one
 * shape: an offline notice, a JSONException shown as a busy notice, ret "0" as success, "100001"
 * as not logged in, any other ret showing msg, then timeout and generic failure catches. Sharing
 * runs through the dialog click handler and onActivityResult.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.UserTopicAdapter;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主页（“我的”标签和他人主页）：资料、话题列表，关注、黑名单、举报、私信，自己的设置入口与分享。
 */
public class UserActivity extends BaseActivity implements HttpCallback, DialogInterface.OnClickListener {
	/**
	 * Base for every request; paths and query strings are appended directly.
	 */
	static final String API = "http://api.app.example";

	/**
	 * Profile owner's uid from the intent extra; a missing extra leaves it null, which makes
	 * ownPage false.
	 */
	String uid;
	/**
	 * The value "personalactivitygroup" marks the tab-hosted page: it hides back, registers the
	 * refresh receiver, and may show the guest view.
	 */
	String from;
	boolean ownPage;
	/**
	 * Copied as returned from isblack; onClick treats 0 as not blacklisted and any other value as
	 * blacklisted.
	 */
	int blacklistState; // 1 在黑名单中
	/**
	 * Set from isfollow == 1 on each detail load; follow() reads it to choose the add or delete
	 * endpoint.
	 */
	boolean isFollowing;
	boolean isLoading;
	boolean isTourist; // 已绑定账号（tourist_binding）
	SharedPreferences preferences;

	/**
	 * Rows are HashMaps shared with UserTopicAdapter; its size also decides the next page number
	 * in loadTopics.
	 */
	ArrayList topics = new ArrayList();
	/**
	 * Total reported by topic_count on the last topic load, independent of how many rows are held.
	 */
	int topicTotal;
	ListView topicListView;
	UserTopicAdapter topicAdapter;
	View footerView;
	View scrollView;
	View loadingLayout;
	View moreButtonImage;
	View avatarImage;
	View menuLayout;
	View operateLayout;
	/**
	 * Replaced as a whole by loadUserDetail, never filled in place, with the ten keys read there.
	 */
	HashMap userInfoMap = new HashMap();
	TextView cityView, constellationView, postsView, topicCountView, attentionCountView, nicknameView, fansCountView, signatureView;
	Button blacklistButton;
	/**
	 * 18dp converted to pixels once in onCreate.
	 */
	int iconPadding;
	Handler infoHandler;
	/**
	 * Receives topic lists: what 1 for a refresh, 0 for an appended page, obj the row list.
	 */
	Handler listHandler;
	UserDetailRefreshReceiver receiver;

	// 腾讯微博分享
	String weiboAccessToken;
	/**
	 * Rebuilt from the saved access token on each Tencent Weibo post.
	 */
	WeiboAPI weiboApi;
	String shareText = "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区# http://dl.example/app?from=tencent";
	Bitmap pendingBitmap;
	// QQ
	String secret, token;
	/**
	 * Created lazily on the first QQ Zone share and reused; onActivityResult forwards to it only
	 * once it exists.
	 */
	Tencent tencentApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = "UserActivity";
		setContentView(R.layout.userinfo_activity);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		uid = getIntent().getStringExtra("uid");
		from = getIntent().getStringExtra("from");
		// equals is called on the extra, so a null uid gives false rather than an exception.
		ownPage = uid != null && uid.equals(Login.getUid(this));
		isTourist = preferences.getBoolean("tourist_binding", false);
		iconPadding = AppUtils.dipToPx(this, 18);

		topicListView = (ListView) findViewById(R.id.topic_lv);
		scrollView = findViewById(R.id.tourist_personal_rl);
		loadingLayout = findViewById(R.id.loading_layout);
		menuLayout = findViewById(R.id.menu_fm);
		operateLayout = findViewById(R.id.more_operating_ll);
		blacklistButton = (Button) findViewById(R.id.join_blacklist_btn);
		View head = LayoutInflater.from(this).inflate(R.layout.user_head, null);
		avatarImage = head.findViewById(R.id.touXiang);
		nicknameView = (TextView) head.findViewById(R.id.nickname_tv);
		moreButtonImage = head.findViewById(R.id.attention_iv);
		cityView = (TextView) head.findViewById(R.id.near_tv);
		constellationView = (TextView) head.findViewById(R.id.constellation_tv);
		signatureView = (TextView) head.findViewById(R.id.desc_tv);
		postsView = (TextView) head.findViewById(R.id.topic_num_tv);
		topicCountView = (TextView) head.findViewById(R.id.collect_num_tv);
		attentionCountView = (TextView) head.findViewById(R.id.attention_num_tv);
		fansCountView = (TextView) head.findViewById(R.id.fans_num_tv);
		// The header is added before setAdapter, which older Android versions require.
		topicListView.addHeaderView(head);
		head.findViewById(R.id.private_letter_iv).setVisibility(ownPage ? View.GONE : View.VISIBLE);
		topicAdapter = new UserTopicAdapter(this, this, topics);
		topicListView.setAdapter(topicAdapter);
		topicListView.setOnScrollListener(new ListScrollListener(this));

		int[] ids = { R.id.back, R.id.btn_gear, R.id.btn_more, R.id.join_btn, R.id.menu_setting, R.id.comment_btn, R.id.share_btn,
				R.id.report_btn, R.id.join_blacklist_btn };
		// Every id in the array must exist in the layout, or findViewById returns null and this
		// loop throws.
		for (int id : ids)
			findViewById(id).setOnClickListener(this);
		int[] headIds = { R.id.attention_iv, R.id.private_letter_iv, R.id.attention_ll, R.id.fans_ll, R.id.collect_ll };
		for (int id : headIds)
			head.findViewById(id).setOnClickListener(this);
		// 标签页里没有返回；自己的主页没有关注、私信
		findViewById(R.id.back).setVisibility("personalactivitygroup".equals(from) ? View.GONE : View.VISIBLE);
		findViewById(R.id.btn_gear).setVisibility(ownPage ? View.VISIBLE : View.GONE);
		moreButtonImage.setVisibility(ownPage ? View.GONE : View.VISIBLE);
		footerView = LayoutInflater.from(this).inflate(R.layout.listfooter, null);
		footerView.setOnClickListener(this);

		infoHandler = new UserInfoHandler(this);
		listHandler = new ListUpdateHandler(this);
		// Registered before the guest early return, so the guest tab still receives refresh
		// broadcasts and can load after login.
		if ("personalactivitygroup".equals(from)) {
			// 标签页：登录或资料变了就按当前登录的 uid 重新加载
			receiver = new UserDetailRefreshReceiver(this);
			registerReceiver(receiver, new IntentFilter("refresh_user_detail"));
		}
		// Returns before any request, so loadingLayout stays hidden and no thread is started.
		if ("personalactivitygroup".equals(from) && !isTourist) {
			// 游客：只显示登录入口
			topicListView.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			findViewById(R.id.btn_more).setVisibility(View.GONE);
			return;
		}
		loadingLayout.setVisibility(View.VISIBLE);
		// CheckLoginTask does the first load off the UI thread.
		new Thread(new CheckLoginTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/** 对话框挂在标签页的父 Activity 上 */
	Context dialogContext() {
		return getParent() == null ? this : getParent();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The footer is matched by reference before any id check.
		if (v == footerView) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new LoadPageTask(this)).start();
		} else if (id == R.id.back) {
			finish();
		} else if (id == R.id.btn_gear) {
			startActivity(new Intent(this, More_Activity.class));
		} else if (id == R.id.btn_more) {
			// Own page toggles the settings menu; another user's page toggles the report/blacklist
			// panel.
			View panel = ownPage ? menuLayout : operateLayout;
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.join_btn) {
			startActivity(new Intent(this, Login.class).putExtra("showBack", true));
		} else if (id == R.id.menu_setting) {
			menuLayout.setVisibility(View.GONE);
			startActivity(new Intent(this, UserSetting.class));
		} else if (id == R.id.comment_btn) {
			menuLayout.setVisibility(View.GONE);
			startActivity(new Intent(this, Comment.class));
		} else if (id == R.id.share_btn) {
			menuLayout.setVisibility(View.GONE);
			// Item order must match the which values handled by onClick(DialogInterface, int).
			new AlertDialog.Builder(dialogContext()).setTitle("分享给好友").setItems(new String[] { "新浪微博", "QQ空间", "腾讯微博" }, this).show();
		} else if (id == R.id.attention_ll) {
			startActivity(new Intent(this, Attention.class).putExtra("uid", uid));
		} else if (id == R.id.fans_ll) {
			startActivity(new Intent(this, Fans.class).putExtra("uid", uid));
		} else if (id == R.id.collect_ll) {
			startActivity(new Intent(this, Collection.class).putExtra("uid", uid));
		} else if (id == R.id.attention_iv) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new FollowTask(this)).start();
		} else if (id == R.id.private_letter_iv) {
			Intent intent = new Intent(this, SendSecretSms.class);
			intent.putExtra("uid", uid);
			// String.valueOf turns a missing nickname into the text "null" rather than throwing.
			intent.putExtra("nickname", String.valueOf(userInfoMap.get("nickname")));
			startActivity(intent);
		} else if (id == R.id.report_btn) {
			operateLayout.setVisibility(View.GONE);
			new AlertDialog.Builder(dialogContext()).setMessage("确定举报该用户？").setPositiveButton("确定", new ConfirmClickListener(this))
					.setNegativeButton("取消", new DismissDialogListener2(this)).show();
		} else if (id == R.id.join_blacklist_btn) {
			operateLayout.setVisibility(View.GONE);
			// Adding asks for confirmation; any non-zero state removes at once through
			// RefreshDataTask with no dialog.
			if (blacklistState == 0) {
				new AlertDialog.Builder(dialogContext()).setMessage("加入黑名单后，对方将无法关注你、给你发私信。确定加入？")
						.setPositiveButton("确定", new ConfirmRefreshListener(this)).setNegativeButton("取消", new DismissDialogListener3(this)).show();
			} else {
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new RefreshDataTask(this)).start();
			}
		}
	}

	/** 分享选择：0 新浪微博，1 QQ空间，2 腾讯微博 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// which 0 is Sina Weibo; authorization is started against dialogContext.
			SinaAuthManager.getInstance(dialogContext()).authorize(new SinaAuthCallback2(this));
		} else if (which == 1) {
			// Created on first use so that later results can be forwarded to it.
			if (tencentApi == null)
				tencentApi = Tencent.createInstance(Login.tencentAppId, getApplicationContext());
			tencentApi.login(this, "all", new ShareToQzoneCallback(this, this));
		} else {
			// Any which other than 0 and 1 reaches this Tencent Weibo branch.
			weiboAccessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
			// A null or empty token starts authorization; otherwise the post is sent straight away
			// and onResult reports it.
			if (weiboAccessToken != null && weiboAccessToken.length() > 0) {
				weiboApi = new WeiboAPI(new AccountModel(weiboAccessToken));
				weiboApi.addWeibo(this, shareText, "json", 0.0D, 0.0D, 0, 0, this, null, 4);
			} else {
				// The "addWeibo" tag travels with the listener so the post can follow once
				// authorization completes.
				AuthHelper.register(this, Login.weiboAppId, Login.weiboAppSecret, new WeiboAuthListener(this, getApplicationContext(), "addWeibo"));
				AuthHelper.auth(this, "");
			}
		}
	}

	/** 腾讯微博发表结果 */
	@Override
	public void onResult(Object result) {
		ModelResult mr = (ModelResult) result;
		// A null result and an unsuccessful one both show the failure text.
		Toast.makeText(this, mr != null && mr.isSuccess() ? "分享到腾讯微博成功" : "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (tencentApi != null)
			tencentApi.onActivityResult(requestCode, resultCode, data);
		// Results with request code 32973 go to SinaAuthManager after it is re-initialised with
		// this activity.
		if (requestCode == 32973) {
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode, data);
		}
		// Both codes must be 2; if the token is still empty afterwards nothing is posted and no
		// message is shown.
		if (requestCode == 2 && resultCode == 2) {
			// 网页授权（Authorize）回来后发表
			weiboAccessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
			if (weiboAccessToken != null && weiboAccessToken.length() > 0) {
				weiboApi = new WeiboAPI(new AccountModel(weiboAccessToken));
				weiboApi.addWeibo(this, shareText, "json", 0.0D, 0.0D, 0, 0, this, null, 4);
			}
		}
	}

	/** QQ 会话有效且有 openId */
	boolean checkQqSession() {
		// False as soon as tencentApi is null, before any session call.
		return tencentApi != null && tencentApi.isSessionValid() && tencentApi.getOpenId() != null;
	}

	/** 隐藏加载层 */
	static void dismissLoading(UserActivity a) {
		// Posts to the UI thread, so worker threads can call it directly.
		a.runOnUiThread(new DelayHideLoaderPoster(a));
	}

	/** 重新加载话题 */
	void refreshTopics() {
		loadingLayout.setVisibility(View.VISIBLE);
		// ReloadPageTask does the fresh load off the UI thread.
		new Thread(new ReloadPageTask(this)).start();
	}

	/** 重新取资料（关注、取消关注后计数变了） */
	static void reloadUser(UserActivity a) {
		// Runs synchronously on the caller's thread, so from follow() it stays on the worker
		// thread.
		a.loadUserDetail();
	}

	public void showDeleteDialog(String tid) {
		// The topic id is carried to the positive-button listener.
		new AlertDialog.Builder(dialogContext()).setMessage("确定删除该话题？").setPositiveButton("确定", new ShareTextListener(this, tid))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

	/** 发请求，返回解析好的 JSON；网络不通时返回 null。JSON 错误抛 JSONException */
	JSONObject request(HttpUriRequest req) throws Exception {
		// Each call builds its own client and discards it in finally.
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		try {
			// Both socket and connection timeouts are 60000 ms, i.e. 60 seconds; a connect timeout
			// surfaces as ConnectTimeoutException for callers.
			client.getParams().setIntParameter("http.socket.timeout", 60000);
			client.getParams().setIntParameter("http.connection.timeout", 60000);
			// Requests carry the cookies held in Login's cookie store.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(req);
			// A body that is not JSON makes the constructor throw JSONException, which each caller
			// catches apart from other errors.
			return new JSONObject(EntityUtils.toString(response.getEntity()));
		} finally {
			// Runs even when execute or parsing throws, so connections are released on every path.
			client.getConnectionManager().shutdown();
		}
	}

	HttpPost post(String path, String... kv) throws Exception {
		HttpPost post = new HttpPost(API + path);
		List params = new ArrayList();
		// kv holds alternating keys and values; an odd length throws
		// ArrayIndexOutOfBoundsException on kv[i + 1].
		for (int i = 0; i < kv.length; i += 2)
			params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		params.add(new BasicNameValuePair("os", "android"));
		// Milliseconds since the epoch, sent as text.
		params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
		params.add(new BasicNameValuePair("client_flag", "beauty"));
		String version = AppUtils.getVersionName(this);
		// client_ver is omitted when no version name is found.
		if (version != null)
			params.add(new BasicNameValuePair("client_ver", version));
		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		return post;
	}

	boolean online() {
		try {
			return AppUtils.isNetworkAvailable(this);
		} catch (SocketException e) {
			// A SocketException from the check counts as online, so the request is still tried.
			return true;
		}
	}

	/** 取用户资料，成功时交给 UserInfoHandler 显示 */
	final boolean loadUserDetail() {
		if (!online()) {
			runOnUiThread(new NoNetworkNotice(this));
			return false;
		}
		try {
			JSONObject json;
			try {
				// uid is appended without URL encoding.
				json = request(new HttpGet(API + "/user/detail?uid=" + uid));
			} catch (JSONException e) {
				runOnUiThread(new NetworkJamNotice(this));
				return false;
			}
			// A missing ret throws JSONException here, which the outer generic catch handles, not
			// the busy notice.
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				JSONObject info = data.getJSONObject("userinfo");
				HashMap map = new HashMap();
				// All ten keys must be present; a missing one throws before userInfoMap is
				// replaced, so the old map stays.
				String[] keys = { "nickname", "face", "srcface", "city", "constell", "signature", "posts", "favorites", "idolnum", "fans" };
				for (String k : keys)
					map.put(k, info.getString(k));
				userInfoMap = map;
				isFollowing = data.getInt("isfollow") == 1;
				blacklistState = data.getInt("isblack");
				// Message 260 tells infoHandler that userInfoMap and the flags are ready.
				infoHandler.sendEmptyMessage(260);
				dismissLoading(this);
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginTimeoutNotice(this));
				// The activity finishes and then opens Login.
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new MessageNotice(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionToastTask2(this, e));
		}
		// Every path except success ends here with false.
		return false;
	}

	/** 取一页话题：refresh 时从第一页重来，否则取下一页 */
	static void loadTopics(UserActivity a, boolean refresh) {
		if (!a.online()) {
			a.runOnUiThread(new NoNetworkToastTask(a));
			return;
		}
		// Page is 1-based: 30 held rows give 30 / 25 + 1 = 2, 50 give 3, a refresh always asks for
		// 1.
		int page = refresh ? 1 : a.topics.size() / 25 + 1;
		try {
			JSONObject json;
			try {
				// ps must stay 25 to match the divisor used for the page number.
				json = a.request(new HttpGet(API + "/user/topic?uid=" + a.uid + "&p=" + page + "&ps=25"));
			} catch (JSONException e) {
				a.runOnUiThread(new NetworkJamToastTask(a));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				// Set before the list is parsed, so a later parsing error still leaves the new
				// total.
				a.topicTotal = data.getInt("topic_count");
				JSONArray list = data.getJSONArray("topic_list");
				ArrayList items = new ArrayList();
				for (int i = 0; i < list.length(); i++) {
					JSONObject t = list.getJSONObject(i);
					HashMap item = new HashMap();
					// The title goes through formatHtml, then Html.fromHtml with EmojiImageGetter
					// supplying the images for img tags.
					item.put("topic_title", Html.fromHtml(HtmlUtils.formatHtml(t.getString("title")), new EmojiImageGetter(a), null));
					item.put("topic_bpic", t.getString("bpic"));
					item.put("topic_comments", t.getString("comments"));
					// A non-numeric dateline throws NumberFormatException, caught by the generic
					// handler.
					item.put("topic_dateline", AppUtils.formatDate(Long.parseLong(t.getString("dateline"))));
					item.put("topic_bangname", t.getString("bname"));
					String picture = t.getString("picture");
					// Example: "" and "0" give false, "2" gives true.
					item.put("hasPicture", Boolean.valueOf(picture.length() > 0 && !"0".equals(picture)));
					item.put("topic_bid", t.getString("bid"));
					item.put("topic_tid", t.getString("tid"));
					item.put("uid", t.getString("uid"));
					items.add(item);
				}
				// Rows keep the server's order and are applied on the handler's thread.
				a.listHandler.obtainMessage(refresh ? 1 : 0, items).sendToTarget();
			} else if (ret.equals("100001")) {
				a.runOnUiThread(new NotLoggedInToastTask(a));
			} else {
				a.runOnUiThread(new MessageToastTask(a, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			a.runOnUiThread(new RequestTimeoutToastTask(a));
		} catch (Exception e) {
			e.printStackTrace();
			a.runOnUiThread(new RefreshFailureToast(a, e));
		}
	}

	/** 关注或取消关注（按当前状态） */
	final void follow() {
		if (!online()) {
			runOnUiThread(new NoNetworkToast3(this));
			return;
		}
		// Captured before the request so that the endpoint and the success toast match the state
		// the user tapped on.
		boolean unfollow = isFollowing;
		try {
			JSONObject json;
			try {
				// fuid is this page's uid; del when already following, add otherwise.
				json = request(post(unfollow ? "/haoyou/del" : "/haoyou/add", "fuid", uid));
			} catch (JSONException e) {
				runOnUiThread(new NetworkJamToast2(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(unfollow ? new UnfollowSuccessTask(this) : new FollowSuccessTask(this));
				runOnUiThread(new RefreshUserBroadcaster(this));
				// Reloads the profile on this worker thread so isFollowing and the counts reflect
				// the change.
				reloadUser(this);
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInNotice2(this));
			} else {
				runOnUiThread(new UserMessageToastTask(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutToast3(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new UserExceptionToastTask(this, e));
		}
	}

	/** 举报该用户 */
	static void loadUser(UserActivity a, String uid) {
		if (!a.online()) {
			a.runOnUiThread(new NoNetworkToast2(a));
			return;
		}
		try {
			JSONObject json;
			try {
				// fuid is the uid argument, not necessarily a.uid.
				json = a.request(a.post("/user/report", "fuid", uid));
			} catch (JSONException e) {
				a.runOnUiThread(new NetworkBusyToast2(a));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				a.runOnUiThread(new ReportSuccessToast2(a));
			} else if (ret.equals("100001")) {
				a.runOnUiThread(new NotLoggedInWarning(a));
			} else {
				a.runOnUiThread(new ErrorMessageToast2(a, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			a.runOnUiThread(new RequestTimeoutToast2(a));
		} catch (Exception e) {
			e.printStackTrace();
			a.runOnUiThread(new RequestFailedToast2(a, e));
		}
	}

	/** 加入（state 0）或移出（state 1）黑名单 */
	static void loadBlacklistState(UserActivity a, String uid, int state) {
		if (!a.online()) {
			a.runOnUiThread(new NoNetworkToastThird(a));
			return;
		}
		try {
			JSONObject json;
			try {
				// state 0 sends act "0"; any other state sends act "1".
				json = a.request(a.post("/user/member/black", "fuid", uid, "act", state == 0 ? "0" : "1"));
			} catch (JSONException e) {
				a.runOnUiThread(new NetworkBusyToastThird(a));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				// Runs BlacklistToggleTask only when ret is "0".
				a.runOnUiThread(new BlacklistToggleTask(a));
			} else if (ret.equals("100001")) {
				a.runOnUiThread(new NotLoggedInWarningThird(a));
			} else {
				a.runOnUiThread(new ErrorMessageToastThird(a, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			a.runOnUiThread(new RequestTimeoutToastThird(a));
		} catch (Exception e) {
			e.printStackTrace();
			a.runOnUiThread(new RequestFailedToastThird(a, e));
		}
	}

	/** 删除自己的话题，成功后重新加载列表 */
	final void deleteTopic(String tid) {
		if (!online()) {
			runOnUiThread(new NoNetworkToastWithRefresh(this));
			return;
		}
		try {
			JSONObject json;
			try {
				// The topic id is posted as tid.
				json = request(post("/topic/del", "tid", tid));
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToastRetry(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new MessageToastTask(this, "删除成功"));
				// Reloads page 1 on this same worker thread, so a second request follows before
				// the thread ends.
				loadTopics(this, true);
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInWarningRetry(this));
			} else {
				runOnUiThread(new ErrorMessageToastRetry(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutToastRetry(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedToastRetry(this, e));
		}
	}
}
