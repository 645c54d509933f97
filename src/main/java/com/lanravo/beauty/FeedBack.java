/*
 * Lets a user type feedback and sends it to the server. A tap on submit copies the text into the
 * content field and starts FeedBackSendTask on a new thread. The request itself is in
 * submitFeedback, which posts the message with the Login session cookies and a 30 s timeout, then
 * reports the JSON ret code through Runnables run on the UI thread. The lifecycle methods set up
 * the views and pair the Umeng analytics calls.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户反馈页面
 */
public class FeedBack extends BaseActivity implements OnClickListener {
	LinearLayout contentLayout;
	private RelativeLayout titleBar;
	private EditText contentEdit;
	private Button submitButton;
	private Button backButton;
	/**
	 * Text captured at the last submit tap; starts out empty.
	 */
	String content = "";
	private String pageName = "FeedBack";

	/**
	 * Blocking call that must run off the main thread. ret "0" posts the success task, "100001"
	 * closes this page and opens Login, and any other code shows the server's msg. It returns
	 * false on every path, so the result is reported only through the posted tasks.
	 */
	final Boolean submitFeedback(String message) {
		try {
			if (!AppUtils.isNetworkAvailable(FeedBack.this)) {
				runOnUiThread(new FeedBackNoNetworkToastTask(FeedBack.this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the connectivity check is only printed, and the feedback is
			// still sent.
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://api.service.example/community/index/feedback");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("message", message));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			nameValuePairs.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			nameValuePairs.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(FeedBack.this);
			if (version != null) {
				nameValuePairs.add(new BasicNameValuePair("client_ver", version));
			}
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			// The Login cookie store is attached so the feedback is sent under the signed-in
			// session.
			CookieStore store = Login.getCookieStore(getApplicationContext());
			client.setCookieStore(store);
			HttpResponse httpResponse = client.execute(request);
			HttpEntity entity = httpResponse.getEntity();
			String data = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data);
			} catch (JSONException e1) {
				// A reply that is not JSON shows the busy toast and ends the call.
				runOnUiThread(new FeedBackBusyToastTask(FeedBack.this));
				return false;
			}
			String flag = json.getString("ret");
			String msg = json.getString("msg");
			if (flag.equalsIgnoreCase("0")) {
				runOnUiThread(new FeedBackSuccessTask(FeedBack.this));
			} else if (flag.equals("100001")) {
				runOnUiThread(new FeedBackNotLoggedInToastTask(FeedBack.this));
				// finish() and startActivity run on the worker thread right after the toast is
				// posted.
				finish();
				Intent intent = new Intent(FeedBack.this, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new FeedBackMessageToastTask(FeedBack.this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new FeedBackTimeoutToastTask(FeedBack.this));
		} catch (Exception e) {
			// Any other failure, including a reply that lacks ret or msg, posts an error task that
			// carries the exception.
			e.printStackTrace();
			runOnUiThread(new FeedBackErrorToastTask(FeedBack.this, e));
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} else if (view == submitButton) {
			content = contentEdit.getText().toString();
			// Both tests reject only the empty string; text made only of spaces is still sent.
			if (!"".equals(content) && content.length() > 0) {
				// The send runs on its own thread because submitFeedback blocks on the network.
				new Thread(new FeedBackSendTask(FeedBack.this)).start();
			} else {
				Toast.makeText(FeedBack.this, "您还没有输入内容...", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageName;
		setContentView(R.layout.feedback);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		AppUtils.setBackgroundImage(FeedBack.this,R.drawable.title_background, titleBar);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content);
		// The view with id loading is held as contentLayout and given a touch listener.
		contentLayout = (LinearLayout) findViewById(R.id.loading);
		contentLayout.setOnTouchListener(new FeedBackTouchListener(this));
		contentEdit.setSelection(0); // 光标置于起始位置
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
