/*
 * Receives broadcasts from the push SDK and handles three action codes: payload messages become
 * system notifications, a delivered client id is saved and uploaded, and the device is registered
 * with the server until a registration succeeds. onReceive stores the context and notification
 * manager in fields that showNotification and the background tasks read later, so it must run
 * first. Network work goes to new threads through PushTokenUploader, which calls uploadPushToken,
 * and through DeviceRegistrar. Shared preferences link the steps: geTuiPushToken holds the last
 * client id, while isPostPushToken and is_upload_device record server success.
 */
package com.lanravo.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanravo.beauty.Login;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.TopicDetail;
import com.lanravo.beauty.UserActivity;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GexinSdkMsgReceiver extends BroadcastReceiver {
	/**
	 * Used both as the notification title and as the visible name of the push channel.
	 */
	public static String appName = "美萌";
	public static int pushNotifyId = 99;
	/**
	 * Seed for notification ids, taken from the clock and truncated to int. Each notification
	 * takes the next value, so each gets its own id and PendingIntent request code and none
	 * replaces an earlier one.
	 */
	private static int nextNotifyId = (int) System.currentTimeMillis();
	/**
	 * Set by onReceive on each broadcast and read by showNotification and PushTokenUploader, which
	 * is why it is package-visible.
	 */
	Context context;
	/**
	 * Fetched in onReceive; showNotification relies on it already being set.
	 */
	private NotificationManager notificationManager;

	/**
	 * Returns true only when the JSON reply has ret equal to "0". Every other outcome returns
	 * false: no network, a non-JSON body, a missing ret or msg, or any exception. On success it
	 * sets is_upload_device, so onReceive stops starting registrations.
	 */
	final Boolean registerDevice(Context context, String clientId) {
		try {
			// A SocketException from the network check is only printed, and the request is still
			// attempted.
			if (!AppUtils.isNetworkAvailable(context)) {
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.zm.lmbang.com/common/device/new");
		// Both timeouts are 60000 ms, one minute each.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("channel", "aBaidu"));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			String imei = AppUtils.getDeviceId(context);
			nameValuePairs.add(new BasicNameValuePair("imei", imei));
			nameValuePairs.add(new BasicNameValuePair("token", clientId));
			nameValuePairs.add(new BasicNameValuePair("client_flag", "beauty"));
			// The signed string lists the posted fields in alphabetical key order with a key
			// parameter appended. Changing a posted value without changing it here gives a
			// mismatched sign.
			String sign = Md5Util
					.md5("channel=aBaidu&client_flag=beauty&imei=" + imei
							+ "&os=android&token=" + clientId
							+ "&key=SIGN_KEY_PLACEHOLDER");
			nameValuePairs.add(new BasicNameValuePair("sign", sign));
			httpRequest
					.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							HTTP.UTF_8));
			// Attaches the login cookie store so the request carries the session cookies, if any.
			httpClient.setCookieStore(Login.getCookieStore(this.context));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String returnValue = EntityUtils
					.toString(httpResponse.getEntity());
			JSONObject returnJson = null;
			try {
				returnJson = new JSONObject(returnValue);
			} catch (JSONException e1) {
				return false;
			}

			// getString throws JSONException when ret or msg is missing, and the outer catch turns
			// that into false.
			String ret = returnJson.getString("ret");
			String msg = returnJson.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("is_upload_device", true);
				// commit writes synchronously, so the flag is stored before true is returned.
				editor.commit();
				return true;
			}
		} catch (ConnectTimeoutException e) {

		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Posts the client id stored under geTuiPushToken as pushtoken with the login cookies, and
	 * sets isPostPushToken on a "0" reply. It returns silently on no network, a non-JSON body or
	 * any exception, leaving the flag false. onReceive runs it on a new thread via
	 * PushTokenUploader.
	 */
	public static void uploadPushToken(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// Empty when no client id has been stored yet; the empty value is still posted.
		String pushToken = settings.getString("geTuiPushToken", "");
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				return;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost(
				"http://api.zm.lmbang.com/user/member/update");
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("pushtoken",
					pushToken));
			httpRequest
					.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(context));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String returnValue = EntityUtils
					.toString(httpResponse.getEntity());

			JSONObject returnJson = null;
			try {
				returnJson = new JSONObject(returnValue);
			} catch (JSONException e) {
				return;
			}

			String ret = returnJson.getString("ret");
			String msg = returnJson.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("isPostPushToken", true);
				editor.commit();
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a payload of &-separated key=value pairs, picks sound and vibration from preferences,
	 * and posts a notification whose tap target depends on the type key. Example:
	 * "type=2&id=123&msg=hi%20there&f=3" gives pushType "2", pushId "123", msg "hi there" and
	 * pageNum 3, so a tap opens TopicDetail with tid "123" and floor 3.
	 */
	private void showNotification(String payload) {
		Notification notification = new Notification();
		// Auto-cancel removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		SharedPreferences push_pref = PreferenceManager.getDefaultSharedPreferences(this.context);

		Boolean nightMode = Boolean.valueOf(push_pref.getBoolean("push_night_mode", false));


		// With night mode on, sound and vibration are set only when the local hour is 10 through
		// 22; outside that range neither is set. A defaults value of 1 is
		// Notification.DEFAULT_SOUND.
		if (nightMode) {
			SimpleDateFormat pushTimeFormate = new SimpleDateFormat("HH");
			String curDate = pushTimeFormate.format(new Date());
			int hours = Integer.parseInt(curDate);
			if ((hours >= 10) && (hours < 23)) {
				notification.defaults = 1;
				notification.vibrate = new long[] { 0L, 100L, 200L, 300L };
			}

		} else {
			// Otherwise sound is added when push_sound is false and vibration when push_vibration
			// is false. Both keys default to false, so with nothing stored both are added.
			boolean push_sound = push_pref.getBoolean("push_sound", false);
			boolean push_vibration = push_pref.getBoolean("push_vibration",
					false);

			if (!push_sound) {
				notification.defaults = 1;
			}

			if (!push_vibration) {
				// The pattern waits 0 ms, vibrates 100 ms, pauses 200 ms, then vibrates 300 ms.
				notification.vibrate = new long[] { 0L, 100L, 200L, 300L };
			}

		}

		String pushId = null;
		String msg = null;
		String pushType = null;
		// Defaults to "0", so a payload without f= gives floor 0.
		String page = "0";
		String[] messages = payload.split("&");
		for (int i = 0; i < messages.length; i++) {
			if (messages[i].startsWith("type=")) {
				pushType = messages[i].replace("type=", "");
			}
			if (messages[i].startsWith("id=")) {
				pushId = messages[i].replace("id=", "");
			}
			if (messages[i].startsWith("msg=")) {
				try {
					// Only msg is URL-decoded as UTF-8; type, id and f are used as received.
					msg = URLDecoder.decode(messages[i].replace("msg=", ""),
							"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			if (messages[i].startsWith("f="))
				page = messages[i].replace("f=", "");
		}

		notification.icon = R.drawable.ic_launcher;
		notification.when = System.currentTimeMillis();
		// The ticker falls back to the raw payload when no msg key was found.
		notification.tickerText = (msg != null ? msg : payload);

		int pageNum = 0;
		// A non-numeric f value is printed and leaves pageNum at 0.
		if (page.length() > 0) {
			try {
				pageNum = Integer.parseInt(page);
			} catch (Exception e) {
				e.printStackTrace();
				pageNum = 0;
			}
		}
		// One id serves both as the notification id and as the PendingIntent request code.
		int notifyId = nextNotifyId++;
		Intent intent = null;
		PendingIntent pending = null;
		// Types 14, 50 and 1 open MainTab, types 2, 5, 10 and 13 open TopicDetail at a floor, and
		// type 4 opens UserActivity. Anything else, including a missing type, opens MainTab
		// without a refresh broadcast. Comparisons ignore case.
		if ((pushType != null) && (pushType.equalsIgnoreCase("14"))) {
			// refresh_doing is broadcast at once, before the user taps anything.
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, MainTab.class);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			// recoverBuilder starts from the notification set up above, so its flags, sound and
			// vibration settings carry into the rebuilt one. setChannelId targets the channel
			// created in onReceive.
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("50"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, MainTab.class);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("1"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, MainTab.class);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("2"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, TopicDetail.class);
			// tid and floor take the payload's id and f values; tid is null when the payload had
			// no id key.
			intent.putExtra("tid", pushId);
			intent.putExtra("floor", pageNum);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("4"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			// Type 4 also broadcasts refresh_user_detail.
			this.context.sendBroadcast(new Intent("refresh_user_detail"));
			Log.v("log", "+++++++");
			intent = new Intent(this.context, UserActivity.class);
			intent.putExtra("uid", pushId);
			intent.putExtra("from", "push");
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("5"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, TopicDetail.class);
			intent.putExtra("tid", pushId);
			intent.putExtra("floor", pageNum);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("10"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));
			intent = new Intent(this.context, TopicDetail.class);
			intent.putExtra("tid", pushId);
			intent.putExtra("floor", pageNum);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else if ((pushType != null) && (pushType.equalsIgnoreCase("13"))) {
			this.context.sendBroadcast(new Intent("refresh_doing"));

			intent = new Intent(this.context, TopicDetail.class);
			intent.putExtra("tid", pushId);
			intent.putExtra("floor", pageNum);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		} else {
			intent = new Intent(this.context, MainTab.class);
			pending = PendingIntent.getActivity(this.context,
					notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
			notification = Notification.Builder.recoverBuilder(this.context, notification).setContentTitle(appName)
					.setContentText(msg == null ? payload : msg).setContentIntent(pending).setChannelId("push").build();

		}

		// Posting with a fresh id each time keeps earlier notifications visible.
		this.notificationManager.notify(
				notifyId, notification);
		
	}

	/**
	 * Sets the context and notification manager first, because showNotification and the background
	 * tasks read them from fields.
	 */
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		this.context = context;

		Log.d("GexinSdkDemo", "onReceive() action="
				+ bundle.getInt("action"));
		// The channel is created with id push, the id that showNotification sets on every
		// notification.
		this.notificationManager = ((NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE));
		// Android 8 起通知要有渠道
		this.notificationManager.createNotificationChannel(new android.app.NotificationChannel("push", appName, NotificationManager.IMPORTANCE_DEFAULT));

		// Action 10001 carries a payload, 10002 a client id and 10004 a cell value; other actions
		// are ignored.
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据

			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// The payload bytes are decoded with the platform default charset before parsing.
				String data = new String(payload);
				showNotification(data);

				String msg = "Got Payload:" + data;
			}

			break;
		case 10002:
			// client id delivered by the push SDK
			String cid = bundle.getString("clientid");

			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
			String pushToken = settings.getString("geTuiPushToken", "");
			// The token is saved and uploaded only when it differs from the stored one.
			// isPostPushToken is cleared, so it stays false until the upload succeeds.
			if ((cid != null) && (!pushToken.equals(cid))) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("geTuiPushToken", cid);
				editor.putBoolean("isPostPushToken", false);
				// commit finishes before the thread starts, so uploadPushToken reads the new
				// token.
				editor.commit();
				// The upload runs on a new thread because Android disallows network I/O on the
				// main thread.
				new Thread(new PushTokenUploader(this)).start();

			}

			Boolean isUploadDevice = Boolean.valueOf(settings.getBoolean(
					"is_upload_device", false));
			// A registration is started on every client id delivery until a success has set
			// is_upload_device, even when cid matched the stored token.
			if (!isUploadDevice) {
				new Thread(new DeviceRegistrar(this, context, cid)).start();
				
			}
			break;
		case 10004:
			String cell = bundle.getString("cell");

			break;
		default:
			break;
		}
	}
}
