/*
 * Lets the user edit their nickname and submit it as a multipart POST, then refreshes the locally
 * stored profile from the server's reply. onCreate prefills the field from the "nickname" intent
 * extra. onClick checks the text, shows the loading overlay and starts a new thread running
 * NicknameSaveTask. updateNickname makes the blocking request with Login's session cookies and
 * reports each outcome by posting a task with runOnUiThread. onRequestDone posts
 * NicknameDismissDelayed to the UI thread in the same way.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import java.net.SocketException;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UpdateNickname extends BaseActivity implements View.OnClickListener {
	private RelativeLayout headerLayout;
	private Button backButton;
	private Button submitButton;
	private EditText nicknameEdit;
	/**
	 * Holds the text read from the field at the last submit, and stays "" until the first one.
	 */
	String nickname = "";
	LinearLayout loadingLayout;
	private String pageName = "UpdateNickname";

	/**
	 * Does the request synchronously, so it must run off the main thread because Android rejects
	 * network I/O there. Views are reached only through tasks given to runOnUiThread. If the
	 * network check throws SocketException, the exception is only logged and the request is still
	 * attempted.
	 */
	final Boolean updateNickname(String nickname) {
		try {
			if (!AppUtils.isNetworkAvailable(UpdateNickname.this)) {
				this.runOnUiThread(new NicknameNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.service.example/user/member/update");
		// Both timeouts are 60 * 1000 = 60000 ms: SO_TIMEOUT bounds each wait for data, and
		// CONNECTION_TIMEOUT bounds the connect itself.
		httpclient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		httpclient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		try {
			MultipartEntity reqEntity = new MultipartEntity();
			// A null or empty nickname leaves this part out, and the request is still sent without
			// it.
			if (nickname != null && nickname.length() > 0) {
				// The explicit UTF-8 charset keeps non-ASCII nicknames intact. The other parts
				// hold ASCII values and use the default charset.
				reqEntity.addPart("nickname", new StringBody(nickname, Charset
						.forName("UTF-8")));
			}

			reqEntity.addPart("postype", new StringBody("2"));
			reqEntity.addPart("os", new StringBody("android"));
			reqEntity.addPart("timestamp", new StringBody(System
					.currentTimeMillis()
					+ ""));
			reqEntity.addPart("client_flag", new StringBody(
					"beauty"));
			String version = null;
			version = AppUtils.getVersionName(UpdateNickname.this);
			// client_ver is added only when the version name could be read.
			if (version != null) {
				reqEntity.addPart("client_ver",
						new StringBody(version));
			}

			postMethod.setEntity(reqEntity);
			// Login's cookie store sends the logged-in session along with the request.
			httpclient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(postMethod);
			String responseString = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(responseString);
			// getString throws when "ret" or "msg" is missing, which lands in the generic catch
			// below.
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			// Profile fields are copied from "data" one by one. If a key is missing, the call
			// throws partway, leaving the earlier fields already stored and showing
			// NicknameUploadError.
			if (ret.equalsIgnoreCase("0")) {
				Login.setIsPhoto(
						getApplicationContext(), jsonObject.getJSONObject("data").getInt(
								"isphoto"));
				Login.setNickname(
						getApplicationContext(), jsonObject.getJSONObject("data").getString(
								"nickname"));
				Login.setUid(
						getApplicationContext(), jsonObject.getJSONObject("data").getString(
								"uid"));
				Login.setSignature(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("city"));
				Login.setBirthday(getApplicationContext(), jsonObject
						.getJSONObject("data").getLong("bbbirthday"));
				Login.setFace200(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("face200"));
				Login.setFace(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("face"));
				Login.setSrcFace(getApplicationContext(), jsonObject
						.getJSONObject("data").getString("srcface"));
				// Example: bbtype "2" is stored as "1" and "0" as "9"; a code outside 0–4 leaves
				// the stored type unchanged.
				String bbtype = jsonObject.getJSONObject("data").getString(
						"bbtype");
				// map the server's baby type code to the locally stored one
				if (bbtype.equals("2")) {
					Login.setType(
							getApplicationContext(), "1");
				} else if (bbtype.equals("1")) {
					Login.setType(
							getApplicationContext(), "2");
				} else if (bbtype.equals("3")) {
					Login.setType(
							getApplicationContext(), "0");
				} else if (bbtype.equals("4")) {
					Login.setType(
							getApplicationContext(), "3");
				} else if (bbtype.equals("0")) {
					Login.setType(
							getApplicationContext(), "9");
				}

				UpdateNickname.this.runOnUiThread(new NicknameUpdateSuccess(
						this));
			} else {
				// A ret of "100001" closes this page and opens Login; any other nonzero ret shows
				// the server's msg.
				if (ret.equals("100001")) {
					UpdateNickname.this.runOnUiThread(new NicknameLoginRequired(
							this));
					// finish only marks the activity for closing, so the startActivity that
					// follows still launches Login from it.
					finish();
					Intent intent = new Intent(UpdateNickname.this, Login.class);
					startActivity(intent);
				} else {
					UpdateNickname.this.runOnUiThread(new NicknameErrorMessage(
							this, msg));
				}
			}
		} catch (ConnectTimeoutException e) {
			// Caught before the general handler because ConnectTimeoutException is an IOException
			// and would otherwise get NicknameUploadError.
			e.printStackTrace();
			UpdateNickname.this.runOnUiThread(new NicknameTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			UpdateNickname.this.runOnUiThread(new NicknameUploadError(this, e));
		} finally {
			// Each call builds its own client, and this releases its connections on success,
			// failure and error paths alike.
			httpclient.getConnectionManager().shutdown();
		}
		return false;
	}

	// runs the request-done task on the UI thread
	static void onRequestDone(UpdateNickname activity) {
		// Posts NicknameDismissDelayed to the UI thread, so it may be called from any thread.
		activity.runOnUiThread(new NicknameDismissDelayed(activity));
	}

	/**
	 * Back closes the page. Submit starts the save only for non-empty text, and text made only of
	 * spaces still passes and is sent.
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			this.finish();
		} else if (v == submitButton) {
			nickname = nicknameEdit.getText().toString();
			if(!"".equals(nickname) && nickname.length() > 0){
				loadingLayout.setVisibility(View.VISIBLE);
				// loadingLayout is shown before the thread starts, so it covers the screen while
				// the request is pending.
				new Thread(new NicknameSaveTask(this)).start();
			}else{
				Toast.makeText(UpdateNickname.this, "请输入您的昵称..", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores this page's name in CrashHandler's static className each time the page is
		// created.
		CrashHandler.className = pageName;
		setContentView(R.layout.update_nickname);
		backButton = (Button) findViewById(R.id.button_back);
		submitButton = (Button) findViewById(R.id.button_submit);
		nicknameEdit = (EditText) findViewById(R.id.editText1);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		AppUtils.setBackgroundImage(this, R.drawable.header_bg, headerLayout);
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		loadingLayout.setOnTouchListener(new NicknameTouchBlocker(this));
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// A missing "nickname" extra leaves the field empty, and the cursor move below is then
		// skipped.
		nicknameEdit.setText(getIntent().getStringExtra("nickname"));

		Editable spanText = nicknameEdit
				.getText();
		// Places the cursor after the prefilled name.
		if (spanText.toString().length() > 0)
			nicknameEdit.setSelection(spanText.toString()
					.length());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the call in onResume so the analytics library can measure time spent on this
		// page.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
