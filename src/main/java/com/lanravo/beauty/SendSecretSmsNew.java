/*
 * Runs a private chat with one user. onCreate restores the draft and starts the local history
 * load, and the network and login checks later lead to onSocketConnected, which connects to the
 * chat server and fetches an upload token. Outgoing pictures and voice are shown at once with send
 * state 2 (0 when offline), uploaded with IO.putFile, and then sent with publish(). The server's
 * echo, handled in a(String, JSONArray), marks them 1, while failures mark them 0 and the resend
 * methods set them back to 2. Every HTTP API call goes through post(), which turns each outcome
 * into a UI-thread Runnable supplied by the caller.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.c.a.a.a.ag;
import com.c.a.a.a.c;
import com.c.a.a.a.d;
import com.c.a.a.a.h;
import com.c.a.a.a.j;
import com.c.a.a.a.x;
import com.lanravo.adapter.ChatMessageAdapter;
import com.lanravo.chat.sender.ChatSender;
import com.lanravo.model.StatusDetail;
import com.lanravo.model.UserProfile;
import com.lanravo.service.RecorderService;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.StoragePaths;
import com.lanravo.utils.VoiceRecorder;
import com.lanravo.widget.PullToRefreshListViewSms;
import com.qiniu.io.IO;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Function;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信会话(聊天)：先显示本地记录，再检查网络和登录，连上聊天服务器订阅这个会话；文字(表情)、图片(七牛上传)、语音。
 * 消息列表messageList新的在前(下标0)，适配器倒着显示。本地记录在ChatSender里。
 * extras: uid(对方uid，即会话gid), pmid, unread, nickname(标题)
 */
public class SendSecretSmsNew extends BaseActivity implements c, d, h, ag, x {
	/**
	 * Chat socket address. connect() appends ?uid= with the current user's uid.
	 */
	static final String CHAT_URL = "http://chat.app.example/socket";
	/**
	 * Base of the HTTP chat API. post() appends the method name, such as login, token, del or
	 * clear.
	 */
	static final String API = "http://api.messages.example/chat/";
	/**
	 * Request codes for onActivityResult: album pick, camera capture, and the preview screen that
	 * confirms a picture.
	 */
	static final int PICK_ALBUM = 1, PICK_CAMERA = 2, PREVIEW = 3;
	/** 上传文件的域名 */
	static String uploadDomain = ChatMessageAdapter.qiniuDomain;
	/** 七牛上传凭证，登录期间共用 */
	static String qiniuToken = "";

	/** ConnectionListener的回退：本会话有发送失败的消息时才重新读本地记录 */
	static final class ChatInfo {
		/**
		 * The current user's uid and this conversation's group id, both fixed in onCreate.
		 */
		final String userId, groupId;

		ChatInfo(String userId, String groupId) {
			this.userId = userId;
			this.groupId = groupId;
		}

		String getUserId() {
			return userId;
		}

		String getGroupId() {
			return groupId;
		}
	}

	/**
	 * Local message store, opened in onCreate and closed in onDestroy.
	 */
	ChatSender chatDb;
	/**
	 * The newest message is at index 0. The adapter draws the list reversed, so setSelection(size)
	 * scrolls to the newest row.
	 */
	List messageList = new ArrayList();
	List dbMessages = new ArrayList(), groupChatMsgDbs = new ArrayList(), tempGroupChatMsgDbs = new ArrayList();
	/**
	 * The adapter receives socketClient when it is built, so it is rebuilt rather than merely
	 * notified whenever the list must use a new connection.
	 */
	ChatMessageAdapter chatAdapter;
	PullToRefreshListViewSms messageListView;
	SendSecretSmsImageGetter imageGetter;
	VoiceRecorder recorder;
	/**
	 * The App object, whose shared connected flag and socket are cleared by resetConnectionState
	 * and used by publish().
	 */
	App chatClient;
	String groupId;
	/**
	 * Handed to each new ChatMessageAdapter. resetConnectionState calls its b() and then drops it.
	 */
	j socketClient;
	ChatInfo chatInfo;
	SharedPreferences preferences;
	String uploadKey;
	boolean uploading;
	View uploadProgress;
	/**
	 * selectionPosition holds the size of the last older page that showMessages added.
	 */
	int pageIndex, loadedCount, shownCount, selectionPosition, loadTag, lastLoadTag;
	/**
	 * firstLoad makes the first showSent build the adapter. isConnected marks a connection as
	 * started. While socketReady is false, addMessages marks the user's own in-flight messages as
	 * failed. destroyed stops reconnects and adapter rebuilds after onDestroy.
	 */
	boolean firstLoad = true, isLoadingMore, cacheEnabled = true, destroyed, isConnected, socketReady;
	/**
	 * Counts disconnects, and each retry waits 3 s times this count.
	 */
	int reconnectCount;
	String pmid, title, fanFlag = "0", lastMessageJson, resultMessage;
	int unread, emojiSize;

	SendSecretSmsHandler handler;
	ChatHandler loginHandler;
	SpeechHandler recordTickHandler;
	HideIndicatorHandler recordHintHandler;

	// 语音
	boolean recording, recordPending = true, recordSent;
	long recordStartTime, recordSeconds;
	String recordFileName, chatId;
	/**
	 * volumeTimer drives the 200 ms volume updates between onRecordStarted and onRecordStop.
	 */
	Timer recordTimer, hintTimer, volumeTimer;
	float volume;
	Button recordButton;
	View recordPanel, slideUpHint, recordHintNormal, recordHintHold, recordHintCancel, recordHintDone, volumeView,
			voiceSwitchButton, moreButton, keyboardButton;
	TextView recordTipText, recordTimeText, playStateText;

