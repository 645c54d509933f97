package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanravo.model.ShareTarget;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 登录页面，同时保存当前登录用户的资料与会话 cookie。
 */
public class Login extends BaseActivity {
	public static CookieStore cookieStore;
	public static String province = "";
	public static String city = "";
	public static String tencentAppId = "";

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/** 当前会话的 cookie；进程重启后从本地恢复 */
	public static CookieStore getCookieStore(Context context) {
		if (cookieStore == null) {
			cookieStore = AppUtils.getLocalCookieStore(context);
		}
		return cookieStore;
	}

	public static String getUid(Context context) {
		return prefs(context).getString("uid", "");
	}

	public static String getNickname(Context context) {
		return prefs(context).getString("nickname", "");
	}

	public static String getFace(Context context) {
		return prefs(context).getString("face", "");
	}

	public static void setUid(Context context, String uid) {
		put(context, "uid", uid);
	}

	public static void setNickname(Context context, String nickname) {
		put(context, "nickname", nickname);
	}

	public static void setFace(Context context, String face) {
		put(context, "face", face);
	}

	public static void setFace200(Context context, String face) {
		put(context, "face200", face);
	}

	public static void setSrcFace(Context context, String face) {
		put(context, "srcface", face);
	}

	public static void setSignature(Context context, String signature) {
		put(context, "signature", signature);
	}

	public static void setProvince(Context context, String province) {
		put(context, "province", province);
	}

	public static void setCity(Context context, String city) {
		put(context, "city", city);
	}

	public static void setTaobaoNickname(Context context, String nickname) {
		put(context, "taouid", nickname);
	}

	public static void setGid(Context context, String gid) {
		put(context, "gid", gid);
	}

	public static void setIsRemind(Context context, String isRemind) {
		put(context, "isremind", isRemind);
	}

	public static void setNearShow(Context context, String nearShow) {
		put(context, "nearshow", nearShow);
	}

	/** 用户类型 */
	public static void setType(Context context, String type) {
		put(context, "bbtype", type);
	}

	public static void setIsPhoto(Context context, int isPhoto) {
		prefs(context).edit().putInt("isphoto", isPhoto).commit();
	}

	public static void setBirthday(Context context, long birthday) {
		prefs(context).edit().putLong("bbbirthday", birthday).commit();
	}

	/** 腾讯微博 SSO 的 appId 与 secret */
	static long weiboAppId = 0L;
	static String weiboAppSecret = "YOUR_TENCENT_WEIBO_APP_SECRET";

	View loadingLayout, backButton, emailButton, registerButton, qqButton, sinaButton, tencentWeiboButton;
	TextView messageView;
	Context context;
	boolean destroyed;
	// 定位：location 为第一次定位结果，locationInfo 为 "省,市"
	BDLocation location;
	LocationClient locationClient;
	String locationInfo;
	// QQ
	Tencent tencent;
	String tencentUid, tencentAccessToken;
	long tencentExpiresIn;
	// 腾讯微博
	UserAPI userApi;
	HttpCallback userInfoCallback;
	String format = "json";
	SharedPreferences accessTokenPrefs;
	// 第三方账号的资料：className 为昵称，packageName 为头像地址
	ShareTarget sinaShareTarget, tencentShareTarget;

	/** QQ 授权取得且未过期 */
	static boolean isTokenValid(Login login) {
		return login.tencentUid != null && login.tencentExpiresIn > System.currentTimeMillis();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.lanravo.utils.CrashHandler.className = "Login";
		setContentView(R.layout.login);
		context = this;
		accessTokenPrefs = getSharedPreferences("AccessToken", 0);
		loadingLayout = findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new ConsumeTouchListener3(this));
		messageView = (TextView) findViewById(R.id.progress_text);
		backButton = findViewById(R.id.back);
		backButton.setVisibility(getIntent().getBooleanExtra("showBack", false) ? View.VISIBLE : View.GONE);
		emailButton = findViewById(R.id.login_email_iv);
		registerButton = findViewById(R.id.register_iv);
		qqButton = findViewById(R.id.loginAsTencentQQ);
		sinaButton = findViewById(R.id.loginAsSinaWeiBo);
		tencentWeiboButton = findViewById(R.id.loginAsTencentWeiBo);
		for (View v : new View[] { backButton, emailButton, registerButton, qqButton, sinaButton, tencentWeiboButton })
			v.setOnClickListener(this);
		tencent = Tencent.createInstance(tencentAppId, getApplicationContext());

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("gcj02");
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setScanSpan(300);
		option.disableCache(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == emailButton) {
			startActivity(new Intent(this, LoginForEmail.class));
		} else if (v == registerButton) {
			startActivity(new Intent(this, Register.class));
		} else if (v == qqButton) {
			tencent.login(this, "all", new LoginTokenCallback(this, this));
		} else if (v == sinaButton) {
			SinaAuthManager.getInstance(this).authorize(new SinaAuthCallback4(this));
		} else if (v == tencentWeiboButton) {
			AuthHelper.register(this, weiboAppId, weiboAppSecret, new TencentAuthListener2(this, getApplicationContext()));
			AuthHelper.auth(this, "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		tencent.onActivityResult(requestCode, resultCode, data);
		// 新浪微博 SSO 的回调
		if (requestCode == 32973) {
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode, data);
		}
		// 腾讯微博网页授权（Authorize）
		if (requestCode == 2 && resultCode == 2) {
			tencentAccessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
			if (tencentAccessToken == null || "".equals(tencentAccessToken)) {
				Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
			} else {
				userApi = new UserAPI(new AccountModel(tencentAccessToken));
				userInfoCallback = new QqWeiboResultCallback(this);
				userApi.getUserInfo(context, format, userInfoCallback, null, 4);
			}
		}
	}

