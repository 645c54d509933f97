/*
 * Runs an email login screen and three network calls that share one HTTP session. A click on the
 * login button validates the email field, shows a loading overlay and starts a thread running
 * LoginTask, which is built from this activity and the entered email and password. login posts the
 * credentials, saves the client's cookies in Login.cookieStore and, on success, copies the profile
 * in "data" into Login's setters. updateMemberInfo and loadConfig send those cookies back through
 * Login.getCookieStore; loadConfig caches its result in default shared preferences. Every network
 * method reports its outcome by posting a Runnable with runOnUiThread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.Md5Util;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, forget-password and login buttons, and owns a
 * location client for as long as it lives.
 */
public class LoginForEmail extends BaseActivity implements View.OnClickListener{

	private Button loginButton,forgetPasswordButton;
	private EditText emailInput, passwordInput;
	private SharedPreferences sp;
	private Button backButton;
	LinearLayout loadingLayout;
	private TextView text_login;
	private RelativeLayout layoutRoot;
	/**
	 * Copied into CrashHandler's static className in onCreate.
	 */
	private String className = "LoginForEmail";

	/**
	 * Read only in onClick, to log the location or a fallback message when it is null.
	 */
	BDLocation location;
	public LocationClient mLocationClient = null;
	/**
	 * Built with this activity when the field is initialised, then registered with mLocationClient
	 * in onCreate.
	 */
	public LocationResultListener myListener = new LocationResultListener(this);
	String text="";