	EditText inputBox;
	View sendButton, emptyInputView, faceButton, emojiPanel, extraPanel, loadingView, popupAnchor;
	PopupWindow popupWindow;
	TextView titleView;
	UserProfile pendingMessage, currentMessage;
	String pickedPath;
	SendSecretSmsRecordingReceiver recordingReceiver;
	ReloadReceiver reloadReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat);
		Intent intent = getIntent();
		// The peer's uid doubles as the conversation id used in the draft key, the local store and
		// every published message.
		groupId = intent.getStringExtra("uid");
		pmid = intent.getStringExtra("pmid");
		unread = intent.getIntExtra("unread", 0);
		title = intent.getStringExtra("nickname");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// qiniuToken is static and outlives this screen, so the saved preference is read only
		// while the token is empty.
		if (qiniuToken.isEmpty())
			qiniuToken = preferences.getString("qiniu_token", "");
		chatDb = new ChatSender(this);
		recorder = new VoiceRecorder(this);
		chatClient = (App) getApplication();
		chatInfo = new ChatInfo(Login.getUid(this), groupId);
		imageGetter = new SendSecretSmsImageGetter(this);
		emojiSize = AppUtils.dipToPx(this, 20);
		handler = new SendSecretSmsHandler(this);
		loginHandler = new ChatHandler(this);
		recordTickHandler = new SpeechHandler(this);
		recordHintHandler = new HideIndicatorHandler(this);

		titleView = (TextView) findViewById(R.id.group_chat_title_name);
		titleView.setText(title);
		findViewById(R.id.group_chat_back).setOnClickListener(this);
		findViewById(R.id.group_chat_clear_btn).setOnClickListener(this);
		loadingView = findViewById(R.id.progress_ll);
		loadingView.setOnTouchListener(new ConsumeTouchListenerNew(this));
		uploadProgress = findViewById(R.id.upload_status);
		messageListView = (PullToRefreshListViewSms) findViewById(R.id.list_view);
		messageListView.setonRefreshListener(new ActionCallback(this));
		messageListView.setOnTouchListener(new HideKeyboardTouchListener2(this));

		inputBox = (EditText) findViewById(R.id.input_et);
		inputBox.addTextChangedListener(new SendSecretSmsSearchWatcher(this, inputBox));
		inputBox.setOnClickListener(this);
		sendButton = findViewById(R.id.send_btn);
		emptyInputView = findViewById(R.id.send_disable_btn);
		faceButton = findViewById(R.id.group_chat_emoji_iv);
		faceButton.setOnClickListener(this);
		emojiPanel = findViewById(R.id.emoji_ll);
		findViewById(R.id.delete_btn).setOnClickListener(new BackspaceClickListener2(this));
		initEmoji();
		moreButton = findViewById(R.id.group_chat_add_btn);
		moreButton.setOnClickListener(this);
		popupAnchor = moreButton;
		extraPanel = findViewById(R.id.pic_ll);
		findViewById(R.id.group_chat_photo_iv).setOnClickListener(this);
		findViewById(R.id.group_chat_photograph_iv).setOnClickListener(this);

		voiceSwitchButton = findViewById(R.id.vocie_btn);
		voiceSwitchButton.setOnClickListener(this);
		keyboardButton = findViewById(R.id.keyboard_btn);
		keyboardButton.setOnClickListener(this);
		recordButton = (Button) findViewById(R.id.speech_btn);
		recordButton.setOnTouchListener(new RecordTouchListener(this));
		recordPanel = findViewById(R.id.record_dialog_ll);
		slideUpHint = findViewById(R.id.record_hint_slide);
		recordHintNormal = findViewById(R.id.record_hint_normal);
		recordHintHold = findViewById(R.id.record_hint_hold);
		recordHintCancel = findViewById(R.id.record_hint_cancel);
		recordHintDone = findViewById(R.id.record_hint_done);
		recordTipText = (TextView) findViewById(R.id.record_tip_tv);
		recordTimeText = (TextView) findViewById(R.id.record_time_tv);
		volumeView = findViewById(R.id.amp_iv);

		// Both receivers are unregistered in onDestroy. The second one listens for connectivity
		// changes.
		recordingReceiver = new SendSecretSmsRecordingReceiver(this, (byte) 0);
		registerReceiver(recordingReceiver, new IntentFilter(RecorderService.RECORDER_SERVICE_BROADCAST_NAME));
		reloadReceiver = new ReloadReceiver(this);
		registerReceiver(reloadReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// The draft is kept per conversation under chat_draft_ plus groupId, and autoSaveDraft
		// writes it back.
		inputBox.setText(preferences.getString("chat_draft_" + groupId, ""));
		// The loading cover stays up until stopLoading hides it.
		loadingView.setVisibility(View.VISIBLE);
		// 先读本地记录(378)，再检查网络和登录
		new LoadMessagesThread(this).start();
	}

	/** 6页表情，每页一个GridView */
	void initEmoji() {
		// Six pages of seven drawables. Each page's listener gets that page's ids, so a tapped
		// grid position maps to its drawable.
		int[][] pages = { { R.drawable.ef0001ef, R.drawable.ef0002ef, R.drawable.ef0003ef, R.drawable.ef0004ef, R.drawable.ef0005ef, R.drawable.ef0006ef, R.drawable.ef0007ef },
				{ R.drawable.ef0008ef, R.drawable.ef0009ef, R.drawable.ef0010ef, R.drawable.ef0011ef, R.drawable.ef0012ef, R.drawable.ef0013ef, R.drawable.ef0014ef },
				{ R.drawable.ef0015ef, R.drawable.ef0016ef, R.drawable.ef0017ef, R.drawable.ef0018ef, R.drawable.ef0019ef, R.drawable.ef0020ef, R.drawable.ef0021ef },
				{ R.drawable.ef0022ef, R.drawable.ef0023ef, R.drawable.ef0024ef, R.drawable.ef0025ef, R.drawable.ef0026ef, R.drawable.ef0027ef, R.drawable.ef0028ef },
				{ R.drawable.ef0029ef, R.drawable.ef0030ef, R.drawable.ef0031ef, R.drawable.ef0032ef, R.drawable.ef0033ef, R.drawable.ef0034ef, R.drawable.ef0035ef },
				{ R.drawable.ef0036ef, R.drawable.ef0037ef, R.drawable.ef0038ef, R.drawable.ef0039ef, R.drawable.ef0040ef, R.drawable.ef0041ef, R.drawable.ef0042ef } };
		List views = new ArrayList();
		for (int i = 0; i < pages.length; i++) {
			View page = LayoutInflater.from(this).inflate(R.layout.emoji_page_view, null);
			GridView grid = (GridView) page.findViewById(R.id.smallGrid);
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (int id : pages[i]) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("smail", id);
				items.add(m);
			}
			grid.setAdapter(new SimpleAdapter(this, items, R.layout.emoji_item, new String[] { "smail" }, new int[] { R.id.smail }));
			// Index 5 and any higher index use EmojiGridClickListener6.
			switch (i) {
			case 0:
				grid.setOnItemClickListener(new EmojiGridClickListener1(this, pages[i]));
				break;
			case 1:
				grid.setOnItemClickListener(new EmojiGridClickListener2(this, pages[i]));
				break;
			case 2:
				grid.setOnItemClickListener(new EmojiGridClickListener3(this, pages[i]));
				break;
			case 3:
				grid.setOnItemClickListener(new EmojiGridClickListener4(this, pages[i]));
				break;
			case 4:
				grid.setOnItemClickListener(new EmojiGridClickListener5(this, pages[i]));
				break;
			default:
				grid.setOnItemClickListener(new EmojiGridClickListener6(this, pages[i]));
			}
			views.add(page);
		}
		((ViewPager) findViewById(R.id.viewpager)).setAdapter(new SendSecretSmsPagerAdapter(this, views));
	}

	/** 在光标处插入表情标签<名字>，显示成图片 */
	static void insertEmoji(SendSecretSmsNew activity, EditText editText, int resId) {
		// A cursor position of -1 is clamped to 0. The span covers name.length() + 2 characters,
		// the name plus both angle brackets, so ef0001ef gives a 10-character span.
		String name = activity.getResources().getResourceEntryName(resId);
		int start = Math.max(0, editText.getSelectionStart());
		Spannable text = editText.getText().insert(start, "<" + name + ">");
		Drawable drawable = activity.getResources().getDrawable(resId);
		drawable.setBounds(0, 0, activity.emojiSize, activity.emojiSize);
		text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/** 保存输入框草稿 */
	static void autoSaveDraft(SendSecretSmsNew activity) {
		// commit() writes synchronously, so the draft is stored before onDestroy goes on to close
		// everything.
		activity.preferences.edit().putString("chat_draft_" + activity.groupId, activity.inputBox.getText().toString()).commit();
	}

	/** 重新连接前丢掉上传凭证，下次上传重新取 */
	static void resetSession() {
		// Emptying the token makes the next onCreate read the saved preference again, and any
		// fetchQiniuToken call replaces it.
		qiniuToken = "";
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.group_chat_back) {
			finish();
		} else if (id == R.id.group_chat_clear_btn) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定清空聊天记录？")
					.setPositiveButton("确定", new ClearHistoryDialogListener(this))
					.setNegativeButton("取消", new DismissDialogClickListener2(this)).create().show();
		} else if (id == R.id.group_chat_emoji_iv) {
			extraPanel.setVisibility(View.GONE);
			// The extra panel is always closed. The emoji button then toggles the emoji panel,
			// hiding the keyboard before it opens.
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				AppUtils.hideKeyboard(this);
				runOnUiThread(new ShowPanelRunnable(this));
			}
		} else if (id == R.id.input_et) {
			emojiPanel.setVisibility(View.GONE);
			extraPanel.setVisibility(View.GONE);
		} else if (id == R.id.group_chat_add_btn) {
			runOnUiThread(new ShowPopupRunnable(this));
		} else if (id == R.id.group_chat_photo_iv) {
			// The panel is hidden directly, before the picker starts.
			new HidePanelRunnable(this).run();
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_ALBUM);
		} else if (id == R.id.group_chat_photograph_iv) {
			new HidePanelRunnable(this).run();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes into tempPicFile, and the PICK_CAMERA branch copies it out to
			// msgPicDir.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AppUtils.prepareFile(StoragePaths.tempPicFile)));
			startActivityForResult(intent, PICK_CAMERA);
		} else if (id == R.id.vocie_btn) {
			AppUtils.hideKeyboard(this);
			emojiPanel.setVisibility(View.GONE);
			showVoiceInput(true);
		} else if (id == R.id.keyboard_btn) {
			showVoiceInput(false);
		}
	}

	/** 语音输入(按住说话)和文字输入之间切换 */
	void showVoiceInput(boolean voice) {
		recordButton.setVisibility(voice ? View.VISIBLE : View.GONE);
		keyboardButton.setVisibility(voice ? View.VISIBLE : View.GONE);
		voiceSwitchButton.setVisibility(voice ? View.GONE : View.VISIBLE);
		inputBox.setVisibility(voice ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, including a cancelled preview, so the picked file is
		// simply not sent.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == PICK_ALBUM && data != null && data.getData() != null) {
			// Album images are saved under msgPicDir with a millisecond name, so each picture sent
			// keeps its own file.
			preview(AppUtils.saveImageFromUri(this, StoragePaths.msgPicDir + "/" + System.currentTimeMillis() + ".jpg", data.getData()));
		} else if (requestCode == PICK_CAMERA && AppUtils.prepareCapturedImage(StoragePaths.tempPicFile) != null) {
			File to = new File(StoragePaths.msgPicDir + "/" + System.currentTimeMillis() + ".jpg");
			AppUtils.copyFile(new File(StoragePaths.tempPicFile), AppUtils.prepareFile(to.getPath()));
			preview(to.getPath());
		} else if (requestCode == PREVIEW && data != null && "ok".equals(data.getStringExtra("flag"))) {
			sendPicture(pickedPath);
		}
	}

	/** 发送前预览，确定后再发 */
	void preview(String path) {
		if (path == null)
			return;
		// Kept in a field because the path is needed again only when the preview result comes
		// back.
		pickedPath = path;
		startActivityForResult(new Intent(this, GroupChatMsgImageActivity.class).putExtra("path", path), PREVIEW);
	}

	/** 图片消息：先显示并存本地，再取凭证上传(QiniuUploadThread)，上传成功后发到聊天服务器 */
	void sendPicture(String path) {
		// A file that cannot be decoded stops here, with nothing shown or stored.
		Bitmap bmp = AppUtils.decodeBitmap(path);
		if (bmp == null)
			return;
		boolean online = isNetworkAvailable();
		// The millisecond clock becomes the client message id (cid), which the server echoes back.
		// For example, uid 42 with chatId 123 gives the upload key chat_42_123.jpg.
		chatId = String.valueOf(System.currentTimeMillis());
		uploadKey = "chat_" + Login.getUid(this) + "_" + chatId + ".jpg";
		// State 2 means sending, and 0 means failed at once because the device is offline. The
		// local path goes in the avatar url field, and the pixel width and height go in latitude
		// and longitude.
		UserProfile p = newMessage("101", "", chatId, online ? "2" : "0");
		p.setAvatarUrl(path);
		p.setPhone("qn");
		p.setLatitude(bmp.getWidth());
		p.setLongitude(bmp.getHeight());
		showSent(p);
		StatusDetail sd = newRecord("101", "", path, chatId, online ? "2" : "0");
		// The record's status id carries the extra JSON, for example fname chat_42_123.jpg, t qn,
		// w 640, h 480, which toMessage parses back.
		sd.setStatusId(extra(uploadKey, "w", "" + bmp.getWidth(), "h", "" + bmp.getHeight()));
		new QiniuUploadThread(this, sd, new File(path), bmp, path).start();
	}

	/** 自己发的新消息 */
	UserProfile newMessage(String type, String text, String cid, String state) {
		// Fields are reused: friends holds the type, name the text, createdAt the sender uid,
		// followers the face, language the nickname, timezone and country the cid, city the send
		// state, and address the conversation id.
		UserProfile p = new UserProfile();
		p.setFriends(type);
		p.setName(text);
		p.setAvatarUrl("");
		p.setLocation("");
		p.setCreatedAt(Login.getUid(this));
		p.setFollowers(Login.getFace(this));
		p.setLanguage(Login.getNickname(this));
		p.setTimezone(cid);
		p.setCountry(cid);
		p.setCity(state);
		p.setWebsite("");
		p.setGender("1");
		p.setAddress(groupId);
		return p;
	}

	StatusDetail newRecord(String type, String text, String path, String cid, String state) {
		// Store layout: thumbnailPic holds the type, bmiddlePic the text, originalPic the sender
		// uid, repostCount the face, commentCount the nickname, source the send state, text the
		// local path, user the conversation id and geo the cid. toMessage maps these back.
		StatusDetail sd = new StatusDetail();
		sd.setStatusId("");
		sd.setThumbnailPic(type);
		sd.setBmiddlePic(text);
		sd.setOriginalPic(Login.getUid(this));
		sd.setRepostCount(Login.getFace(this));
		sd.setCommentCount(Login.getNickname(this));
		sd.setSource(state);
		sd.setText(path);
		sd.setUser(groupId);
		sd.setGeo(cid);
		sd.setMid("");
		sd.setFavorited("1");
		return sd;
	}

	/** 图片、语音的附加内容 {"fname","t":"qn",...} */
	static String extra(String fname, String... kv) {
		// kv is read in pairs, so its length must be even; an odd count throws
		// ArrayIndexOutOfBoundsException. Every value is stored as a string.
		JSONObject o = new JSONObject();
		try {
			o.put("fname", fname);
			o.put("t", "qn");
			for (int i = 0; i < kv.length; i += 2)
				o.put(kv[i], kv[i + 1]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return o.toString();
	}

	/** 新消息放到最前并滚到底 */
	void showSent(UserProfile p) {
		// The new message goes in at index 0. The first call, or a call with no adapter yet,
		// builds the adapter with the current socketClient, and later calls only notify it.
		messageList.add(0, p);
		if (firstLoad || chatAdapter == null) {
			firstLoad = false;
			chatAdapter = new ChatMessageAdapter(this, messageList, imageGetter, recorder, this, chatClient, groupId, chatDb, socketClient);
			messageListView.setAdapter(chatAdapter);
		} else {
			chatAdapter.notifyDataSetChanged();
		}
		// The adapter draws the list reversed, so position size is the newest row.
		messageListView.setSelection(messageList.size());
	}

	/** 把本地记录转成列表里的消息，接在列表后面 */
	void addMessages(List list) {
		// Records are appended after the existing rows, which fits older pages because index 0 is
		// the newest. Only the in-memory copy of a stale own message is marked failed, while the
		// store keeps its state.
		String uid = Login.getUid(this);
		for (Object o : list) {
			StatusDetail d = (StatusDetail) o;
			UserProfile p = toMessage(d);
			// 还在发送中的自己的消息，重新打开时已不在发送：标为失败
			if ("2".equals(p.getSendState()) && uid.equals(p.getCreatedAt()) && !socketReady)
				p.setCity("0");
			messageList.add(p);
		}
	}

	/**
	 * The inverse of newRecord, and it also copies the record's getCreatedAt into the message id.
	 */
	static UserProfile toMessage(StatusDetail d) {
		UserProfile p = new UserProfile();
		p.setId(d.getCreatedAt());
		p.setFriends(d.getThumbnailPic());
		p.setName(d.getBmiddlePic());
		p.setCreatedAt(d.getOriginalPic());
		p.setFollowers(d.getRepostCount());
		p.setLanguage(d.getCommentCount());
		p.setCity(d.getSource());
		p.setTimezone(d.getGeo());
		p.setCountry(d.getGeo());
		p.setWebsite(d.getMid());
		p.setAddress(d.getUser());
		p.setGender(d.getFavorited());
		p.setAvatarUrl("");
		p.setLocation("");
		try {
			// An empty or null status id parses as {}, so t comes out empty and an image gets 0 by
			// 0.
			JSONObject o = new JSONObject(d.getStatusId() == null || d.getStatusId().isEmpty() ? "{}" : d.getStatusId());
			p.setPhone(o.optString("t"));
			if ("101".equals(d.getThumbnailPic())) {
				String path = d.getText();
				// A picture shows from its local file while that file exists, and otherwise from
				// its uploaded key fname.
				p.setAvatarUrl(path != null && new File(path).exists() ? path : o.optString("fname"));
				p.setLatitude(o.optDouble("w", 0));
				p.setLongitude(o.optDouble("h", 0));
			} else if ("102".equals(d.getThumbnailPic())) {
				// A voice message keeps its key in location and its rt length in statuses.
				p.setLocation(o.optString("fname"));
				p.setStatuses(o.optString("rt"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return p;
	}

	/** 下拉加载的更早记录(后台线程)：交给界面线程接到列表后面，331再刷新 */
	void showMessages(List list) {
		// The page is copied because the caller's list is read later on the UI thread. Only there
		// are messageList and selectionPosition changed.
		List page = new ArrayList(list);
		runOnUiThread(() -> {
			selectionPosition = page.size();
			addMessages(page);
		});
	}

	void refreshMessages() {
		new Thread(new ChatLoadMoreRunnable(this)).start();
	}

	/** 重新读第一页本地记录(378) */
	void reloadMessages() {
		loadTag++;
		new LoadMessagesThread(this).start();
	}

	/** 本地记录已显示：检查网络(326/327) */
	void onHistoryLoaded() {
		// Skipped while a connection is up or being made, so a reload does not start a second
		// network check.
		if (!socketReady && !isConnected)
			new CheckNetworkThread2(this).start();
	}

	/** 离线时过一会儿再检查网络 */
	void retryLoad() {
		new CheckNetworkThread2(this).start();
	}

	/** 登录检查之后(344/345)：连聊天服务器，取上传凭证 */
	void onSocketConnected() {
		// The token fetch runs on every call, even when a connection already exists.
		if (!isConnected)
			connect();
		new VerifySecretThread(this).start();
	}

	/** 连聊天服务器；连上后重建适配器，让它拿到新的连接(重发用) */
	void connect() {
		// Set before the connection exists, so onSocketConnected and onHistoryLoaded will not
		// start another one while this one is pending.
		isConnected = true;
		ConnectionListener listener = new ConnectionListener(this);
		// ConnectionListener gets the result first. On success the adapter is then rebuilt so that
		// it holds the new socketClient, unless the screen is destroyed or no adapter exists yet.
		j.c(CHAT_URL + "?uid=" + Login.getUid(this), (ex, client) -> {
			listener.a(ex, client);
			if (ex == null && chatAdapter != null && !destroyed) {
				chatAdapter = new ChatMessageAdapter(this, messageList, imageGetter, recorder, this, chatClient, groupId, chatDb, socketClient);
				messageListView.setAdapter(chatAdapter);
				messageListView.setSelection(messageList.size());
			}
		});
	}

	/**
	 * Clears this screen's flags as well as the App's shared flag and socket, so publish() stops
	 * using the old socket.
	 */
	void resetConnectionState() {
		isConnected = false;
		socketReady = false;
		chatClient.connected = false;
		if (socketClient != null)
			socketClient.b();
		socketClient = null;
		chatClient.socket = null;
	}

	void stopLoading() {
		loadingView.setVisibility(View.GONE);
	}

	/** 图片没网发不出：按本地记录刷新(已标为失败) */
	void onSendFailed() {
		rebuildFromStore();
	}

	void rebuildFromStore() {
		// Reloads as many records as are shown now, so the list keeps its depth. For example, 35
		// rows on screen reload 35 rows with their current send states.
		List list = chatDb.loadMessages(Login.getUid(this), messageList.size(), groupId);
		messageList.clear();
		addMessages(list);
		chatAdapter = new ChatMessageAdapter(this, messageList, imageGetter, recorder, this, chatClient, groupId, chatDb, socketClient);
		messageListView.setAdapter(chatAdapter);
		messageListView.setSelection(messageList.size());
	}

	boolean isNetworkAvailable() {
		try {
			// A SocketException from the check counts as online, so the request itself decides the
			// outcome.
			return AppUtils.isNetworkAvailable(this);
		} catch (SocketException e) {
			return true;
		}
	}

	/** 后台线程：上传图片，成功后onImageUploaded */
	void uploadImage(File file, String key, Bitmap bmp, String path) {
		// Runs on a background thread and uses the current qiniuToken without fetching one. When
		// offline, the stored state for this path becomes 0. Otherwise the file goes up with x:a
		// set to the local path, and the callback gets key, bitmap and path so it can find the
		// message afterwards.
		if (!isNetworkAvailable()) {
			chatDb.updateSendState(Login.getUid(this), path, "0");
			runOnUiThread(new SendSecretSmsNoNetworkLogout(this));
			return;
		}
		uploading = true;
		runOnUiThread(new SendSecretSmsShowViewTask(this));
		Map<String, String> params = new HashMap<String, String>();
		params.put("x:a", path);
		IO.putFile(qiniuToken, key, file, params, new QiniuUploadCallback(this, key, bmp, path));
	}

	/** 后台线程：上传录音，成功后onFileUploaded */
	void uploadVoice(File file, String name, String cid, String secs) {
		if (!isNetworkAvailable()) {
			runOnUiThread(new NoNetworkToastAndResetRunnable(this));
			return;
		}
		// Unlike uploadImage, this fetches a fresh token on every upload. The key is uid_name.amr,
		// so uid 42 and name abc give 42_abc.amr, and x:a carries the cid.
		fetchQiniuToken();
		uploading = true;
		runOnUiThread(new SendSecretSmsShowViewTask(this));
		Map<String, String> params = new HashMap<String, String>();
		params.put("x:a", cid);
		IO.putFile(qiniuToken, Login.getUid(this) + "_" + name + ".amr", file, params, new QiniuUploadRetryCallback(this, Login.getUid(this) + "_" + name + ".amr", name, file.getPath()));
	}

	/** 本地路径为path的消息 */
	UserProfile findMessage(String path, boolean voice) {
		// Compares the path with the voice url or the picture, depending on the kind, and returns
		// the first match. path must be non-null.
		for (Object o : messageList) {
			UserProfile p = (UserProfile) o;
			if (path.equals(voice ? p.getVoiceUrl() : p.getPicture()))
				return p;
		}
		return null;
	}

	void onImageUploaded(String key, Bitmap bmp, String path) {
		// Publishes type 101 with the uploaded key and the stored size cast to int. The message id
		// is the cid that the echo will carry, and with no matching row nothing is published.
		UserProfile p = findMessage(path, false);
		if (p != null)
			publish("101", "", extra(key, "w", "" + (int) p.getImageWidth(), "h", "" + (int) p.getImageHeight()), p.getMessageId());
	}

	void onFileUploaded(String key, String path, String localPath) {
		// Type 102 carries the key and rt, the voice length stored on the message.
		UserProfile p = findMessage(path, true);
		if (p != null)
			publish("102", "", extra(key, "rt", p.getLength()), p.getMessageId());
	}

	/** 发到聊天服务器(pub) */
	void publish(String type, String text, String ctt, String cid) {
		// Sends a one-element array holding gid, type 2 and data as the pub event. With no socket,
		// nothing is sent and the message keeps its current state.
		JSONArray array = new JSONArray();
		try {
			JSONObject data = new JSONObject();
			data.put("mtype", type);
			data.put("text", text);
			data.put("ctt", ctt);
			data.put("uid", Login.getUid(this));
			data.put("face", Login.getFace(this));
			data.put("uname", Login.getNickname(this));
			data.put("cid", cid);
			data.put("gid", groupId);
			array.put(new JSONObject().put("gid", groupId).put("type", "2").put("data", data));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (chatClient.socket != null)
			chatClient.socket.a("pub", array);
	}

	/** 重发失败的图片(确认后)：不再存本地，只重新上传 */
	public void resendPicture(File file, String path, Bitmap bmp, String cid) {
		// The stored state goes back to 2 before the upload. The key is rebuilt from the cid,
		// matching the one sendPicture made, and the token fetch and upload run on a new thread.
		chatDb.updateSendState(Login.getUid(this), path, "2");
		uploadKey = "chat_" + Login.getUid(this) + "_" + cid + ".jpg";
		new Thread(() -> {
			fetchQiniuToken();
			uploadImage(file, uploadKey, bmp, path);
		}).start();
	}

	/** 重发失败的语音(确认后) */
	public void resendVoice(File file, String path, String cid, String length) {
		chatDb.updateSendState(Login.getUid(this), path, "2");
		// path here is the recording's name without its extension, and the file lives in the
		// recorder's voice directory.
		File amr = new File(recorder.getVoiceDirPath(), path + ".amr");
		new Thread(() -> uploadVoice(amr, path, cid, length)).start();
	}

	/** 长按举报 */
	public void report(String msgId, String gid) {
		loadingView.setVisibility(View.VISIBLE);
		new Thread(new SubmitReportTask(this, msgId, gid)).start();
	}

	/** 长按删除：确认后删本地记录和服务器上的 */
	public void deleteMessage(int index, String dbId, String type, String msgId, String gid) {
		// With no dbId, the message id of the row at index in messageList is used instead.
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除这条消息？")
				.setPositiveButton("确定", new SendSmsDialogListener(this, dbId != null ? dbId : ((UserProfile) messageList.get(index)).getMessageId(), index, msgId, gid, type))
				.setNegativeButton("取消", new DismissDialogListener(this)).create().show();
	}

	// 聊天服务器的回调(主线程)
	/** 断开：标题显示连接中，稍后重连 */
	@Override
	public void a(Exception ex) {
		// The flags are cleared even after destroy, but a reconnect is scheduled only while the
		// screen lives. The delay is 3 s times the disconnect count: 3 s, then 6 s, then 9 s.
		isConnected = false;
		socketReady = false;
		chatClient.connected = false;
		if (destroyed)
			return;
		reconnectCount++;
		runOnUiThread(new SetTextRunnable(this, "连接中..."));
		handler.postDelayed(new ConnectRetryTask(this), 3000L * reconnectCount);
	}

	@Override
	public void a(String error) {
		// This callback and the next two only log what they receive.
		Log.v("tag", "chat error " + error);
	}

	@Override
	public void a(JSONObject json, j client) {
		Log.v("tag", "chat json " + json);
	}

	@Override
	public void a(String text, j client) {
		Log.v("tag", "chat text " + text);
	}

	/** 事件(news/msg/a message)：自己消息的回执标为已发送，对方的新消息存本地并显示 */
	@Override
	public void a(String event, JSONArray args) {
		String me = Login.getUid(this);
		boolean changed = false;
		for (int i = 0; i < args.length(); i++) {
			// An entry with no data object is skipped.
			JSONObject data = args.optJSONObject(i) == null ? null : args.optJSONObject(i).optJSONObject("data");
			if (data == null)
				continue;
			String uid = data.optString("uid"), cid = data.optString("cid"), id = data.optString("id");
			// The user's own message in this conversation is matched to messageList by cid. It
			// gets state 1 and the server id, and is marked sent in the store.
			if (me.equals(uid) && groupId.equals(data.optString("gid"))) {
				for (Object o : messageList) {
					UserProfile p = (UserProfile) o;
					if (cid.equals(p.getMessageId())) {
						p.setCity("1");
						p.setWebsite(id);
					}
				}
				chatDb.markSent(me, cid, id, null);
				changed = true;
			} else if (groupId.equals(uid) && !chatDb.hasServerMessage(me, id)) {
				StatusDetail sd = new StatusDetail();
				sd.setStatusId(data.optString("ctt"));
				sd.setThumbnailPic(data.optString("mtype"));
				sd.setBmiddlePic(data.optString("text"));
				sd.setOriginalPic(uid);
				sd.setRepostCount(data.optString("face"));
				sd.setCommentCount(data.optString("uname"));
				sd.setSource("1");
				sd.setText("");
				sd.setUser(groupId);
				// dateline is preferred, and the cid is used when it is absent.
				sd.setGeo(data.optString("dateline", cid));
				sd.setMid(id);
				// Voice messages from the peer are stored with favorited 0, and all other types
				// with 1.
				sd.setFavorited("102".equals(data.optString("mtype")) ? "0" : "1");
				chatDb.saveMessage(sd, me);
				List<StatusDetail> saved = chatDb.loadMessages(me, 1, groupId);
				UserProfile p = toMessage(saved.isEmpty() ? sd : saved.get(0));
				showSent(p);
				changed = true;
			}
		}
		// There is one notify and one refresh_letter_list broadcast per batch, not one per entry.
		if (changed) {
			if (chatAdapter != null)
				chatAdapter.notifyDataSetChanged();
			sendBroadcast(new Intent("refresh_letter_list"));
		}
	}

	// 录音
	void onRecordStart() {
		volumeView.setVisibility(View.VISIBLE);
		volume = 0;
		// Message 335 is sent with volume set to 0, as onRecordStopped also does.
		handler.sendEmptyMessage(335);
	}

	/** 录音中每0.2秒更新音量图(335) */
	void onRecordStarted() {
		volumeTimer = new Timer();
		// The TimerTask runs on the timer thread, so the amplitude reaches the UI through handler
		// message 335, every 200 ms after a first 200 ms delay.
		volumeTimer.schedule(new TimerTask() {
			public void run() {
				volume = RecorderService.getMaxAmplitude();
				handler.sendEmptyMessage(335);
			}
		}, 200, 200);
	}

	void onRecordStop() {
		if (volumeTimer != null)
			volumeTimer.cancel();
		volumeTimer = null;
	}

	void onRecordStopped() {
		volume = 0;
		handler.sendEmptyMessage(335);
	}

	void resetRecordView() {
		volumeView.setBackgroundResource(R.drawable.amp1);
	}

	void resetRecordButton() {
		recordButton.setText("按住    说话");
		recordButton.setBackgroundResource(R.drawable.record_button);
	}

	void stopRecording() {
		// The timer is stopped before the recorder, so no amplitude read follows the stop.
		onRecordStop();
		recorder.stop();
		recording = false;
	}

	/** 没网发不了语音：录音界面复原 */
	void resetVoiceInput() {
		stopRecording();
		recordPanel.setVisibility(View.GONE);
		resetRecordButton();
	}

	// 接口(后台线程)
	boolean checkLogin() {
		// Each API method supplies six Runnables for post's outcomes: no network, not logged in,
		// server message, non-JSON body, timeout and any other error.
		JSONObject data = post("login", new String[] { "uid", groupId }, new NoNetworkRunnable(this), new NotLoggedInRunnable(this),
				m -> new MessageToastRunnable(this, m), new NetworkBusyRunnable(this), new RequestTimeoutRunnable(this),
				e -> new ErrorMessageRunnable(this, e));
		if (data == null)
			return false;
		// optString gives an empty string when fan is missing.
		fanFlag = data.optString("fan");
		return true;
	}

	boolean checkOnline() {
		return post("online", new String[] { "uid", groupId }, new NoNetworkRunnable2(this), new NotLoggedInToastRunnable(this),
				m -> new ShowMessageRunnable(this, m), new NetworkBusyReloginRunnable(this), new RequestTimeoutRunnable2(this),
				e -> new ErrorMessageFallbackRunnable(this, e)) != null;
	}

	/** 取七牛上传凭证 */
	boolean fetchQiniuToken() {
		JSONObject data = post("token", new String[0], new NoNetworkSecondRunnable(this), new NotLoggedInToastFirstRunnable(this),
				m -> new ShowMessageToastRunnable(this, m), new NetworkBusyToastRunnable(this), new RequestTimeoutToastRunnable(this),
				e -> new ShowErrorToastRunnable(this, e));
		if (data == null)
			return false;
		// A missing token key stores an empty string.
		qiniuToken = data.optString("token");
		return true;
	}

	boolean submitReport(String reason, String msgId, String gid) {
		return post("report", new String[] { "reason", reason, "msgid", msgId, "gid", gid }, new NoNetworkThirdRunnable(this),
				new NotLoggedInSecondToastRunnable(this), m -> new ShowTextToastRunnable(this, m), new NetworkBusySecondToastRunnable(this),
				new RequestTimeoutSecondToastRunnable(this), e -> new RequestErrorToastRunnable(this, e)) != null;
	}

	boolean deleteRemoteMessage(String msgId, String gid) {
		return post("del", new String[] { "msgid", msgId == null ? "" : msgId, "gid", gid }, new NoNetworkToastOnlyRunnable(this),
				new NotLoggedInToastRunnable4(this), m -> new ShowTextSecondToastRunnable(this, m), new NetworkBusyThirdToastRunnable(this),
				new SendSecretSmsTimeoutToast(this), e -> new SendSecretSmsErrorToast(this, e)) != null;
	}

	/** 清空聊天记录：本地的和服务器上的 */
	boolean clearChatRecords() {
		// Local records are cleared before the request, so they are gone even when the server call
		// fails.
		chatDb.clearMessages(Login.getUid(this), groupId);
		return post("clear", new String[] { "gid", groupId }, new SendSecretSmsNoNetworkToast(this), new NotLoggedInRunnable(this),
				m -> new SendSecretSmsMessageToast(this, m), new SendSecretSmsNetworkJamToast(this), new SendSecretSmsTimeoutNotice(this),
				e -> new SendSecretSmsErrorNotice(this, e)) != null;
	}

	/** POST到聊天接口，成功返回data；失败时在界面线程显示对应的提示，返回null */
	JSONObject post(String path, String[] params, Runnable noNetwork, Runnable notLoggedIn, Function<String, Runnable> message,
			Runnable busy, Runnable timeout, Function<Exception, Runnable> error) {
		// Runs on a background thread. Every failure queues exactly one of the supplied Runnables
		// and returns null.
		if (!isNetworkAvailable()) {
			runOnUiThread(noNetwork);
			return null;
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		// Socket and connect timeouts are 30000 ms. Each call builds its own client and shuts its
		// connection manager down in the finally block.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		HttpPost post = new HttpPost(API + path);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			// params is a flat list of name and value pairs, so msgid, 9, gid, 42 becomes
			// msgid=9&gid=42; the length must be even.
			for (int i = 0; i < params.length; i += 2)
				pairs.add(new BasicNameValuePair(params[i], params[i + 1]));
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			String body = EntityUtils.toString(client.execute(post).getEntity());
			JSONObject json;
			try {
				json = new JSONObject(body);
			} catch (JSONException e) {
				runOnUiThread(busy);
				return null;
			}
			String ret = json.optString("ret");
			resultMessage = json.optString("msg");
			// Success returns data, or an empty object when data is absent, so callers only need
			// to test for null.
			if ("0".equals(ret))
				return json.optJSONObject("data") == null ? new JSONObject() : json.optJSONObject("data");
			// Only 100001 gets the not-logged-in Runnable. Any other ret gets the server's msg,
			// which is also kept in resultMessage.
			runOnUiThread("100001".equals(ret) ? notLoggedIn : message.apply(resultMessage));
		} catch (ConnectTimeoutException e) {
			runOnUiThread(timeout);
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(error.apply(e));
		} finally {
			client.getConnectionManager().shutdown();
		}
		return null;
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
		// The draft save is posted to the handler, so it runs after this callback returns.
		handler.post(new AutoSaveRunnable(this));
	}

	@Override
	protected void onDestroy() {
		// The draft is saved synchronously first. destroyed is set before resetConnectionState, so
		// a disconnect callback does not schedule a reconnect.
		autoSaveDraft(this);
		destroyed = true;
		unregisterReceiver(recordingReceiver);
		unregisterReceiver(reloadReceiver);
		stopRecording();
		resetConnectionState();
		chatDb.close();
		super.onDestroy();
	}
}
