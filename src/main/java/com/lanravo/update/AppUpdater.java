/*
 * Checks the server for a newer app version and drives the update flow from the result.
 * checkVersion fills updateMessage, downloadUrl and savePath, and when the server version is newer
 * it posts NewVersionNotifier to the UI thread. The static helpers take the updater as an
 * argument: they show the notice and download dialogs, start ApkDownloader on a new thread, record
 * the check time and open the downloaded file. The downloader thread and the dialogs share state
 * through the package-visible fields progress, cancelled, handler and the paths.
 */
package com.lanravo.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;

import java.io.File;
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

public final class AppUpdater {
	Context context;
	private Activity activity;

	public AppUpdater(Activity activity, Context context) {
		this.context = context;
		this.activity = activity;
	}

	static void installApk(AppUpdater updater) {
		File apkFile = new File(updater.savePath);
		if (apkFile.exists()) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			updater.context.startActivity(intent);
		}
	}

	/**
	 * The message is the size and description text from the last checkVersion; the dialog is kept
	 * in updateDialog.
	 */
	static void showNoticeDialog(AppUpdater updater) {
		AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
		builder.setTitle("发现新版本，是否要升级？");
		builder.setMessage(updater.updateMessage);
		builder.setPositiveButton("升级", new UpgradeClickListener(updater));
		builder.setNegativeButton("以后再说", new LaterClickListener(updater));
		updater.updateDialog = builder.create();
		updater.updateDialog.show();
	}

	/**
	 * Stores the current time in milliseconds under checkVersionTime.
	 */
	static void saveCheckTime(AppUpdater updater) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(updater.context).edit();
		editor.putLong("checkVersionTime", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Each call starts a new thread running the same ApkDownloader instance. The progress bar is
	 * stored on the updater before the download begins.
	 */
	static void showDownloadDialog(AppUpdater updater) {
		AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
		builder.setTitle("软件版本更新");
		// download dialog layout and its progress bar
		View view = LayoutInflater.from(updater.context).inflate(R.layout.progress, null);
		updater.progressBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		builder.setNegativeButton("取消", new CancelDownloadClickListener(updater));
		updater.progressDialog = builder.create();
		updater.progressDialog.show();
		updater.downloadThread = new Thread(updater.downloadTask);
		updater.downloadThread.start();
	}

	/**
	 * Only sets the flag; ApkDownloader sees it after writing its next chunk and leaves the loop.
	 */
	static void cancelDownload(AppUpdater updater) {
		updater.cancelled = true;
	}

	/**
	 * Compares dotted versions numerically, segment by segment, treating missing segments as 0.
	 * "1.2" vs "1.10" gives -1, and "1.0" vs "1" gives 0. A non-numeric segment throws
	 * NumberFormatException.
	 */
	static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
			int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	String updateMessage = "";
	String downloadUrl = "";
	String savePath = "";

	/**
	 * Returns 0 on no network, a failed request, bad JSON or a ret other than "0". It returns 1
	 * when version is equal to or newer than the server's, and 2 when the server's is newer. It
	 * does blocking network I/O, so it must run off the main thread; the notifier goes back
	 * through runOnUiThread.
	 */
	public final int checkVersion(String version, String deviceId) {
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
			nameValuePairs.add(new BasicNameValuePair("channel", "aBaidu"));
			nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
			nameValuePairs.add(new BasicNameValuePair("version", version));
			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String returnValue = EntityUtils
					.toString(httpResponse.getEntity());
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
				this.updateMessage = ("文件大小：" + data.getString("size") + "\n\n" + data
						.getString("desc"));
				this.downloadUrl = data.getString("download");
				String[] downUrl = this.downloadUrl.split("/");
				// A download path ending in /files/beauty-2.apk saves to the external storage
				// directory plus /beauty/beauty-2.apk, the folder ApkDownloader creates.
				this.savePath = (android.os.Environment.getExternalStorageDirectory() + "/beauty/" + downUrl[(downUrl.length - 1)]);
				// A NumberFormatException from compareVersions lands in the generic catch and
				// returns 0.
				if (compareVersions(version, newVersion) >= 0) {
					updateType = 1;

				}else{
					this.activity.runOnUiThread(new NewVersionNotifier(this));
					updateType = 2;
				}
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

	Dialog updateDialog;
	/**
	 * ApkDownloader sends this handler codes 1, 2 and 3.
	 */
	Handler handler = new UpdateHandler(this);
	Runnable downloadTask = new ApkDownloader(this);

	int progress;
	Thread downloadThread;
	/**
	 * Written by cancelDownload and read by the download loop between chunks.
	 */
	boolean cancelled = false;

	ProgressBar progressBar;
	Dialog progressDialog;

}
