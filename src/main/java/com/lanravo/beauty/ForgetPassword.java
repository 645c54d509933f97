/*
 * Asks the server to start a password reset for a typed account name. A tap on send shows the
 * loading layer and starts ForgetPasswordMessageTask with the account on a new thread.
 * requestReset posts the form with no session cookies and reports the ret code through Runnables
 * run on the UI thread. finishLoading lets another object hide the loading view 500 ms later.
 * Unlike the other pages here, it extends Activity directly and also starts and stops
 * AnalyticsAgent.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.analytics.agent.AnalyticsAgent;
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
 * 用户忘记密码页面
 */
public class ForgetPassword extends Activity implements OnClickListener {
	private EditText accountEdit;
	private RelativeLayout titleBar;
	LinearLayout loadingLayout;
	private Button submitButton;
	private Button backButton;
	private String pageName = "ForgetPassword";

	/**
	 * Blocking call; run it off the main thread. Only two reply cases are told apart: ret "0"
	 * posts the link-sent toast, and any other code shows the server's msg. There is no separate
	 * not-logged-in branch. It returns false on every path.
	 */
	final Boolean requestReset(String username) {
		try {
			if (!AppUtils.isNetworkAvailable(ForgetPassword.this)) {
				runOnUiThread(new ForgetPasswordNoNetworkToastTask(ForgetPassword.this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the connectivity check is only printed, and the request is
			// still sent.
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost("http://api.service.example/user/member/resetpwd");
		// Read and connect timeouts are both 30 000 ms.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("username", username));
			nameValuePairs.add(new BasicNameValuePair("os", "android"));
			nameValuePairs.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis())));
			nameValuePairs.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(ForgetPassword.this);
			if (version != null) {
				nameValuePairs.add(new BasicNameValuePair("client_ver", version));
			}
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			// No cookie store is attached, unlike the feedback and fan requests.
			HttpResponse httpResponse = client.execute(request);
			HttpEntity entity = httpResponse.getEntity();
			String data = EntityUtils.toString(entity);
			JSONObject json = null;
			try {
				json = new JSONObject(data);
			} catch (JSONException e1) {
				// A reply that is not JSON shows the busy toast and ends the call.
				runOnUiThread(new ForgetPasswordBusyToastTask(ForgetPassword.this));
				return false;
			}
			String flag = json.getString("ret");
			String msg = json.getString("msg");
			if (flag.equalsIgnoreCase("0")) {
				runOnUiThread(new ForgetPasswordLinkSentToastTask(ForgetPassword.this));
			} else {
				runOnUiThread(new ForgetPasswordMessageToastTask(ForgetPassword.this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ForgetPasswordTimeoutToastTask(ForgetPassword.this));
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure shows a generic failure toast; the exception itself is only
			// printed.
			runOnUiThread(new ForgetPasswordFailToastTask(ForgetPassword.this));
		}
		return false;
	}

	// 延迟 500 毫秒执行任务
	static void finishLoading(ForgetPassword password) {
		// The no-argument Handler binds to the calling thread's Looper, so this must be called
		// from a thread that has one, such as the main thread, or the constructor throws.
		new Handler().postDelayed(new HideForgetViewTask(password), 500L);
	}

	@Override
	public void onClick(View view) {
		if (view == submitButton) {
			String account = accountEdit.getText().toString();
			// An empty account does nothing: no toast and no loading layer.
			if (account != null && account.length() > 0) {
				// The loading layer is shown before the worker thread starts, so it covers the
				// form while the request is pending.
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new ForgetPasswordMessageTask(ForgetPassword.this, account)).start();
			}
		} else if (view == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageName;
		// requestWindowFeature has to run before setContentView; Android throws if the content is
		// already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forgetpassword);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		AppUtils.setBackgroundImage(ForgetPassword.this,R.drawable.title_background, titleBar);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		accountEdit = (EditText) findViewById(R.id.account);
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		// The loading layer gets its own touch listener.
		loadingLayout.setOnTouchListener(new ForgetPasswordTouchListener(this));
		submitButton = (Button) findViewById(R.id.send);
		submitButton.setOnClickListener(this);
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
		// Set again on resume so the page name is right after coming back from another page that
		// overwrote it.
		CrashHandler.className = pageName;
		// AnalyticsAgent is started here and stopped in onStop.
		AnalyticsAgent.start(this);
	}
	@Override
	protected void onStop() {
	    super.onStop();
	    AnalyticsAgent.stop(this);
	}
}
