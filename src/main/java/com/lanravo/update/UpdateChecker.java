/*
 * Asks the server for the latest version, sending only the OS name, and reports whether an update
 * exists. checkVersion stores the message, download URL and save path on the instance. When the
 * server version is newer, it posts UpdateBroadcaster to the UI thread, so the details go out as a
 * show_update_dialog broadcast. Version ordering comes from AppUpdater.compareVersions.
 */
package com.lanravo.update;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;

import java.net.SocketException;
import java.util.ArrayList;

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

public final class UpdateChecker {
	Context context;
	/**
	 * Computed once at class load from the external storage path, with a slash in front and
	 * beauty/ at the end.
	 */
	private static final String baseDir = "/" + Environment.getExternalStorageDirectory() + "/beauty/";
	String updateMessage;
	String downloadUrl;
	String saveFilePath;
	private boolean checked = false;
	private Activity activity;

	public UpdateChecker(Activity activity, Context context) {
		this.updateMessage = "";
		this.downloadUrl = "";
		this.saveFilePath = "";
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Returns 0 for no network, any failure or a ret other than "0". It returns 1 when curVersion
	 * is at least the server version, and 2 after posting the broadcast. It does blocking network
	 * I/O, so callers must use a background thread.
	 */
	public final int checkVersion(String curVersion) {
		try {
			if (!AppUtils.isNetworkAvailable(this.context)) {
				return 0;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
			return 0;
		}
		int updateType = 0;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost("http://api.zm.lmbang.com/tool/version/");
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("os", "android"));

			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String returnValue = EntityUtils.toString(httpResponse.getEntity());

			JSONObject returnJson = null;
			try {
				returnJson = new JSONObject(returnValue);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return updateType;
			}
			if (returnJson.getString("ret").equalsIgnoreCase("0")) {
				JSONObject data = returnJson.getJSONObject("data");
				String newVersion = data.getString("ver");
				this.updateMessage = ("文件大小：" + data.getString("size") + "\n\n" + data.getString("desc"));
				this.downloadUrl = data.getString("download");
				String[] downUrl = this.downloadUrl.split("/");
				// The file name is the URL's last path segment, for example beauty-2.apk under
				// baseDir.
				this.saveFilePath = (baseDir+ downUrl[(downUrl.length - 1)]);

				if (AppUpdater.compareVersions(curVersion, newVersion) >= 0) {
					updateType = 1;
					return updateType;
				}
				// The fields are set before this is posted, so the broadcast carries the values
				// just parsed.
				this.activity.runOnUiThread(new UpdateBroadcaster(this));

				return 2;
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			return updateType;
		} catch (Exception e) {
			e.printStackTrace();
			return updateType;
		}
		return updateType;
	}
}
