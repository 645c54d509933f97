/*
 * Lets the user change their password. onClick checks that the new and confirm fields match, shows
 * the loading overlay and starts a thread running PasswordUpdateFinish. updatePassword sends the
 * MD5 digests of the old and new passwords as a URL-encoded form POST with Login's session
 * cookies, then posts a UI-thread task for each outcome. On success it also stores the new digest
 * in the default shared preferences under "password". onRequestDone posts PasswordDismissDelayed
 * to the UI thread.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.Md5Util;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePassword extends BaseActivity implements View.OnClickListener {
	private RelativeLayout headerLayout;
	private EditText newPasswordEdit;
	private EditText oldPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button backButton;
	private Button submitButton;
	LinearLayout loadingLayout;
	private String pageName = "UpdatePassword";
	/**
	 * Runs synchronously and must stay off the main thread. Returns true only when the server
	 * answers ret "0", and false for no network, non-JSON replies, a nonzero ret or any exception.
	 * A SocketException from the network check is logged, and the request still goes ahead.
	 */
	final Boolean updatePassword() {
		try {
			if (!AppUtils.isNetworkAvailable(UpdatePassword.this)) {
				this.runOnUiThread(new PasswordNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.service.example/user/member/pwdup");
		// Both timeouts are 30 * 1000 = 30000 ms.
		httpclient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
		httpclient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
		try {

			List<NameValuePair> formparams = new ArrayList<NameValuePair>();
			// Both passwords are sent as Md5Util.md5 digests, not as typed text. The fields are
			// read here on the worker thread.
			formparams.add(new BasicNameValuePair("oldpwd", Md5Util.md5(oldPasswordEdit.getText().toString())));
			formparams.add(new BasicNameValuePair("newpwd", Md5Util.md5(newPasswordEdit.getText().toString())));
			formparams.add(new BasicNameValuePair("os", "android"));
			formparams.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis()
					+ ""));
			formparams.add(new BasicNameValuePair("client_flag",
					"beauty"));
			String version = null;
			version = AppUtils.getVersionName(UpdatePassword.this);
			if (version != null) {
				formparams.add(new BasicNameValuePair("client_ver", version));
			}

			// The form is URL-encoded as UTF-8, so non-ASCII values are percent-encoded from their
			// UTF-8 bytes.
			postMethod.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
			httpclient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(postMethod);
			String responseString = EntityUtils.toString(response.getEntity());

			JSONObject jsonObject = null;
			// A reply that is not JSON is reported as PasswordNetworkBusy instead of the generic
			// error. A parsed reply missing "ret" or "msg" still reaches the generic catch.
			try {
				jsonObject = new JSONObject(responseString);
			} catch (JSONException e) {
				UpdatePassword.this.runOnUiThread(new PasswordNetworkBusy(
						this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {
				// The success task is posted first, and the new digest is saved on this worker
				// thread right after.
				UpdatePassword.this
						.runOnUiThread(new PasswordChangeSuccess(this));
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(this);
				SharedPreferences.Editor editor = settings.edit();
				// The stored value is the digest of the new field's text, the same value just sent
				// as newpwd.
				editor.putString("password", Md5Util.md5(newPasswordEdit.getText().toString()));
				// commit writes synchronously, which holds up only this worker thread.
				editor.commit();
				return true;
			} else {
				// A ret of "100001" closes this page and opens Login; other nonzero codes show the
				// server's msg.
				if (ret.equals("100001")) {
					UpdatePassword.this
							.runOnUiThread(new PasswordLoginRequired(this));
					finish();
					Intent intent = new Intent(UpdatePassword.this, Login.class);
					startActivity(intent);
				} else {
					UpdatePassword.this.runOnUiThread(new PasswordErrorMessage(
							this, msg));
				}
			}
		} catch (ConnectTimeoutException e) {
			// Caught ahead of the general handler, so connect timeouts get PasswordTimeout instead
			// of PasswordRequestError.
			e.printStackTrace();
			UpdatePassword.this.runOnUiThread(new PasswordTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			UpdatePassword.this
					.runOnUiThread(new PasswordRequestError(this, e));
		}

		return false;
	}

	// runs the request-done task on the UI thread
	static void onRequestDone(UpdatePassword activity) {
		// Posts PasswordDismissDelayed to the UI thread, so callers on any thread can use it.
		activity.runOnUiThread(new PasswordDismissDelayed(activity));
	}

	/**
	 * Only the new and confirm fields are compared, by exact text. Two empty fields count as equal
	 * and proceed, and the old field is not checked here.
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			this.finish();
		} else if (v == submitButton) {

			if (!newPasswordEdit  .getText() .toString() .equals(confirmPasswordEdit .getText() .toString() )) {
				Toast.makeText(UpdatePassword.this, "两次输入的密码不一样!", Toast.LENGTH_SHORT)
						.show();
			}else {
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new PasswordUpdateFinish(this)).start();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores this page's name in CrashHandler's static className each time the page is
		// created.
		CrashHandler.className = pageName;
		setContentView(R.layout.login_request_site_change_pwd);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		AppUtils.setBackgroundImage(this, R.drawable.header_bg, headerLayout);
		newPasswordEdit = (EditText) findViewById(R.id.newpassword);
		oldPasswordEdit = (EditText)findViewById(R.id.oldpassword);
		confirmPasswordEdit = (EditText)findViewById(R.id.confirmpassword);
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		loadingLayout.setOnTouchListener(new PasswordTouchBlocker(this));
		submitButton = (Button) findViewById(R.id.button_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics library can track time on this page.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
