/*
 * Lets the user edit their signature and submit it as a multipart POST, then refreshes the locally
 * stored profile from the reply. onCreate prefills the field from the "signature" intent extra.
 * onClick rejects empty text, shows the loading overlay and starts a thread running
 * SignatureSaveTask. updateSignature makes the blocking request with Login's session cookies and
 * posts one UI-thread task per outcome. onRequestDone posts HideDelayPoster in the same way.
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

public class UpdateSignature extends BaseActivity  implements View.OnClickListener{
	private RelativeLayout headerLayout;
	private Button backButton;
	private Button submitButton;
	private EditText signatureEdit;
	LinearLayout loadingLayout;
	/**
	 * Holds the text read from the field at the last submit, and is "" until then.
	 */
	String signature = "";
	private String pageName = "UpdateSignature";
	/**
	 * A synchronous network call for a worker thread; views are reached only through tasks given
	 * to runOnUiThread. If the network check throws SocketException, it is logged and the request
	 * proceeds.
	 */
	final Boolean updateSignature(String signature){
		try {
			if (!AppUtils.isNetworkAvailable(UpdateSignature.this)) {
				this.runOnUiThread(new SignatureNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.service.example/user/member/update");
		// Both timeouts are 60 * 1000 = 60000 ms: one bounds connecting, the other each wait on
		// the socket.
		httpclient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60*1000);
		httpclient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60*1000);
		try {
			MultipartEntity reqEntity= new MultipartEntity();
			// A null or empty signature leaves out the part. The explicit UTF-8 charset keeps
			// non-ASCII text intact.
			if(signature != null && signature.length() > 0){
				reqEntity.addPart("signature", new StringBody(signature , Charset.forName ( "UTF-8" )));
			}

			reqEntity.addPart("postype",new StringBody("2"));
			reqEntity.addPart("is_hdhead", new StringBody("1"));
			reqEntity.addPart("os", new StringBody("android"));
			reqEntity.addPart("timestamp", new StringBody(System.currentTimeMillis()+""));
			reqEntity.addPart("client_flag", new StringBody("beauty"));
			String version = null;
			version = AppUtils.getVersionName(UpdateSignature.this);
			if(version!=null){
				reqEntity.addPart("client_ver", new StringBody(version));
			}

			postMethod.setEntity(reqEntity);
			// Login's cookie store supplies the session cookies for this request.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(postMethod);
			String responseString = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(responseString);
			// A missing "ret" or "msg" throws JSONException, which the generic catch below
			// handles.
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			// Each profile field is copied from "data" in order. A missing key throws partway,
			// leaving the earlier fields already stored and showing UploadAvatarErrorToast.
			if(ret.equalsIgnoreCase("0")){
				Login.setIsPhoto(getApplicationContext(), jsonObject.getJSONObject("data").getInt("isphoto"));
				Login.setNickname(getApplicationContext(), jsonObject.getJSONObject("data").getString("nickname"));
				Login.setUid(getApplicationContext(), jsonObject.getJSONObject("data").getString("uid"));
				Login.setSignature(getApplicationContext(), jsonObject.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), jsonObject.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), jsonObject.getJSONObject("data").getString("city"));
				Login.setBirthday(getApplicationContext(), jsonObject.getJSONObject("data").getLong("bbbirthday"));

				Login.setFace200(getApplicationContext(), jsonObject.getJSONObject("data").getString("face200"));
				Login.setFace(getApplicationContext(), jsonObject.getJSONObject("data").getString("face"));
				Login.setSrcFace(getApplicationContext(), jsonObject.getJSONObject("data").getString("srcface"));
				// Example: bbtype "1" is stored as "2" and "4" as "3"; a code outside 0–4 leaves
				// the stored type as it was.
				String bbtype = jsonObject.getJSONObject("data").getString("bbtype");
				// map the server's baby type code to the locally stored one
				if (bbtype.equals("2")) {
					Login.setType(getApplicationContext(), "1");
				} else if (bbtype.equals("1")) {
					Login.setType(getApplicationContext(), "2");
				} else if (bbtype.equals("3")) {
					Login.setType(getApplicationContext(), "0");
				} else if (bbtype.equals("4")) {
					Login.setType(getApplicationContext(), "3");
				} else if (bbtype.equals("0")) {
					Login.setType(getApplicationContext(), "9");
				}

				UpdateSignature.this.runOnUiThread(new SignatureUpdateSuccess(this));
			}else{
				// A ret of "100001" closes the page and opens Login; any other nonzero ret shows
				// the server's msg.
				if(ret.equals("100001")){
					UpdateSignature.this.runOnUiThread(new SignatureLoginRequired(this));
					// finish only schedules the close, so the startActivity below still launches
					// Login.
					finish();
					Intent intent = new Intent(UpdateSignature.this,Login.class);
					startActivity(intent);
				} else {
					UpdateSignature.this.runOnUiThread(new SignatureErrorMessage(this, msg));
				}
			}

		} catch (ConnectTimeoutException e) {
			// Handled before the general catch because ConnectTimeoutException is an IOException
			// and would otherwise get UploadAvatarErrorToast.
			e.printStackTrace();
			UpdateSignature.this.runOnUiThread(new SignatureTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			UpdateSignature.this.runOnUiThread(new UploadAvatarErrorToast(this, e));
		} finally {
			// Releases this call's client connections on success, failure and error paths alike.
			httpclient.getConnectionManager().shutdown();
		}
		return false;
	}

	// runs the request-done task on the UI thread
	static void onRequestDone(UpdateSignature activity) {
		// Posts HideDelayPoster to the UI thread, so it may be called from any thread.
		activity.runOnUiThread(new HideDelayPoster(activity));
	}

	/**
	 * Back closes the page. Submit proceeds only with non-empty text; otherwise a toast asks for a
	 * signature.
	 */
	@Override
	public void onClick(View v) {
		if(v == backButton){
			this.finish();
		}else if(v == submitButton){
			signature = signatureEdit.getText().toString();
			// getText().toString() does not yield null, so the length check decides, and text of
			// only spaces is sent.
			if(signature != null && signature.length() > 0){
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new SignatureSaveTask(this)).start();
			}else{
				Toast.makeText(UpdateSignature.this, "请输入签名。。", Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores this page's name in CrashHandler's static className each time the page is
		// created.
		CrashHandler.className = pageName;
		setContentView(R.layout.update_signature);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		backButton = (Button)findViewById(R.id.button_back);
		submitButton = (Button)findViewById(R.id.button_submit);
		signatureEdit = (EditText)findViewById(R.id.edit_signature);
		AppUtils.setBackgroundImage(this, R.drawable.header_bg, headerLayout);
		loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
		loadingLayout.setOnTouchListener(new SignatureTouchPassThrough(this));
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// A missing "signature" extra leaves the field empty and skips the cursor move below.
		signatureEdit.setText(getIntent().getStringExtra("signature"));

		Editable spanText = signatureEdit
				.getText();
		// Places the cursor after the prefilled text.
		if (spanText.toString().length() > 0)
			signatureEdit.setSelection(spanText.toString()
					.length());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics library records time spent on this page.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