	/** 腾讯微博用户资料：存 openid（qqweibo_uid），昵称与头像放进 tencentShareTarget */
	final boolean parseQqWeiboUser(String json) {
		try {
			JSONObject data = new JSONObject(json).getJSONObject("data");
			accessTokenPrefs.edit().putString("qqweibo_uid", data.getString("openid")).commit();
			tencentShareTarget = new ShareTarget();
			tencentShareTarget.setClassName(data.getString("nick"));
			tencentShareTarget.setPackageName(data.getString("head"));
			tencentShareTarget.setLabel("");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 新浪微博（type weibo，loginType 2）或腾讯微博（tencent，3）账号登录，在子线程调用 */
	final void weiboLogin(String type, String uid, ShareTarget target, int loginType) {
		String isreg = openLogin(type, uid, target.getClassName(), "", target.getPackageName(), loginType, false);
		if (isreg != null)
			runOnUiThread("1".equals(isreg) ? new LoginNavigateRunnable(this) : new LoginNavigateNoRecommendRunnable(this));
	}

	/** QQ 账号登录（loginType 4），在子线程调用 */
	final void qqLogin(String openid, String nickname, String signature, String face) {
		String isreg = openLogin("qq", openid, nickname, signature, face, 4, true);
		if (isreg != null)
			runOnUiThread("1".equals(isreg) ? new LoginSuccessTask(this, nickname) : new LoginLocationTask(this));
	}

	/** 用第三方账号登录本站：成功时保存资料与 cookie，返回 isreg（新建账号为 "1"），失败返回 null */
	private String openLogin(String type, String openid, String nickname, String signature, String face, int loginType, boolean qq) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(qq ? new LoginNetworkErrorTask(this) : new NetworkErrorHideToast(this));
				return null;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		locationInfo = AppUtils.getPlace(this, location);
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.app.example/user/member/openlogin");
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("type", type));
			params.add(new BasicNameValuePair("openid", openid));
			params.add(new BasicNameValuePair("nickname", nickname));
			params.add(new BasicNameValuePair("signature", signature));
			params.add(new BasicNameValuePair("face", face));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			String version = AppUtils.getVersionName(this);
			if (version != null)
				params.add(new BasicNameValuePair("client_ver", version));
			httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// 带上游客的会话，首次登录时服务器把游客账号绑定上去
			httpclient.setCookieStore(getCookieStore(this));
			HttpResponse response = httpclient.execute(httppost);
			JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity()));
			if (!"0".equals(json.getString("ret"))) {
				String msg = json.getString("msg");
				runOnUiThread(qq ? new HideProgressMessageRunnable2(this, msg) : new HideProgressMessageRunnable(this, msg));
				return null;
			}
			cookieStore = httpclient.getCookieStore();
			AppUtils.saveCookies(getApplicationContext(), cookieStore);
			JSONObject data = json.getJSONObject("data");
			Context c = getApplicationContext();
			setIsPhoto(c, data.getInt("isphoto"));
			setNickname(c, data.getString("nickname"));
			setUid(c, data.getString("uid"));
			setFace(c, data.getString("face"));
			setSignature(c, data.getString("signature"));
			setProvince(c, data.getString("province"));
			setCity(c, data.getString("city"));
			prefs(c).edit().putBoolean("tourist_binding", true).putBoolean("isNeedAutoLogin", true).putInt("loginType", loginType).commit();
			sendBroadcast(new Intent("refresh_doing"));
			return data.getString("isreg");
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(qq ? new HideProgressTimeoutRunnable(this) : new RequestTimeoutRunnable3(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(qq ? new LoginErrorTask(this, e) : new LoginErrorRunnable(this, e));
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		locationClient.stop();
		super.onDestroy();
	}
}
