package com.lanravo.beauty;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.NotificationAdapter;
import com.lanravo.adapter.NotificationListAdapter;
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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知与私信两个标签页
 */
public class Notification_Activity extends BaseActivity implements
		View.OnClickListener {

	private Button letterTabButton;// 私信
	private Button notificationTabButton;// 通知

	PullToRefreshListView letterList;// 私信列表

	PullToRefreshListView notificationList;// 通知列表

	int unreadCount = 0; // 未读数量

	int currentTab = 2; // 1-通知 2-私信(默认)
	ArrayList letterItems = new ArrayList();// 私信列表数据
	ArrayList notificationItems = new ArrayList();// 通知列表数据

	boolean loadingFlag = false;

	private String logTag = "Notification_Activity";

	private Html.ImageGetter imageGetter = new NotificationImageGetter(this);

	NotificationAdapter notificationAdapter;// 通知列表适配器
	NotificationListAdapter letterAdapter;// 私信列表适配器
	LinearLayout loadingLayout;// 正在加载...
	View footerView;// 列表底部视图
	int iconSize;

	RelativeLayout emptyLayout;// 空数据布局

	private RelativeLayout notificationTab;
	private RelativeLayout letterTab;

	TextView letterBadge;
	TextView notificationBadge;
	private updateSmslist letterListReceiver;
	private updateNotificationlist notificationListReceiver;
	private RelativeLayout titleBar;
	private String pendingNote = "";

	private updateTabUnreadCount tabUnreadReceiver;
	private NotificationListHandler notificationHandler;
	private SecretListHandler letterHandler;

	/**
	 * 加载通知
	 */
	final Boolean fetchNotifications(Boolean refresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkToastFinish(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		int page = 0;
		if (notificationItems != null) {
			page = notificationItems.size();
		}
		if (refresh) {
			page = 0;
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.service.example/haoyou/notify");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams()
				.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List paras = new ArrayList();

			paras.add(new BasicNameValuePair("p", (page / 25 + 1)
					+ ""));
			paras.add(new BasicNameValuePair("ps", "25"));
			paras.add(new BasicNameValuePair("os", "android"));
			paras.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			paras.add(new BasicNameValuePair("client_flag", "beauty"));
			String ver = AppUtils.getVersionName(this);
			if (ver != null) {
				paras.add(new BasicNameValuePair("client_ver", ver));
			}
			post.setEntity(new UrlEncodedFormEntity(paras, HTTP.UTF_8));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(post);

			String result = EntityUtils.toString(response.getEntity());
			String logText = "通知" + result;
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new NetworkBusyRetryRunnable(this));
				return false;
			} catch (Exception e) {
				runOnUiThread(new NetworkBusyToastOnly(this));
				this.hideLoading();
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				sendBroadcast(new Intent("refresh_doing"));
				if (refresh) {
					unreadCount = jsonObject.getJSONObject("data").getInt(
							"notify_count");
				}
				try {
					JSONArray notifys = jsonObject.getJSONObject("data")
							.getJSONArray("notify_list");

					ArrayList postInfos = new ArrayList();
					for (int i = 0; i < notifys.length(); i++) {
						JSONObject jo = notifys.getJSONObject(i);
						String uid = jo.getString("uid");
						String docontent = jo.getString("docontent");
						
						String dateline = jo.getString("dateline");
						int dotype = jo.getInt("dotype");
						
						String nid = jo.getString("notify_id");
						JSONObject notifyObject = jo
								.getJSONObject("notify");
						String doid = jo.getString("doid");
						int cid = jo.getInt("cid");
						String disText = jo.getString("distext");
						HashMap map = new HashMap();
						map.put("notify_id", nid);
						map.put("doid", doid);
						map.put("dotype", dotype);
						map.put("docontent", docontent);
						map.put("uid", uid);
						map.put("cid", cid);
						map.put("dateline", dateline);
						map.put("notify_jsonObject", notifyObject);
						map.put("disText", disText);
						if(dotype!=17){
							String bid = jo.getString("bid");
							map.put("bid", bid);
						} 
						// 主题类通知
						if (dotype == 2) {
							JSONObject topicObject = notifyObject
									.getJSONObject("topic");
							String subject = topicObject.getString("title");

							Spanned title = Html.fromHtml(HtmlUtils.formatHtml(subject),
									imageGetter, null);
							map.put("notify_title", title);
						}

						// 日记类通知
						if (dotype == 10 || dotype == 13 || dotype == 14
								|| dotype == 15) {
							JSONObject blogObject = notifyObject
									.getJSONObject("blog");
							String subject = blogObject.getString("title");
							Spanned title = Html.fromHtml(HtmlUtils.formatHtml(subject),
									imageGetter, null);
							map.put("blog_title", title);
						}
						if(dotype==17) continue;
						postInfos.add(map);
					}

					hideLoading();
					notificationHandler.obtainMessage(
							refresh ? 1 : 0, postInfos)
							.sendToTarget();

				} catch (JSONException e) {
					runOnUiThread(new RefreshFailedRunnable(this, e));
				}
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToastRunnable2(this));
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ToastMessageRunnable2(this,msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutRunnable4(this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedRunnable(
					this, e));
		}

		return false;
	}

	/**
	 * 加载私信
	 */
	final Boolean fetchLetters(Boolean refresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkRetryTask2(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		int page = 0;
		if (letterItems != null) {
			page = letterItems.size();
		}
		if (refresh) {
			page = 0;
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.service.example/msg/list");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams()
				.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List paras = new ArrayList();
			paras.add(new BasicNameValuePair("p", (page / 25 + 1)
					+ ""));
			paras.add(new BasicNameValuePair("ps", "25"));
			post.setEntity(new UrlEncodedFormEntity(paras, HTTP.UTF_8));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(post);

			String result = EntityUtils.toString(response.getEntity());
			String logText = "私信" + result;
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new NetworkBusyRetryRunnable(this));
				return false;
			}

			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				unreadCount = dataObject.getInt("session_count");
				try {
					JSONArray sessions = jsonObject.getJSONObject("data")
							.getJSONArray("session_list");

					ArrayList postInfos = new ArrayList();
					for (int i = 0; i < sessions.length(); i++) {
						JSONObject jo = sessions.getJSONObject(i);
						String pmid = jo.getString("pmid");

						String content = jo.getString("content");

						content = content.trim();
						Spanned span = Html.fromHtml(HtmlUtils.formatHtml(content),
								imageGetter, null);
						String dateline = jo.getString("dateline");
						int unread = jo.getInt("unread");
						String letterFromUID = jo.getString("uid");
						String nickname = jo.getString("nickname");
						String face = jo.getString("face");

						HashMap map = new HashMap();
						map.put("pmid", pmid);
						map.put("content", span);
						map.put("dateline", dateline);
						map.put("unread", unread);
						map.put("uid", letterFromUID);
						map.put("nickname", nickname);
						map.put("face", face);
						postInfos.add(map);
					}

					hideLoading();
					letterHandler.obtainMessage(
							refresh ? 1 : 0, postInfos)
							.sendToTarget();

				} catch (JSONException e) {
					runOnUiThread(new JsonErrorFinishRunnable(this, e));
				}
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToastRunnable2(this));
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ErrorMessageRunnable4(this,msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutFinishRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedFinishRunnable(this, e));
		}

		return false;
	}

	/**
	 * 在主线程隐藏加载视图
	 */
	final void hideLoading() {
		runOnUiThread(new HideViewDelayRunnable(this));
	}

	/**
	 * 重新加载通知
	 */
	protected final void reloadNotifications() {
		emptyLayout.setVisibility(View.GONE);
		if (notificationAdapter != null) {
			notificationItems.clear();
			notificationAdapter.notifyDataSetChanged();
		}
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadFirstPageTask2(this)).start();
		notificationList.prepareForRefresh();
	}

	/**
	 * 启动后台任务处理指定位置的通知
	 * 
	 * @param position
	 */
	public final void deleteNotificationAsync(int position, String id) {
		if (!isFinishing()) {
			new Thread(new ShowErrorRunnable(this, position,id)).start();
		}
	}

	/**
	 * 确认删除所有私信
	 * 
	 * @param position
	 */
	public final void confirmDeleteAll(String nickName, final int position,
			final String uid) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("删除");
		builder.setMessage("您确定删除与" + nickName + "的所有私信？");
		builder.setPositiveButton(R.string.cancel, new DialogDismissListener(
				this));
		builder.setNegativeButton(R.string.confirm,
				new ConfirmRetryListener(this, position,uid));
		builder.create().show();
	}

	/**
	 * 
	 * 发送删除通知请求
	 * 
	 * @param position
	 * 
	 * @param nid
	 */
	final Boolean requestDeleteNotification(int position, String nid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkRetryRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.service.example/haoyou/notify/del");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams()
				.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		
		
		try {
			
			
			List paras = new ArrayList();
			paras.add(new BasicNameValuePair("id", nid));
			paras.add(new BasicNameValuePair("os", "android"));
			paras.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			paras.add(new BasicNameValuePair("client_flag", "beauty"));
			String ver = AppUtils.getVersionName(this);
			if (ver != null) {
				paras.add(new BasicNameValuePair("client_ver", ver));
			}

			post.setEntity(new UrlEncodedFormEntity(paras, HTTP.UTF_8));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(post);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new NetworkBusyRetryTask2(this));
				return false;
			} catch (Exception e) {
				runOnUiThread(new NetworkBusyToastTask2(this));
				this.hideLoading();
				return false;
			}
			String ret = jsonObject.getString("ret");
			jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new RemoveNotificationRunnable(this,position));
			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginRedirectRunnable(this));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutRetryRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedRunnable(this, e));
		}

		return false;
	}

	/**
	 * 
	 * 删除所有私信
	 * 
	 * @param pmid
	 */
	final Boolean deleteAllLetters(int positon, String pmid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkToastTask4(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.service.example/msg/del/all");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpClient.getParams()
				.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List paras = new ArrayList();
			paras.add(new BasicNameValuePair("pmid", pmid));

			post.setEntity(new UrlEncodedFormEntity(paras, HTTP.UTF_8));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(post);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e1) {
				runOnUiThread(new NetworkBusyRetryRunnable(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new RemoveSecretItemTask(this, positon));
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToastTask4(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new MessageToastTask3(this,msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTask4(this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RefreshErrorToastTask(this,
					e));
		}

		return false;
	}
	 

	/**
	 * 重新加载私信
	 */
	protected final void reloadLetters() {
		emptyLayout.setVisibility(View.GONE);
		if (letterAdapter != null) {
			letterItems.clear();
			letterAdapter.notifyDataSetChanged();
		}
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadSecretTask(this)).start();
		letterList.prepareForRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		unreadCount = 0;
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		
		CrashHandler.className = logTag;
		setContentView(R.layout.notification);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_view);

		letterTab = (RelativeLayout) findViewById(R.id.my_notification_tab);
		notificationTab = (RelativeLayout) findViewById(R.id.focus_tab);

		letterTab.setOnClickListener(this);
		notificationTab.setOnClickListener(this);

		letterList = (PullToRefreshListView) findViewById(R.id.my_notification_list);
		notificationList = (PullToRefreshListView) findViewById(R.id.focus_list);

		notificationTabButton = (Button) findViewById(R.id.focus_btn);
		letterTabButton = (Button) findViewById(R.id.my_noti_btn);

		titleBar = (RelativeLayout) findViewById(R.id.title_container);
		AppUtils
				.setBackgroundImage(this, R.drawable.tab_notification_title,titleBar);

		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);

		loadingLayout.setOnTouchListener(new ConsumeTouchListener4(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.f_letter_list_foot, null);

		notificationList.setonRefreshListener(new ReloadListener2(this));
		notificationList.setOnScrollListener(new NotificationListScrollListener(this));

		letterList.setOnScrollListener(new SecretListScrollListener(this));
		letterList.setonRefreshListener(new ActivityRefreshListener2(this));

		letterBadge = (TextView) findViewById(R.id.my_noti_unread);
		notificationBadge = (TextView) findViewById(R.id.focus_noti_unread);
		iconSize = AppUtils.dipToPx(this, 18.0F);

		notificationHandler = new NotificationListHandler(this);
		letterHandler = new SecretListHandler(this);

		new Thread(new RefreshAfterLoginRunnable(this)).start();

		IntentFilter letterListFilter = new IntentFilter();
		letterListFilter.addAction("refresh_letter_list");
		letterListReceiver = new updateSmslist(this);
		registerReceiver(letterListReceiver, letterListFilter);

		IntentFilter notificationListFilter = new IntentFilter();
		notificationListFilter.addAction("refresh_notification_list");
		notificationListReceiver = new updateNotificationlist(this);
		registerReceiver(notificationListReceiver, notificationListFilter);

		registerReceiver(tabUnreadReceiver = new updateTabUnreadCount(this),
				new IntentFilter("refresh_guang_zhu_tab"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(letterListReceiver); 
		unregisterReceiver(notificationListReceiver);
		unregisterReceiver(tabUnreadReceiver);
	}
	 
	 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	} 

	@Override
	public void onClick(View v) {
		if (v == letterTab) {
			currentTab = 2;
			if (letterAdapter != null) {
				letterItems.clear();
				letterAdapter.notifyDataSetChanged();
			}

			letterTabButton
					.setBackgroundResource(R.drawable.all_topic_selected);
			letterList.setVisibility(View.VISIBLE);
			notificationTabButton.setBackgroundResource(R.drawable.topic_right);
			letterTabButton.setTextColor(getResources().getColor(
					R.color.focus_tab_active_color));
			notificationTabButton.setTextColor(getResources().getColor(
					R.color.focus_tab_inactive_color));
			notificationList.setVisibility(View.GONE);

			loadingLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			
			new Thread(new RefreshSecretTask(this)).start();
		} else if (v == notificationTab) {
			currentTab = 1;
			if (notificationAdapter != null) {
				notificationItems.clear();
				notificationAdapter.notifyDataSetChanged();
			}

			letterTabButton
					.setBackgroundResource(R.drawable.all_topic_right);
			letterList.setVisibility(View.GONE);
			notificationTabButton
					.setBackgroundResource(R.drawable.topic_selected);
			letterTabButton.setTextColor(getResources().getColor(
					R.color.focus_tab_inactive_color));
			notificationTabButton.setTextColor(getResources().getColor(
					R.color.focus_tab_active_color));
			notificationList.setVisibility(View.VISIBLE);

			loadingLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			
			new Thread(new RefreshNotificationTask(this)).start();
		}
		 
	}

	/**
	 * 收到刷新广播时重新加载当前标签的列表
	 *
	 */
	public static class updateNotificationlist extends BroadcastReceiver {

		final Notification_Activity activity;

		public updateNotificationlist(Notification_Activity notification_Activity) {
			this.activity = notification_Activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refresh_notification_list")) {
				if (activity.currentTab == 1) {
					activity.reloadNotifications();
				} else {
					activity.reloadLetters();
				}
			}

		}

	}

	/**
	 * 收到刷新广播时重新加载私信
	 *
	 */
	public static class updateSmslist extends BroadcastReceiver {

		final Notification_Activity activity;

		public updateSmslist(Notification_Activity notification_Activity) {
			this.activity = notification_Activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refresh_letter_list")) {
				activity.reloadLetters();
			}

		}

	}

	/**
	 * 更新标签上的未读数
	 *
	 */
	public static class updateTabUnreadCount extends BroadcastReceiver {
		final Notification_Activity activity;

		public updateTabUnreadCount(Notification_Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"refresh_guang_zhu_tab")) {
				if (activity.currentTab == 1) {
					if (MainTab.unreadPmCount > 0) {
						if (MainTab.unreadPmCount > 99) {
							activity.letterBadge.setVisibility(View.VISIBLE);
							activity.letterBadge.setText("99");
						} else {
							activity.letterBadge.setVisibility(View.VISIBLE);
							activity.letterBadge.setText(MainTab.unreadPmCount
									+ "");
						}
					} else {
						activity.letterBadge.setVisibility(View.GONE);
					}

					if (MainTab.unreadNotifyCount > 0) {
						if (MainTab.unreadNotifyCount > 99) {
							activity.notificationBadge
									.setVisibility(View.VISIBLE);
							activity.notificationBadge.setText("99");
						} else {
							activity.notificationBadge.setText(MainTab.unreadNotifyCount
									+ "");
							activity.notificationBadge.setVisibility(View.VISIBLE);
						}
					} else {
						activity.notificationBadge.setVisibility(View.GONE);
					}
				}

				if (activity.currentTab == 2) {
					if (MainTab.unreadNotifyCount > 0) {
						if (MainTab.unreadNotifyCount > 99) {
							activity.notificationBadge.setVisibility(View.VISIBLE);
							activity.notificationBadge.setText("99");
						} else {
							activity.notificationBadge.setVisibility(View.VISIBLE);
							activity.notificationBadge.setText(MainTab.unreadNotifyCount+ "");
						}
					} else {
						activity.notificationBadge.setVisibility(View.GONE);
					}
					if (MainTab.unreadPmCount > 0) {
						if (MainTab.unreadPmCount > 99) {
							activity.letterBadge.setVisibility(View.VISIBLE);
							activity.letterBadge.setText("99");
						} else {
							activity.letterBadge.setVisibility(View.VISIBLE);
							activity.letterBadge.setText(MainTab.unreadPmCount
									+ "");
						}
					} else {
						activity.letterBadge.setVisibility(View.GONE);
					}
				}

			}
		}
	}
}
