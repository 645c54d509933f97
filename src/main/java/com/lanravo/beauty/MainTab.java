package com.lanravo.beauty;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.SessionHelper;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 主界面：首页、小组、消息、我的 四个标签，标签栏上显示未读数。
 */
public class MainTab extends TabActivity {
	public static SessionHelper sessionHelper;
	public static int unreadNotifyCount;
	public static int unreadPmCount;
	TextView notifyBadge;
	private UpdateUnread updateUnread;
	private BackToLogin backToLogin;

	public static SessionHelper getSessionHelper(Context context) {
		if (sessionHelper == null) {
			sessionHelper = new SessionHelper();
		}
		return sessionHelper;
	}

	/** 表情图片从应用资源里取(DrawableCache) */
	public static void initEmojis(Context context) {
		com.lanravo.utils.DrawableCache.init(context.getResources());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab);
		TabHost tabHost = getTabHost();
		addTab(tabHost, "HomePage_Activity", R.layout.main_tab_indicator_1, HomePage_ActivityGroup.class);
		addTab(tabHost, "Bang_Activity", R.layout.main_tab_indicator_2, Bang_ActivityGroup.class);
		addTab(tabHost, "Notification_Activity", R.layout.main_tab_indicator_3, Notification_ActivityGroup.class);
		addTab(tabHost, "More_Activity", R.layout.main_tab_indicator_4, Personal_ActivityGroup.class);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		updateUnread = new UpdateUnread(this);
		registerReceiver(updateUnread, new IntentFilter("refresh_doing"));
		backToLogin = new BackToLogin(this);
		registerReceiver(backToLogin, new IntentFilter("Back_To_Login_Activity"));
		sendBroadcast(new Intent("refresh_doing"));
	}

	private void addTab(TabHost tabHost, String tag, int indicator, Class group) {
		tabHost.addTab(tabHost.newTabSpec(tag)
				.setIndicator(LayoutInflater.from(this).inflate(indicator, null))
				.setContent(new Intent(this, group)));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateUnread);
		unregisterReceiver(backToLogin);
		super.onDestroy();
	}

	/** 取未读通知数和未读私信数，显示在标签上 */
	public void loadUnreadCount() {
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout", 30000);
		client.setCookieStore(Login.getCookieStore(this));
		try {
			HttpResponse response = client.execute(new HttpPost("http://api.appserver.example/user/member/unread"));
			JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity()));
			if (!"0".equals(json.getString("ret"))) {
				runOnUiThread(new UnreadErrorToastTask(this, json.getString("msg")));
				return;
			}
			JSONObject data = json.getJSONObject("data");
			unreadNotifyCount = data.getInt("notify");
			unreadPmCount = data.getInt("pm");
			runOnUiThread(new UnreadRefreshTask(this));
			sendBroadcast(new Intent("refresh_guang_zhu_tab"));
		} catch (Exception e) {
			runOnUiThread(new UnreadErrorToastTask(this, "请求失败"));
		}
	}

	/** 收到 refresh_doing 后在子线程里刷新未读数 */
	public static class UpdateUnread extends BroadcastReceiver {
		final MainTab tab;

		UpdateUnread(MainTab tab) {
			this.tab = tab;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			new Thread(new UnreadFetchTask(this)).start();
		}
	}

	/** 退出登录后关掉主界面，打开登录页 */
	public static class BackToLogin extends BroadcastReceiver {
		final MainTab tab;

		BackToLogin(MainTab tab) {
			this.tab = tab;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			tab.startActivity(new Intent(tab, Login.class));
			tab.finish();
		}
	}
}
