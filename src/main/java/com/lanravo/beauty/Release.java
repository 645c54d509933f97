/*
 * Composes a topic and posts it as a multipart request on a worker thread, then syncs it to the
 * share targets that are switched on. onCreate routes every button to onClick. With no bid extra
 * it starts loading the user's groups at once, and send() either opens the group chooser (request
 * 3) or starts the post thread. postTopic and the two loaders run off the UI thread and report
 * each outcome through runOnUiThread tasks, and fetch holds their shared ret/msg handling. The
 * Sina and Tencent flags are switched on only by enableSinaShare and enableTencentShare after
 * authorization, while the QQ icon toggles directly.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.lanravo.model.AuthToken;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.StoragePaths;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖页面：标题、内容（表情和语音输入进有焦点的那一栏）、标签、小组（没给 bid 时经 ChooseBangFlag 选）、
 * 一张相册或拍照的图片；发到小组后按开着的图标同步到新浪微博、腾讯微博和QQ空间。
 */
public class Release extends BaseActivity implements HttpCallback, RecognizerDialogListener {
	EditText titleInput, contentInput;
	/** 表情和语音的去处：1 标题，2 内容 */
	int speechTarget = 2;
	View panelMenu, panelTopics, panelMention, loadingPanel;
	/**
	 * Group id posted as bid. When it is empty, send() sends the user to the chooser first, and
	 * the request 3 result fills it in.
	 */
	String bangId;
	/** 小组是在这里选的：发完打开它的话题列表 */
	boolean editMode;
	Context appContext;
	/** 标签、选中的标签、标签文字 */
	CharSequence[] labels;
	/**
	 * Index into labels of the tag sent with the topic. At its initial -1, postTopic adds no tag
	 * part.
	 */
	int retryCount = -1;
	TextView cityText;
	View iconSinaShare, iconTencentShare, iconQqShare;
	/**
	 * Per-target switches read by syncTopic after a successful post. Each icon shows its state
	 * through its share_binding or un_share_binding background.
	 */
	boolean shareToSina, shareToTencent, shareToQzone;
	/** 腾讯微博 token、同步的文字、QQ 的 openid 与 token */
	String accessToken, shareContent, responseFormat = "json", pendingContent, pendingTitle;
	/**
	 * Decoded preview of the chosen image. When it is set, Tencent Weibo sync uses addPic with it
	 * instead of addWeibo.
	 */
	Bitmap photoBitmap;
	/**
	 * File sent as the picture part. Null means the topic goes out without an image.
	 */
	String picturePath;
	WeiboAPI weiboApi;
	UserAPI userApi;
	HttpCallback callback;
	Tencent tencent;
	/**
	 * Groups filled by loadMyBangs as AuthToken(bid, title, bpic) entries, and passed to the
	 * chooser as an array.
	 */
	ArrayList myBangs = new ArrayList();
	/**
	 * Volatile so that a write made on another thread is seen by send() on the UI thread. When it
	 * is true, send() clears myBangs and reloads instead of opening the chooser.
	 */
	volatile boolean bangsLoadFailed;
	/**
	 * Message 0 on this handler opens the tag chooser. Both onClick and loadLabels send it.
	 */
	Handler tagHandler = new TagDialogHandler(this);
	RecognizerDialog recognizerDialog;
	private Button backButton, sendButton, voiceButton, faceButton, picButton, syncButton, syncOkButton, galleryButton,
			cameraButton, closeButton;
	/**
	 * The five emoji tab buttons. The button at index i shows TopicDetail.EMOJI_TABS[i] through
	 * showFaces.
	 */
	private Button[] faceTabs = new Button[5];
	private ImageView photoView;
	private ViewPager facePager;
	/**
	 * Emoji size in pixels, converted from 20 dp in onCreate and used as the right and bottom
	 * bounds in insertFace.
	 */
	private int faceSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release);
		appContext = getApplicationContext();
		// A missing or empty bid leaves bangId empty, which routes send() through the group
		// chooser.
		bangId = getIntent().getStringExtra("bid");
		// Created once here, so the QQ login in syncTopic and the forwarding in onActivityResult
		// use the same instance.
		tencent = Tencent.createInstance(Login.tencentAppId, appContext);
		faceSize = AppUtils.dipToPx(this, 20.0f);
		backButton = (Button) findViewById(R.id.top_back);
		sendButton = (Button) findViewById(R.id.top_right);
		titleInput = (EditText) findViewById(R.id.input_title_et);
		contentInput = (EditText) findViewById(R.id.input_content_et);
		cityText = (TextView) findViewById(R.id.tag_tv);
		voiceButton = (Button) findViewById(R.id.vocie_btn);
		faceButton = (Button) findViewById(R.id.expression_btn);
		picButton = (Button) findViewById(R.id.pic_btn);
		syncButton = (Button) findViewById(R.id.synchronous_btn);
		syncOkButton = (Button) findViewById(R.id.synchronous_ok_btn);
		galleryButton = (Button) findViewById(R.id.gallery_button);
		cameraButton = (Button) findViewById(R.id.camera_button);
		closeButton = (Button) findViewById(R.id.close_button);
		faceTabs[0] = (Button) findViewById(R.id.tab0);
		faceTabs[1] = (Button) findViewById(R.id.tab1);
		faceTabs[2] = (Button) findViewById(R.id.tab2);
		faceTabs[3] = (Button) findViewById(R.id.tab3);
		faceTabs[4] = (Button) findViewById(R.id.tab4);
		iconSinaShare = findViewById(R.id.synchronous_share_sina_iv);
		iconQqShare = findViewById(R.id.synchronous_share_qq_iv);
		iconTencentShare = findViewById(R.id.synchronous_share_wechat_iv);
		// Every clickable view goes to onClick, which tells the views apart by identity rather
		// than by id.
		for (View v : new View[] { backButton, sendButton, cityText, voiceButton, faceButton, picButton, syncButton,
				syncOkButton, galleryButton, cameraButton, closeButton, iconSinaShare, iconQqShare, iconTencentShare,
				faceTabs[0], faceTabs[1], faceTabs[2], faceTabs[3], faceTabs[4] })
			v.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.release_pic_iv);
		facePager = (ViewPager) findViewById(R.id.release_vp);
		findViewById(R.id.backspace_button).setOnClickListener(new ClearInputKeyListener(this));
		panelMenu = findViewById(R.id.release_menu_ll);
		panelMenu.setOnTouchListener(new ConsumeTouchListener5(this));
		panelTopics = findViewById(R.id.release_face_ll);
		panelMention = findViewById(R.id.synchronous_ll);
		loadingPanel = findViewById(R.id.loading_layout);
		loadingPanel.setOnTouchListener(new IgnoreTouchListener(this));
		titleInput.setOnFocusChangeListener(new ReleaseModeFocusListener(this));
		contentInput.setOnFocusChangeListener(new SecondModeFocusListener(this));
		// Every share icon starts in its unbound look, matching the share flags, which all start
		// false.
		iconSinaShare.setBackgroundResource(R.drawable.un_share_binding_sina);
		iconQqShare.setBackgroundResource(R.drawable.un_share_binding_qq);
		iconTencentShare.setBackgroundResource(R.drawable.un_share_binding_wechat);
		// 没给小组时先取我的小组，发帖时交给选小组页
		if (TextUtils.isEmpty(bangId))
			new ReleaseWorkerThread(this).start();
	}

	@Override
	public void onClick(View v) {
		// The top back button and the hardware back key both confirm before leaving, but each uses
		// its own pair of listeners.
		if (v == backButton) {
			showExitDialog(new ReleaseFinishListener(this), new ReleaseDialogDismissListener(this));
		} else if (v == sendButton) {
			hidePanels();
			AppUtils.hideKeyboard(this);
			send();
		} else if (v == cityText) {
			// Labels are fetched only while the array is null. After that the chooser opens from
			// the cached array with no request.
			if (labels == null)
				new ReleaseLabelThread(this).start();
			else
				tagHandler.sendEmptyMessage(0);
		} else if (v == voiceButton) {
			// The dialog is built once and reused. The engine and the 16 kHz sample rate are set
			// again before each show.
			if (recognizerDialog == null) {
				recognizerDialog = new RecognizerDialog(this, "appid=YOUR_APP_ID");
				recognizerDialog.setListener(this);
			}
			recognizerDialog.setEngine("sms", null, null);
			recognizerDialog.setSampleRate(SpeechConfig.RATE.rate16k);
			recognizerDialog.show();
		} else if (v == faceButton) {
			hidePanels();
			AppUtils.hideKeyboard(this);
			// The first tab's pages are built now. Only the showing of the panel waits for the
			// delay below.
			showFaces(0);
			// 等键盘收起再显示表情
			new Handler().postDelayed(new ReleasePanelShowTask(this), 150);
		} else if (v == picButton) {
			hidePanels();
			AppUtils.hideKeyboard(this);
			panelMenu.setVisibility(View.VISIBLE);
		} else if (v == syncButton) {
			hidePanels();
			AppUtils.hideKeyboard(this);
			panelMention.setVisibility(View.VISIBLE);
		} else if (v == syncOkButton || v == closeButton) {
			hidePanels();
		} else if (v == galleryButton) {
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
			panelMenu.setVisibility(View.GONE);
		} else if (v == cameraButton) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The camera writes straight into tempPicFile, which the request 5 branch of
			// onActivityResult reads back.
			intent.putExtra("output", Uri.fromFile(AppUtils.prepareFile(StoragePaths.tempPicFile)));
			startActivityForResult(intent, 5);
			panelMenu.setVisibility(View.GONE);
		} else if (v == iconSinaShare) {
			// Tapping an enabled icon only disables it. Enabling waits for authorization to finish
			// through SinaAuthTask.
			if (shareToSina) {
				shareToSina = false;
				iconSinaShare.setBackgroundResource(R.drawable.un_share_binding_sina);
			} else if (TextUtils.isEmpty(PreferenceHelper.getInstance(appContext).getString("SINA_ACCESS_TOKEN", ""))) {
				// A missing token reads back as empty, so the user goes through Sina authorization
				// first.
				SinaAuthManager.getInstance(appContext).authorize(new SinaAuthTask(this));
			} else {
				// 已绑定：只查 token 是否过期
				new SinaAuthTask(this).onFinished();
			}
		} else if (v == iconTencentShare) {
			if (shareToTencent) {
				shareToTencent = false;
				iconTencentShare.setBackgroundResource(R.drawable.un_share_binding_wechat);
			} else {
				// The token is read again on each tap. With a token, getUserInfo checks it through
				// ReleaseResultCallback instead of setting the flag here.
				accessToken = Util.getSharePersistent(appContext, "ACCESS_TOKEN");
				if (TextUtils.isEmpty(accessToken)) {
					authTencentWeibo(new TencentAuthListener3(this, appContext));
				} else {
					userApi = new UserAPI(new AccountModel(accessToken));
					callback = new ReleaseResultCallback(this);
					userApi.getUserInfo(appContext, responseFormat, callback, null, 4);
				}
			}
		} else if (v == iconQqShare) {
			// QQ needs no check at this point. Its login happens only in syncTopic, after a
			// successful post.
			shareToQzone = !shareToQzone;
			iconQqShare.setBackgroundResource(shareToQzone ? R.drawable.share_binding_qq : R.drawable.un_share_binding_qq);
		} else {
			// Any other view is compared with the five tabs. A view that matches none of them does
			// nothing.
			for (int i = 0; i < faceTabs.length; i++)
				if (v == faceTabs[i])
					showFaces(i);
		}
	}

	/** 发帖；还没有小组时先去选 */
	void send() {
		// Without a group, a failed group load is retried instead of opening the chooser, so the
		// user taps send again once it finishes. Otherwise the chooser gets whatever myBangs holds
		// right now, which is empty while the first load is still running.
		if (TextUtils.isEmpty(bangId)) {
			if (bangsLoadFailed) {
				bangsLoadFailed = false;
				myBangs.clear();
				new ReleaseWorkerThread(this).start();
				return;
			}
			Intent intent = new Intent(this, ChooseBangFlag.class);
			intent.putExtra("bang_list", myBangs.toArray());
			startActivityForResult(intent, 3);
			return;
		}
		loadingPanel.setVisibility(View.VISIBLE);
		// ReleaseRetryTask runs on a new thread, so send() returns at once and the loading panel
		// stays up meanwhile.
		new Thread(new ReleaseRetryTask(this)).start();
	}

	void hidePanels() {
		panelMenu.setVisibility(View.GONE);
		panelTopics.setVisibility(View.GONE);
		panelMention.setVisibility(View.GONE);
	}

	/** 第 tab 组表情（与回复页、话题页同一套），每页一个表格 */
	void showFaces(int tab) {
		List pages = new ArrayList();
		// Each int[] in the tab becomes one pager page. Each id in it becomes a grid cell under
		// the key smail, which the SimpleAdapter maps onto R.id.smail.
		for (int[] ids : TopicDetail.EMOJI_TABS[tab]) {
			List items = new ArrayList();
			for (int id : ids) {
				HashMap item = new HashMap();
				item.put("smail", id);
				items.add(item);
			}
			View page = LayoutInflater.from(this).inflate(R.layout.emoji_page_view, null);
			GridView grid = (GridView) page.findViewById(R.id.smallGrid);
			grid.setAdapter(new SimpleAdapter(this, items, R.layout.emoji_item, new String[] { "smail" },
					new int[] { R.id.smail }));
			AdapterView.OnItemClickListener l;
			// Each tab gets its own listener class, holding that page's ids. Tabs 4 and above fall
			// through to FourthItemClickListener.
			switch (tab) {
			case 0:
				l = new ModeItemClickListener(this, ids);
				break;
			case 1:
				l = new FirstItemClickListener(this, ids);
				break;
			case 2:
				l = new SecondItemClickListener(this, ids);
				break;
			case 3:
				l = new ThirdItemClickListener(this, ids);
				break;
			default:
				l = new FourthItemClickListener(this, ids);
			}
			grid.setOnItemClickListener(l);
			pages.add(page);
		}
		// The pager adapter is replaced on every call, so switching tabs rebuilds every page.
		facePager.setAdapter(new ReleasePagerAdapter(this, pages));
	}

	/** 在光标处插入表情标签 <名字>，显示为表情图 */
	void insertFace(EditText edit, int resId) {
		// getSelectionStart returns -1 when there is no cursor, and clamping it to 0 puts the
		// emoji at the start. The text holds the tag <entry name>, and an ImageSpan covers exactly
		// those characters, so the saved text keeps the tag while the box shows the picture.
		int start = Math.max(0, edit.getSelectionStart());
		String tag = "<" + getResources().getResourceEntryName(resId) + ">";
		Drawable d = getResources().getDrawable(resId);
		// The bounds run from 3 to faceSize. With faceSize at 40 px, for example, the image is a
		// 37 px square inset by 3 px.
		d.setBounds(3, 3, faceSize, faceSize);
		// Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right beside the tag does
		// not join the image span.
		edit.getText().insert(start, tag).setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), start,
				start + tag.length(), 33);
	}

	void dismissLoading() {
		// Goes through runOnUiThread, so worker threads can call it.
		runOnUiThread(new PostHideTask(this));
	}

	boolean isShareToQzone() {
		return shareToQzone;
	}

	/** 新浪微博绑定好了（SinaBackgroundUpdateTask 已换了图标） */
	void enableSinaShare() {
		shareToSina = true;
	}

	/** 腾讯微博绑定好了 */
	void enableTencentShare() {
		shareToTencent = true;
	}

	/** 腾讯微博授权：auth 的结果交给 l */
	void authTencentWeibo(OnAuthListener l) {
		// l is registered before auth starts, so it is already in place when the result arrives.
		AuthHelper.register(this, 0L, "", l);
		AuthHelper.auth(this, "");
	}

	void shareToTencentWeibo() {
		// A new WeiboAPI is built from accessToken on every share, so the caller must have loaded
		// the token. The result comes back to onResult.
		weiboApi = new WeiboAPI(new AccountModel(accessToken));
		if (photoBitmap != null)
			weiboApi.addPic(appContext, shareContent, "json", 0.0, 0.0, photoBitmap, 0, 0, this, null, 4);
		else
			weiboApi.addWeibo(appContext, shareContent, "json", 0.0, 0.0, 0, 0, this, null, 4);
	}

	/** 发帖成功后（界面线程）同步到开着的几处 */
	void syncTopic() {
		// shareContent is the title that postTopic stored on success. Sina gets text only, and
		// Tencent also gets the photo when there is one.
		if (shareToSina)
			SinaAuthManager.getInstance(appContext).shareText(shareContent);
		if (shareToTencent) {
			// The token is read again before use. When it is empty, authorization runs first, and
			// WeiboAuthListener2 is given the name of the call to make afterwards.
			accessToken = Util.getSharePersistent(appContext, "ACCESS_TOKEN");
			if (TextUtils.isEmpty(accessToken))
				authTencentWeibo(new WeiboAuthListener2(this, appContext, photoBitmap != null ? "addPic" : "addWeibo"));
			else
				shareToTencentWeibo();
		}
		if (shareToQzone)
			tencent.login(this, "all", new QqLoginCallback(this, this));
	}

	/** 腾讯微博同步的结果 */
	@Override
	public void onResult(Object result) {
		// A null result counts as a failure, just like an unsuccessful one.
		ModelResult mr = (ModelResult) result;
		Toast.makeText(appContext, mr != null && mr.isSuccess() ? "已同步到腾讯微博" : "同步到腾讯微博失败",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResults(ArrayList results, boolean isLast) {
		// isLast is not checked, so each batch is appended as it arrives and the cursor is moved
		// to the end.
		StringBuilder sb = new StringBuilder();
		for (RecognizerResult r : (ArrayList<RecognizerResult>) results)
			sb.append(r.text);
		EditText edit = speechTarget == 1 ? titleInput : contentInput;
		edit.append(sb);
		edit.setSelection(edit.length());
	}

	@Override
	public void onEnd(SpeechError error) {
	}

	/** 照片：预览，发帖时上传 */
	void setPhoto(String path) {
		// A null path is stored as it is, so postTopic then sends no picture part.
		picturePath = path;
		if (path == null)
			return;
		// The decoded bitmap serves both the preview and the Tencent Weibo picture sync.
		photoBitmap = AppUtils.decodeSampledBitmap(path, null);
		photoView.setImageBitmap(photoBitmap);
		photoView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the Tencent SDK first, whatever its request code, so the QQ login
		// started in syncTopic gets its reply.
		tencent.onActivityResult(requestCode, resultCode, data);
		// Request code 32973 is passed to SinaAuthManager after init, whatever its result code.
		if (requestCode == 32973) {
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode, data);
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// The gallery (1) and camera (5) branches both go through tempPicFile, so a newer pick
			// replaces the previous one.
			setPhoto(AppUtils.saveImageFromUri(this, StoragePaths.tempPicFile, data.getData()));
		} else if (requestCode == 5 && resultCode == RESULT_OK) {
			setPhoto(AppUtils.prepareCapturedImage(StoragePaths.tempPicFile));
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			// The chosen bid is posted right away, and editMode records that the group was picked
			// on this screen.
			bangId = data.getStringExtra("bid");
			editMode = true;
			loadingPanel.setVisibility(View.VISIBLE);
			new Thread(new ReleaseRefreshTask(this)).start();
		} else if ((requestCode == 2 || requestCode == 10) && resultCode == 2) {
			// 网页授权（Authorize）回来：10 是绑定，2 是同步
			accessToken = Util.getSharePersistent(appContext, "ACCESS_TOKEN");
			// Request codes 2 and 10 both need result code 2. Code 10 checks the new token through
			// getUserInfo, and code 2 goes straight on to share.
			if (TextUtils.isEmpty(accessToken)) {
				Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
			} else if (requestCode == 10) {
				userApi = new UserAPI(new AccountModel(accessToken));
				callback = new ReleaseResultCallback(this);
				userApi.getUserInfo(appContext, responseFormat, callback, null, 4);
			} else {
				shareToTencentWeibo();
			}
		}
	}

	void showExitDialog(DialogInterface.OnClickListener exit, DialogInterface.OnClickListener stay) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("放弃这次发帖吗？")
				.setPositiveButton("确定", exit).setNegativeButton("取消", stay).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys keep their default handling. Back is always consumed: it first closes any
		// open panel, and only asks about leaving when none is open.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// 先收起面板，再问是否离开
		if (panelTopics.getVisibility() == View.VISIBLE || panelMenu.getVisibility() == View.VISIBLE
				|| panelMention.getVisibility() == View.VISIBLE)
			hidePanels();
		else
			showExitDialog(new ReleaseExitListener(this), new ReleaseDismissListener(this));
		return true;
	}

	/** 带会话的客户端，超时 60 秒 */
	DefaultHttpClient client() {
		// Each request gets a fresh client carrying the login cookies, so the server sees the
		// session. Both timeouts are 60000 ms.
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		client.setCookieStore(Login.getCookieStore(appContext));
		return client;
	}

	/** 发帖（工作线程）：multipart 的 bid、title、content、tag、picture */
	Boolean postTopic(Context context) {
		// A SocketException from the network check is only logged, and the post is attempted
		// anyway.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkReleaseTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			// bid is sent without a charset, while title, content and tag are sent as UTF-8.
			entity.addPart("bid", new StringBody(bangId));
			entity.addPart("title", new StringBody(titleInput.getText().toString(), utf8));
			entity.addPart("content", new StringBody(contentInput.getText().toString(), utf8));
			// A tag part is added only when retryCount points into labels.
			if (retryCount >= 0)
				entity.addPart("tag", new StringBody(labels[retryCount].toString(), utf8));
			if (picturePath != null)
				entity.addPart("picture", new FileBody(new File(picturePath)));
			HttpPost request = new HttpPost("http://api.app.example/topic/new");
			request.setEntity(entity);
			HttpResponse response = client().execute(request);
			JSONObject jo;
			try {
				// A body that is not JSON, such as an HTML error page, is reported as a busy
				// network.
				jo = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new BusyNetworkReleaseTask(this));
				return false;
			}
			String ret = jo.getString("ret");
			// ret 0 means success. The title is stored as shareContent for syncTopic before
			// PostSuccessTask runs.
			if (ret.equals("0")) {
				shareContent = titleInput.getText().toString();
				runOnUiThread(new PostSuccessTask(this, context));
				return true;
			}
			// ret 100001 means not logged in: this screen finishes and the Login screen opens.
			if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToast5(this));
				finish();
				startActivity(new Intent(this, Login.class));
				return false;
			}
			// Any other ret shows the server's msg text.
			runOnUiThread(new ReleaseMessageTask(this, context, jo.getString("msg")));
		} catch (ConnectTimeoutException e) {
			// Timeouts, unknown hosts and protocol errors each get their own notice. Every other
			// exception, including the JSONException thrown when ret is missing, ends at
			// PostFailureTask.
			runOnUiThread(new TimeoutReleaseTask(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new NoNetworkRetryTask3(this));
		} catch (ClientProtocolException e) {
			runOnUiThread(new ClientExceptionReleaseTask(this, e));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PostFailureTask(this, e, context));
		}
		return false;
	}

	/** 取 url 的应答，ret 不是 0 时提示；不是 JSON 时 busy 提示 */
	JSONObject fetch(HttpUriRequest request, Runnable busy) {
		// Shared by loadMyBangs and loadLabels. A null return covers every failure, after the
		// matching notice has been queued on the UI thread. Only ret 0 returns data, and a missing
		// data object throws into the catch-all.
		try {
			JSONObject jo;
			try {
				jo = new JSONObject(EntityUtils.toString(client().execute(request).getEntity()));
			} catch (JSONException e) {
				runOnUiThread(busy);
				return null;
			}
			String ret = jo.getString("ret");
			if (ret.equals("0"))
				return jo.getJSONObject("data");
			// Codes 100001 and 261101 both count as not logged in, while 261701 has its own
			// notice.
			if (ret.equals("100001") || ret.equals("261101"))
				runOnUiThread(new NotLoggedInToast5(this));
			else if (ret.equals("261701"))
				runOnUiThread(new MissingDiaryIdToast2(this));
			else
				runOnUiThread(new MessageToast2(this, jo.getString("msg")));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutNotice2(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToast2(this, e));
		}
		return null;
	}

	/** 我的小组（ReleaseWorkerThread），发帖时交给选小组页 */
	Boolean loadMyBangs() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoOpTask3(this));
				return false;
			}
			// channel and client_ver are sent as a UTF-8 form body.
			HttpPost request = new HttpPost("http://api.app-server.example/bang/my/new");
			List nvps = new ArrayList();
			nvps.add(new BasicNameValuePair("channel", getChannel()));
			nvps.add(new BasicNameValuePair("client_ver", AppUtils.getVersionName(this)));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			JSONObject data = fetch(request, new BusyNetworkToast(this));
			if (data == null)
				return false;
			JSONArray arr = data.getJSONArray("bang_list");
			// An exception partway through the loop leaves the earlier entries in myBangs. send()
			// clears the list before it reloads.
			for (int i = 0; i < arr.length(); i++) {
				JSONObject b = arr.getJSONObject(i);
				myBangs.add(new AuthToken(b.getString("bid"), b.getString("title"), b.getString("bpic")));
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BusyNetworkToast(this));
			return false;
		}
	}

	/** 标签（ReleaseLabelThread），取到后打开选择标签 */
	Boolean loadLabels() {
		// labels is replaced only after every name parses, so a bad entry keeps the old array.
		JSONObject data = fetch(new HttpGet("http://api.app.example/topic/tag/list"), new BusyNetworkNotice(this));
		if (data == null)
			return false;
		try {
			JSONArray arr = data.getJSONArray("tag_list");
			CharSequence[] names = new CharSequence[arr.length()];
			for (int i = 0; i < names.length; i++)
				names[i] = arr.getJSONObject(i).getString("name");
			labels = names;
		} catch (JSONException e) {
			runOnUiThread(new BusyNetworkNotice(this));
			return false;
		}
		// The chooser opens only on success. Every failure above leaves labels as it was.
		tagHandler.sendEmptyMessage(0);
		return true;
	}
}
