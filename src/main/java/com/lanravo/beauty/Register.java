/*
 * Runs the sign-up screen. onClick checks the nickname, the email, the password length and the
 * agreement flag in turn, then shows the loading overlay and starts a worker thread. registerUser
 * posts a signed form and keeps the response cookies in Login.cookieStore and saved storage. On a
 * "ret" of "0" it writes the returned profile fields through Login's setters and then calls
 * reportPromotion with the same email. Both network methods report each outcome by posting toast
 * Runnables with runOnUiThread, so they can run off the UI thread. onCreate must run first,
 * because registerUser reads the app and preferences fields that it sets.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.Md5Util;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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

public class Register extends BaseActivity implements View.OnClickListener
{

	private String	tag						= "Register";
	/**
	 * Page passed to AgreementWebActivity when the agreement link is tapped.
	 */
	final String	registrationAgreementUrl	= "http://api.app.example/registration_agreement.html";
	EditText		emailInput, passwordInput, nicknameInput;
	
	private Button	submitButton, cancelButton;
	private String	passwordTooShortMessage	= "密码太短了!";
	private String	passwordTooLongMessage	= "密码太长了!";
	private App		app;
	/**
	 * Starts true, so the agreement counts as accepted until the user taps the checkbox; onClick
	 * flips it together with the checkbox image.
	 */
	private boolean	agreementAccepted		= true;
	private SharedPreferences	preferences;
	LinearLayout				loadingLayout;
	private RelativeLayout		headerLayout;
	private RelativeLayout		agreementLayout;
	private ImageView			agreementCheck;
	private TextView			agreementLink;

	/**
	 * Posts device and account details to the promotion endpoint, reusing the shared Login cookie
	 * store and then replacing it. The return value is false on every path, so the outcome shows
	 * only through the toasts it posts; a "ret" of "0" posts NoOpTask2.
	 */
	public static Boolean reportPromotion(final Activity act, final Context context, final String email, final String uuid, final String logintype)
	{

		try
		{
			// A SocketException from this check is only logged, and the request then goes ahead as
			// if the network were available.
			if (!AppUtils.isNetworkAvailable(context))
			{
				act.runOnUiThread(new NetworkUnavailableToast(context));
				return false;
			}
		} catch (SocketException e1)
		{
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://api.app.example/common/promotion/android");

		// Connect and read timeouts are both 30000 ms. A connect timeout ends in the
		// ConnectTimeoutException branch, while a read timeout raises a different exception and
		// ends in the general branch.
		int timeoutConnection = 30000;
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, timeoutConnection);
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutConnection);

		try
		{
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			String channel = "aBaidu";
			String device = AppUtils.getDeviceModel();
			String imei = AppUtils.getDeviceId(context);
			String mac = AppUtils.getMacAddress(context);
			Display display = act.getWindowManager().getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			// getWidth and getHeight give the display size in pixels; for example, 720 and 1280
			// yield "720*1280".
			String resolution = screenWidth + "*" + screenHeight;
			// signature is the md5 of the sorted parameters followed by the shared key
			String str = "channel=" + channel + "&device=" + device + "&email=" + email + "&imei=" + imei + "&logintype=" + logintype + "&mac=" + mac + "&resolution=" + resolution + "&uuid="
					+ uuid + "&key=YOUR_SIGN_KEY";
			String sign = Md5Util.md5(str);

			params.add(new BasicNameValuePair("channel", channel));
			params.add(new BasicNameValuePair("device", device));
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("imei", imei));
			params.add(new BasicNameValuePair("mac", mac));
			params.add(new BasicNameValuePair("sign", sign));
			params.add(new BasicNameValuePair("uuid", uuid));
			params.add(new BasicNameValuePair("logintype", logintype));
			params.add(new BasicNameValuePair("resolution", resolution));

			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// The request carries the cookies that Login.getCookieStore returns for this context.
			// Afterwards the client's store, which now also holds any cookies the response set,
			// becomes the shared Login.cookieStore.
			httpClient.setCookieStore(Login.getCookieStore(context));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			Login.cookieStore = httpClient.getCookieStore();

			HttpEntity httpEntity = httpResponse.getEntity();
			String result = EntityUtils.toString(httpEntity);
			JSONObject jsonRet = null;
			try
			{
				// A body that is not JSON counts as a busy server and returns at once. A JSON body
				// without "ret" or "msg" throws from getString into the general catch instead.
				jsonRet = new JSONObject(result);
			} catch (JSONException e)
			{
				act.runOnUiThread(new NetworkBusyToastTask3(context));
				return false;
			}
			String code = jsonRet.getString("ret");
			String message = jsonRet.getString("msg");

			// The "0" comparison ignores case; any other code shows the server's "msg" text as a
			// toast.
			if (code.equalsIgnoreCase("0"))
				act.runOnUiThread(new NoOpTask2());
			else
			{
				act.runOnUiThread(new ShowMessageToastTask(context, message));
			}
		} catch (ConnectTimeoutException e)
		{
			e.printStackTrace();
			act.runOnUiThread(new RequestTimeoutContextToastTask(context));

		} catch (Exception e)
		{
			e.printStackTrace();
			act.runOnUiThread(new RequestFailedToastTask(e, context));
		}
		return false;
	}


	/**
	 * Returns true only when the server answers with a "ret" of "0" and every profile field in
	 * "data" could be read; any other outcome posts a toast and returns false. The HTTP call
	 * blocks, so this method belongs on a worker thread.
	 */
	final Boolean registerUser(final Activity act, final Context context, final String email, final String password, final String nickname)
	{

		try
		{
			if (!AppUtils.isNetworkAvailable(context))
			{
				act.runOnUiThread(new RegisterNoNetworkToastTask(this, context));
				return false;
			}
		} catch (SocketException e1)
		{
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://api.app.example/user/member/reg");

		int timeoutConnection = 30000;
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, timeoutConnection);
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutConnection);

		try
		{
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			// seqTable mirrors every form field except sign, so the fields can be ordered for
			// signing. Hashtable rejects null values, so client_ver and device_id are added only
			// when non-null; a null email, password or nickname would throw NullPointerException
			// into the general catch.
			Hashtable<String, String> seqTable = new Hashtable<String, String>();

			String clientVer = AppUtils.getVersionName(this);
			// Milliseconds since the epoch as decimal text, sent and also covered by the
			// signature.
			String timestamp = System.currentTimeMillis() + "";

			if (clientVer != null)
			{
				params.add(new BasicNameValuePair("client_ver", clientVer));
				seqTable.put("client_ver", clientVer);
			}

			seqTable.put("email", email);
			params.add(new BasicNameValuePair("email", email));
			seqTable.put("password", password);
			params.add(new BasicNameValuePair("password", password));
			seqTable.put("nickname", nickname);
			params.add(new BasicNameValuePair("nickname", nickname));
			seqTable.put("os_type", "android");
			params.add(new BasicNameValuePair("os_type", "android"));
			String device_id = AppUtils.getDeviceId(this);
			if (device_id != null)
			{
				seqTable.put("device_id", device_id);
				params.add(new BasicNameValuePair("device_id", device_id));
			}
			seqTable.put("client_flag", "beauty");
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			seqTable.put("timestamp", timestamp);
			params.add(new BasicNameValuePair("timestamp", timestamp));
			String Plain = "";

			// the signature covers the parameters in sorted order, then the key
			Map.Entry<?, ?>[] seqs = AppUtils.sortEntries(seqTable);

			// Each entry adds key=value& in the order sortEntries returns, and the key from
			// app.numValue closes the string; for example, Plain might begin
			// "client_flag=beauty&client_ver=...&". Values go into the digest raw, while
			// UrlEncodedFormEntity encodes the copies that are sent.
			for (int i = 0; i < seqs.length; i++)
			{
				Plain += seqs[i].getKey().toString() + "=" + seqs[i].getValue().toString() + "&";
			}
			// app is set in onCreate; if it were still null here, the NullPointerException would
			// land in the general catch as a failure toast.
			Plain += "key=" + app.numValue;
			params.add(new BasicNameValuePair("sign", Md5Util.md5(Plain)));


			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// No cookie store is set before this request, so the client's own store becomes
			// Login.cookieStore and is then persisted with saveCookies.
			Login.cookieStore = httpClient.getCookieStore();

			AppUtils.saveCookies(context, Login.cookieStore);
			HttpEntity httpEntity = httpResponse.getEntity();
			String result = EntityUtils.toString(httpEntity);
			JSONObject jsonRet = null;
			try
			{
				jsonRet = new JSONObject(result);
			} catch (JSONException e)
			{
				act.runOnUiThread(new RegisterNetworkBusyToastTask(this, context));
				return false;
			}
			String code = jsonRet.getString("ret");
			String message = jsonRet.getString("msg");

			if (code.equalsIgnoreCase("0"))
			{
				// The binding flag is committed before any "data" field is read, so a response
				// that lacks one of them still leaves the flag set even though the method then
				// returns false.
				preferences.edit().putBoolean("tourist_binding", true).commit();

				// Each setter stores one field of "data"; getInt and getString throw when a field
				// is missing or of the wrong type, which skips the remaining writes.
				Login.setIsPhoto(getApplicationContext(), jsonRet.getJSONObject("data").getInt("isphoto"));
				Login.setNickname(getApplicationContext(), jsonRet.getJSONObject("data").getString("nickname"));
				Login.setUid(getApplicationContext(), jsonRet.getJSONObject("data").getString("uid"));
				Login.setFace(getApplicationContext(), jsonRet.getJSONObject("data").getString("face"));
				String cachedface = "dataface" + jsonRet.getJSONObject("data").getString("face");
				Login.setSignature(getApplicationContext(), jsonRet.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), jsonRet.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), jsonRet.getJSONObject("data").getString("city"));

				// The promotion report runs synchronously on this same thread, with empty uuid and
				// logintype. Its result is ignored, and registration still returns true.
				reportPromotion(act, context, email, "", "");
				return true;

			}
			else
			{
				act.runOnUiThread(new RegisterMessageToastTask(this, context, message));
			}
		} catch (ConnectTimeoutException e)
		{
			e.printStackTrace();
			act.runOnUiThread(new RequestTimeoutToast5(this, context));

		} catch (Exception e)
		{
			e.printStackTrace();
			act.runOnUiThread(new ExceptionToast(this, e, context));
		}
		return false;
	}

	/**
	 * Posts HideLoadingDelayTask to the UI thread, so this can be called from the worker thread.
	 */
	void showRegisterResult()
	{
		runOnUiThread(new HideLoadingDelayTask(this));
	}

	@Override
	public void onClick(View v)
	{
		if (v == submitButton)
		{
			// Hides the keyboard first; the focus check avoids calling getWindowToken on a null
			// view.
			if (((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).isActive() && getCurrentFocus() != null)
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			String email = emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			String nickname = nicknameInput.getText().toString();

			// The checks run in order, and the first failure shows its toast and stops: empty
			// nickname, empty email, malformed email, then a password outside 6 to 32 characters.
			// For example, "abc12" has length 5 and is too short, while exactly 32 characters
			// passes.
			if (nickname.length() <= 0 || nickname == null)
			{
				Toast.makeText(this, "请输入用户昵称", Toast.LENGTH_LONG).show();
				return;
			}
			if (email.length() <= 0)
			{
				Toast.makeText(this, "邮箱不能为空...", Toast.LENGTH_LONG).show();
			}
			else if (!AppUtils.isValidEmail(email))
				Toast.makeText(this, "邮箱格式不正确..", Toast.LENGTH_LONG).show();
			else if (password.length() < 6)
			{
				Toast.makeText(this, passwordTooShortMessage, Toast.LENGTH_LONG).show();
			}
			else if (password.length() > 32)
			{
				Toast.makeText(this, passwordTooLongMessage, Toast.LENGTH_LONG).show();
			}
			else {
				// The overlay is made visible before the worker starts, so it covers the screen
				// while the request runs.
				if (agreementAccepted)
				{
					loadingLayout.setVisibility(View.VISIBLE);
					new Thread(new RegisterLoginTask(this)).start();
				}
				else Toast.makeText(this, "请阅读并同意用户服务条款.", Toast.LENGTH_LONG).show();
			}
		}
		else if (v == cancelButton)
		{
			// Keeps the keyboard hidden while the activity closes.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			finish();
		}
		else if (v == agreementCheck)
		{
			// Each tap on the checkbox flips agreementAccepted and swaps between the chosen and
			// unchosen images.
			if (agreementAccepted)
			{
				agreementCheck.setImageResource(R.drawable.register_no_choose);
				agreementAccepted = false;
			}
			else
			{
				agreementCheck.setImageResource(R.drawable.register_choose);
				agreementAccepted = true;
			}
		}
		else if (v == agreementLink)
		{

			Intent intent = new Intent();
			intent.setClass(this, AgreementWebActivity.class);
			// Sends a title text under "type" and the agreement page under "url".
			intent.putExtra("type", "用户协议");
			intent.putExtra("url", registrationAgreementUrl);
			startActivity(intent);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.register);

		// registerUser later reads app for the signing key and preferences for the binding flag.
		this.app = (App)this.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

		loadingLayout = (LinearLayout)findViewById(R.id.loadingLayout);
		TextView tv = (TextView)loadingLayout.findViewById(R.id.progress_text);
		tv.setText("注册中...");

		loadingLayout.setOnTouchListener(new RegisterTouchListener(this));

		headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg_top, headerLayout);
		agreementLayout = (RelativeLayout)findViewById(R.id.agreement_layout);
		agreementLayout.setOnClickListener(this);

		agreementCheck = (ImageView)findViewById(R.id.agreement_check);
		agreementCheck.setOnClickListener(this);
		cancelButton = (Button)findViewById(R.id.back);

		emailInput = (EditText)findViewById(R.id.login_username);

		passwordInput = (EditText)findViewById(R.id.login_password);

		submitButton = (Button)findViewById(R.id.loginButton);

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		agreementLink = (TextView)findViewById(R.id.userAgreementLink);

		agreementLink.setOnClickListener(this);
		nicknameInput = (EditText)findViewById(R.id.user_nickname);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume, so the analytics agent sees each visit
		// to this screen as a start and an end.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