	/**
	 * Picks the branch by comparing v with the stored button references, so clicks from any other
	 * view do nothing.
	 */
	public void onClick(View v) {
		if(v == backButton){
			finish();
		} else if(v == forgetPasswordButton){
			Intent intent = new Intent();
			intent.setClass(this, ForgetPassword.class);
			startActivity(intent);
		}
		else if(v == loginButton){
			// Hides the keyboard only when the input method is active and a view has focus,
			// because getCurrentFocus can return null.
			if (((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && getCurrentFocus() != null){
				((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
				 .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// Checks the network before any validation, and gives up quietly, logging only a stack
			// trace, when the check throws SocketException.
			try {
				if(!AppUtils.isNetworkAvailable(this)){
					runOnUiThread(new EmailNetworkErrorToast(this));
					return;
				}
			} catch (SocketException e) {
				e.printStackTrace();
				return;
			}
			String email = emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			// An empty or whitespace-only email gives a toast and no request; the password is not
			// validated in this method.
			if(emailInput.getText().toString() == null || emailInput.getText().toString().trim().length() <= 0)
			{
				Toast.makeText(this, "邮箱不能为空...", Toast.LENGTH_LONG).show();
			}
			else{
				if(!AppUtils.isValidEmail(emailInput.getText().toString()))
				{
					Toast.makeText(this, "账号必须为邮箱格式", Toast.LENGTH_LONG).show();
				}
				else{
					// The overlay and its text are shown before the worker thread starts.
					loadingLayout.setVisibility(LinearLayout.VISIBLE);
					text_login.setText("登录中...");
					if (location != null) {
						System.out.println(location.toString());
					}else{
						System.out.println("获取不到位置");
					}
					// The thread receives the email and password values read at the start of this
					// branch.
					new Thread(new LoginTask(LoginForEmail.this,email,password)).start();
			}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Sets the static className that CrashHandler holds to this screen's name.
		com.lanravo.utils.CrashHandler.className = className;
		// The layout must contain every ID looked up below; textView1 is the email field and
		// password is the password field.
		setContentView(R.layout.registbymobile);

		layoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
		AppUtils.setBackgroundImage(this, R.drawable.bg_normal, layoutRoot);
		
		loginButton = (Button) findViewById(R.id.loginButton);
		emailInput = (EditText) findViewById(R.id.textView1);
		passwordInput = (EditText) findViewById(R.id.password);

		backButton = (Button) findViewById(R.id.backButton);
		forgetPasswordButton = (Button) findViewById(R.id.forgetpasswordButton);
		backButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		text_login = (TextView) findViewById(R.id.text_loading);
		// Used by login to set the tourist_binding flag after a successful login.
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		
		
		// 建立定位服务
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// 设置坐标类型
		option.setCoorType("gcj02");
		// The service name, GPS flag, coordinate type, scan span and cache setting all go into one
		// option object.
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setScanSpan(300);
		option.disableCache(true);
		// Options are applied before start so the first request already uses them.
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}
	/**
	 * Returns true only when ret is "0" and every profile field in "data" can be read; every other
	 * path returns false after posting a message.
	 */
	final Boolean login(String email, String password){
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new LoginNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
			return false;
		}
		// Both the socket and connect timeouts are 60000 milliseconds.
		DefaultHttpClient httpclient = com.lanravo.utils.HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.example/user/member/login");
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			
			params.add(new BasicNameValuePair("account", email));
			// The password is sent as an MD5 hash from Md5Util, while LoginSuccessRunnable later
			// gets the raw password.
			params.add(new BasicNameValuePair("password", Md5Util.md5(password)));
			params.add(new BasicNameValuePair("os", "android"));
			// The current time in milliseconds, sent as a decimal string.
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(this);
			// client_ver is left out when the version name is null.
			if(null!=version){
				params.add(new BasicNameValuePair("client_ver", version));
			}
			
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			// The cookie store is saved right after the request, before ret is checked, so a
			// rejected login still replaces Login.cookieStore.
			Login.cookieStore = httpclient.getCookieStore();
			System.out.println("Test: saveCookie------");
			runOnUiThread(new LoginCookieSavedRunnable(this));
			
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject json = null;
			// A body that is not JSON gives a parse-error toast and returns false.
			try {
				 json = new JSONObject(strResult);
				}catch (JSONException e) {
					runOnUiThread(new LoginParseErrorToast(this));
					return false;
				}
			
			// A missing ret or msg throws JSONException, which reaches the catch-all below and
			// posts EmailLoginErrorRunnable.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// Codes 111103 and 111104 show the server msg through LoginCredentialErrorToast;
			// 100004 shows it through LoginBannedToast.
			if(ret.equals("111103") || ret.equals("111104")){
				runOnUiThread(new LoginCredentialErrorToast(this, msg));
									return false;
			}else if(ret.equals("100004")){
				runOnUiThread(new LoginBannedToast(this, msg));
				return false;
			}
			// Every ret not handled above must carry data.isreg, including failures, so a failure
			// response without it ends in the catch-all rather than LoginErrorToast.
			String empty = json.getJSONObject("data").getString("isreg");
			
			if (ret.equals("0")) {
				sp.edit().putBoolean("tourist_binding", true).commit();
				// isphoto is read as an int and bbbirthday as a long; any missing key aborts the
				// profile copy part way through.
				Login.setIsPhoto(getApplicationContext(), json.getJSONObject("data").getInt("isphoto"));
				Login.setNickname(getApplicationContext(), json
						.getJSONObject("data").getString("nickname"));
				Login.setUid(getApplicationContext(), json.getJSONObject("data")
						.getString("uid"));
				Login.setFace(getApplicationContext(), json.getJSONObject("data")
						.getString("face"));
				Login.setSignature(getApplicationContext(), json
						.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), json
						.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), json.getJSONObject("data")
						.getString("city"));
				Login.setBirthday(getApplicationContext(), json
						.getJSONObject("data").getLong("bbbirthday"));
				String bbtype=json.getJSONObject("data")
						.getString("bbtype");
				// Maps bbtype to the stored type: "1" becomes "2", "3" becomes "0", and anything
				// else, for example "2", becomes "1".
				if(bbtype.equals("1")){
					Login.setType(getApplicationContext(), "2");
				}else if (bbtype.equals("3")) {
					Login.setType(getApplicationContext(), "0");
				}else {
					Login.setType(getApplicationContext(), "1");
				}
				// The success runnable is posted before the refresh_doing broadcast goes out.
				runOnUiThread(new LoginSuccessRunnable(this, email, password));
				// 返回刷新
				Intent intent = new Intent("refresh_doing");
				sendBroadcast(intent);
				return true;
			} else {
				runOnUiThread(new LoginErrorToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new EmailTimeoutHideToast(this));
		} catch (UnknownHostException e){
			runOnUiThread(new EmailNetworkErrorHideToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new EmailLoginErrorRunnable(this,e));
		}
		return false;
	}

	/**
	 * Analytics pause and resume calls are paired with the activity lifecycle.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Stops location updates before the activity is torn down.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	 /*
	 * 更新用户信息
	 * 
	 */
	 public static Boolean updateMemberInfo(Activity activity,String address_ext,String city,String j,String w){
	    	// Unlike login, a SocketException from the check is only logged and the update request
	    	// still goes ahead.
	    	try {
				if(!AppUtils.isNetworkAvailable(activity)){
					activity.runOnUiThread(new ActivityNoNetworkToast(activity));
					return false;
				}
			} catch (SocketException e) {
				e.printStackTrace();
			}
			DefaultHttpClient httpclient = com.lanravo.utils.HttpClientFactory.createHttpClient();
			HttpPost httppost = new HttpPost("http://api.example/user/member/update");
			httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
					60000);
			httpclient.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
			try {
				 
				
				MultipartEntity multipartEntity = new MultipartEntity();
				// address_ext is sent under the part name "province", and only when non-empty;
				// city is sent whenever it is non-null, even if empty.
				if(address_ext!=null&&address_ext.length()>0){
					StringBody address_body = new StringBody(address_ext, Charset.forName("UTF-8"));
					multipartEntity.addPart("province", address_body);
				}
				
				
				if(city!=null){
					StringBody city_body = new StringBody(city, Charset.forName("UTF-8"));
					multipartEntity.addPart("city", city_body);
				}
				
				if(j!=null){
					
					// j and w are built without an explicit charset, unlike the UTF-8 parts around
					// them.
					multipartEntity.addPart("j", new StringBody(j));
				}
				if(w!=null){
					multipartEntity.addPart("w", new StringBody(w));
				}
				
				
				String version = AppUtils.getVersionName(activity);
				if(null!=version){
					multipartEntity.addPart("version", new StringBody(version));
				}
				
				
				multipartEntity.addPart("vendor",new StringBody(com.lanravo.utils.AppUtils.getVendor(), Charset.forName("UTF-8")));
				multipartEntity.addPart("os",new StringBody("android"));
				multipartEntity.addPart("osver",new StringBody(com.lanravo.utils.AppUtils.getOsVersion(), Charset.forName("UTF-8")));
				multipartEntity.addPart("market",new StringBody("aBaidu", Charset.forName("UTF-8")));
				multipartEntity.addPart("postype",new StringBody("1"));
				
				
				
				multipartEntity.addPart("os", new StringBody("android"));
				multipartEntity.addPart("timestamp", new StringBody(System.currentTimeMillis()+""));
				multipartEntity.addPart("client_flag", new StringBody("beauty"));
				String version2 = AppUtils.getVersionName(activity);
				if(null!=version2){
					multipartEntity.addPart("client_ver", new StringBody(version2));
				}
				// The push token is read from the geTuiPushToken preference and added only when
				// non-empty.
				String pushToken = PreferenceManager.getDefaultSharedPreferences(activity).getString("geTuiPushToken", "");
				if(pushToken!=null&&pushToken.length()>0){
					multipartEntity.addPart("pushtoken", new StringBody(pushToken));
				}
				httppost.setEntity(multipartEntity);
				
				// Reuses the cookies saved at login so the server sees the same session.
				httpclient.setCookieStore(Login.getCookieStore(activity));
				HttpResponse response = httpclient.execute(httppost);
				String strResult = EntityUtils.toString(response.getEntity());
				JSONObject 	json = null;
				try {
					 json = new JSONObject(strResult);
					}catch (JSONException e) {
						activity.runOnUiThread(new ActivityNetworkBusyToast(activity));
						return false;
					}
				
				String ret = json.getString("ret");
				String msg = json.getString("msg");
				// On ret "0", the data object must contain province, city, face200, face and
				// srcface, or the catch-all below runs.
				if (ret.equalsIgnoreCase("0")) {
					// province and city go straight into Login's static fields, while the face
					// values go through setters that take the activity.
					Login.province = json.getJSONObject("data").getString("province");
					Login.city = json.getJSONObject("data").getString("city");
					Login.setFace200(activity, json.getJSONObject("data").getString("face200"));
					Login.setFace(activity, json.getJSONObject("data").getString("face"));
					Login.setSrcFace(activity, json.getJSONObject("data").getString("srcface"));
					// isremind and nearshow keep their previous values when absent, whereas taouid
					// and gid are reset to "" when absent.
					if(json.getJSONObject("data").has("isremind")){
						Login.setIsRemind(activity,json.getJSONObject("data").getString("isremind"));	
					}
					if(json.getJSONObject("data").has("nearshow")){
						Login.setNearShow(activity,json.getJSONObject("data").getString("nearshow"));	
					}
					if(json.getJSONObject("data").has("taouid")){
						Login.setTaobaoNickname(activity,json.getJSONObject("data").getString("taouid"));	
					}else {
						Login.setTaobaoNickname(activity,"");
					}
					if(json.getJSONObject("data").has("gid")){
						Login.setGid(activity,json.getJSONObject("data").getString("gid"));	
					}else {
						Login.setGid(activity,"");
					}
					return true;
				}else{
					// A non-zero ret shows the server msg and falls through to return false.
					activity.runOnUiThread(new ActivityMessageRunnable(activity, msg));
				}
			}catch (ConnectTimeoutException e) {
				e.printStackTrace();
				activity.runOnUiThread(new UpdateTimeoutToast(activity));
			} catch (Exception e) {
				e.printStackTrace();
				activity.runOnUiThread(new UpdateExceptionToast(e,activity));
			}
			return false;
		}
	 /*
	  * 获取用户后台的设置情况
	  * */
	public static Boolean loadConfig(Activity activity){
		// Each version starts at 0 and is replaced by the stored preference of the same key before
		// the request is built.
		int follow_notes_version = 0;//备注的版本
		int admin_rights_version = 0;//接口权限的版本
		int admin_option_version = 0;
		
		try {
			if(!AppUtils.isNetworkAvailable(activity)){
				activity.runOnUiThread(new NoNetworkToast4(activity));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpclient = com.lanravo.utils.HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.example/user/load/config");
		
		/* 设置超时相关的功能*/
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
			// Keys that have never been stored default to 0.
			follow_notes_version = settings.getInt("follow_notes", 0);
			admin_rights_version = settings.getInt("admin_rights", 0);
			admin_option_version = settings.getInt("admin_option", 0);
			
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("follow_notes", follow_notes_version+""));//备注的版本
			params.add(new BasicNameValuePair("admin_rights", admin_rights_version+""));//接口权限的版本
			params.add(new BasicNameValuePair("admin_option", admin_option_version+""));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(activity);
			if(null!=version){
				params.add(new BasicNameValuePair("client_ver", version));
			}
			
			
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// Sends the login session cookies with the config request.
			httpclient.setCookieStore(Login.getCookieStore(activity));
			HttpResponse response = httpclient.execute(httppost);
			
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject json = null;
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				activity.runOnUiThread(new ConfigParseErrorToast(activity));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject data=json.getJSONObject("data");
				// The follow_notes block is cached as remark_name_json; when the block or its
				// inner data is missing, {"notes":""} is stored instead.
				if(data.has("follow_notes")){
					JSONObject follow=data.getJSONObject("follow_notes");
					if(follow.has("data")){
						Editor editor = settings.edit();
						editor.putString("remark_name_json", follow.getString("data"));
						editor.commit();
					}else {
						Editor editor = settings.edit();
						editor.putString("remark_name_json", new JSONObject().put("notes", "").toString());
						editor.commit();
					}
				}else {
					Editor editor = settings.edit();
					editor.putString("remark_name_json", new JSONObject().put("notes", "").toString());
					editor.commit();
				}
				// A missing admin_rights block stores {"data":""}; a block present without inner
				// data throws, after remark_name_json has already been committed.
				if(data.has("admin_rights")){
					JSONObject follow=data.getJSONObject("admin_rights");
					Editor editor = settings.edit();
					editor.putString("admin_rights_json", follow.getString("data"));
					editor.commit();
				}else {
					Editor editor = settings.edit();
					editor.putString("admin_rights_json", new JSONObject().put("data", "").toString());
					editor.commit();
				}
				// admin_option follows the same rule and is written last, so a failure here leaves
				// the two earlier entries updated.
				if(data.has("admin_option")){
					JSONObject follow=data.getJSONObject("admin_option");
					Editor editor = settings.edit();
					editor.putString("admin_option_json", follow.getString("data"));
					editor.commit();
				}else {
					Editor editor = settings.edit();
					editor.putString("admin_option_json", new JSONObject().put("data", "").toString());
					editor.commit();
				}
				return true;
				
			} else {
				// A non-zero ret shows the server msg and leaves the cached JSON unchanged.
				activity.runOnUiThread(new ConfigErrorToast(activity,msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new ConfigTimeoutToast(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ConfigExceptionToast(e,activity));
		}
		return false;
	}
}
