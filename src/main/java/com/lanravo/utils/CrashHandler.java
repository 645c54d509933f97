/*
 * Installs itself as the process-wide uncaught-exception handler and turns each crash into a
 * report. The report holds the static className, the localized message and the stack trace, joined
 * by <br>, and it is posted as a form from a worker thread. init must run first: it stores the
 * Context used for the network, login and device lookups, and it remembers the previous default
 * handler. Once the report is sent, a crash on the thread named main kills the process, while a
 * crash on any other thread only requests a GC.
 */
package com.lanravo.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lanravo.beauty.Login;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String sdCardPath = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * Public and static, so whatever value was last assigned appears in every report from any
	 * instance.
	 */
	public static String className;
	private static CrashHandler instance;
	private Properties properties;
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Returns false only for a null throwable; otherwise it builds the report, uploads it and
	 * returns true.
	 */
	private boolean handleException(Throwable e) {
		boolean exceptionFlag = false;
		Throwable cause = e;
		do {
			Log.d("CrashHandler", "getName:" + cause.getClass().getName());
			if ("java.lang.OutOfMemoryError".equals(cause.getClass().getName())) {
				break;
			}

		} while ((cause = cause.getCause()) != null);

		if (e == null) {
			return false;
		}

		String message = e.getLocalizedMessage() + "";
		StringWriter writerBuffer = new StringWriter();
		e.printStackTrace(new PrintWriter(writerBuffer));
		// 网络请求不能在主线程：在子线程上报，最多等 10 秒
		String report = "class name:" + this.className + "<br>" + message
				+ "<br>" + writerBuffer.toString();
		Thread upload = new Thread(() -> uploadException(report));
		upload.start();
		try {
			// The client timeouts are 60 s, so the upload may still be running when join gives up
			// and the crash handling moves on.
			upload.join(10000);
		} catch (InterruptedException ie) {
		}

		exceptionFlag = true;
		return exceptionFlag;
	}

	public void init(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The previous handler runs only when handleException returns false, that is, for a null
		// throwable; a reported crash on main kills the process and exits with status 10.
		if (!(handleException(ex)) && this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, ex);
		} else if (thread.getName().equals("main")) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		} else {
			System.gc();
		}
	}

	private CrashHandler() {
		this.properties = new Properties();
	}

	/**
	 * A SocketException from the network check is printed and the upload still proceeds; with no
	 * network it returns at once. The result is false on every path.
	 */
	private Boolean uploadException(String strMsg) {
		try {
			if (!(AppUtils.isNetworkAvailable(this.context))) {
				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.crashreport.example/tool/exception/add");
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			// The form fields are the user id, fixed client and os tags, the app version, device
			// id and OS version, the report text and a fixed market tag. They are sent UTF-8
			// encoded together with the stored login cookies.
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("uid", Login
					.getUid(this.context)));
			nameValuePairs.add(new BasicNameValuePair("client", "beauty"));
			nameValuePairs.add(new BasicNameValuePair("version", AppUtils
					.getVersionName(this.context)));
			nameValuePairs.add(new BasicNameValuePair("imei", AppUtils.getDeviceId(this.context)));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			nameValuePairs.add(new BasicNameValuePair("osver",
					AppUtils.getOsVersion()));
			nameValuePairs.add(new BasicNameValuePair("exception", strMsg));
			nameValuePairs.add(new BasicNameValuePair("market", "aBaidu"));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			client.setCookieStore(Login
					.getCookieStore(this.context));
			HttpResponse response = client.execute(post);
			String temp = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(temp);
			} catch (JSONException e) {
				return false;
			}
			// getString throws JSONException when a key is missing; the outer catch of Exception
			// prints it.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
			}
			if (ret.equals("100001")) {
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return false;
	}
}
