package com.lanravo.beauty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.update.AppUpdater;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多：系统设置、检查更新、分享给好友、意见反馈、精品推荐、退出登录
 */
public class More_Activity extends BaseActivity implements HttpCallback {
	Handler uiHandler;
	ArrayList boutiqueList = new ArrayList();
	ArrayList appList = new ArrayList();
	ViewGroup shareContainer;
	Context context;
	Tencent tencent;
	String extraTitle;
	String extraName;
	String accessToken;
	WeiboAPI weiboApi;
	String shareContent = "还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区# http://dl.app.example/app?from=qqweibo";
	Bitmap shareBitmap;
	private Button backButton;
	private RelativeLayout systemLayout, versionLayout, inviteLayout, feedbackLayout;
	private TextView newVersionView;
	private Button exitButton;
	private String tag = "More_Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.more);
		context = this;
		uiHandler = new MoreHandler(this);
		tencent = Tencent.createInstance(Login.tencentAppId, getApplicationContext());
		backButton = (Button) findViewById(R.id.back);
		systemLayout = (RelativeLayout) findViewById(R.id.system_set_rl);
		versionLayout = (RelativeLayout) findViewById(R.id.checkversion_rl);
		inviteLayout = (RelativeLayout) findViewById(R.id.invite_rl);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_rl);
		newVersionView = (TextView) findViewById(R.id.check_version_tv);
		exitButton = (Button) findViewById(R.id.exit_btn);
		shareContainer = (ViewGroup) findViewById(R.id.tag_ll);
		backButton.setOnClickListener(this);
		systemLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		new StartupThread(this).start();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == systemLayout) {
			startActivity(new Intent(this, SystemSetting.class));
		} else if (v == feedbackLayout) {
			startActivity(new Intent(this, FeedBack.class));
		} else if (v == versionLayout) {
			ProgressDialog dialog = ProgressDialog.show(this, null, "正在检查更新...");
			uiHandler.post(new UpdateCheckRunnable(this, new AppUpdater(this, this), dialog));
		} else if (v == inviteLayout) {
			new AlertDialog.Builder(this).setTitle("分享给好友")
					.setItems(new String[] { "新浪微博", "QQ空间", "腾讯微博" }, new ShareChoiceListener(this)).show();
		} else if (v == exitButton) {
			showDialog(280);
		}
	}

	/** 分享：0 新浪微博，1 QQ空间，2 腾讯微博；没绑定的先授权 */
	void share(int which) {
		if (which == 0) {
			SinaTokenCheck check = new SinaTokenCheck(this);
			if (PreferenceHelper.getInstance(this).getString("SINA_ACCESS_TOKEN", "").length() > 0)
				check.onFinished();
			else
				SinaAuthManager.getInstance(this).authorize(check);
		} else if (which == 1) {
			if (isTencentLoggedIn())
				new TencentLoginListener(this, this).onComplete(new JSONObject());
			else
				tencent.login(this, "all", new TencentLoginListener(this, this));
		} else {
			accessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
			if (accessToken.length() > 0) {
				weiboApi = new WeiboAPI(new AccountModel(accessToken));
				weiboApi.addWeibo(context, shareContent, "json", 0.0D, 0.0D, 0, 0, this, null, 4);
			} else {
				AuthHelper.register(this, Login.weiboAppId, Login.weiboAppSecret, new AuthCallback(this, getApplicationContext(), "addWeibo"));
				AuthHelper.auth(this, "");
			}
		}
	}

	/** QQ 授权未过期 */
	boolean isTencentLoggedIn() {
		return PreferenceManager.getDefaultSharedPreferences(this).getLong("tencent_expiresIn", 0) > System.currentTimeMillis();
	}

	/** 腾讯微博发表结果 */
	@Override
	public void onResult(Object result) {
		ModelResult mr = (ModelResult) result;
		if (mr != null && mr.isSuccess())
			Toast.makeText(this, "分享到腾讯微博成功", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
	}

	/** 退出登录：关掉 activity，清掉会话，回登录页 */
	void logout(Boolean logout, android.app.Activity activity, Context ctx) {
		runOnUiThread(new FinishAndLogoutRunnable(this, activity, logout));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 280) {
			return new AlertDialog.Builder(this).setTitle("退出登录").setMessage("确定退出当前账号？")
					.setPositiveButton("确定", new ReAuthDialogListener(this))
					.setNegativeButton("取消", new RemoveDialogListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		tencent.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 32973) {
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode, data);
		}
		// 腾讯微博网页授权返回后发表
		if (requestCode == 2 && resultCode == 2)
			share(2);
	}

	/** 精品推荐列表，在子线程调用 */
	final boolean loadBoutiqueApps() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkToast5(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.app.example/common/app/list");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("ostype", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null)
				params.add(new BasicNameValuePair("client_ver", clientVer));
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			JSONObject root;
			try {
				root = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new ParseErrorToast(this));
				return false;
			}
			String ret = root.getString("ret");
			if (ret.equals("0")) {
				JSONArray list = root.getJSONObject("data").getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject app = list.getJSONObject(i);
					HashMap item = new HashMap();
					item.put("appid", app.getString("appid"));
					item.put("title", app.getString("title"));
					item.put("icon", app.getString("icon"));
					appList.add(item);
					runOnUiThread(new AppAddRunnable(this, app.getString("title"), app.getString("appid")));
				}
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginExpiredRunnable(this));
			} else {
				runOnUiThread(new ErrorMessageRunnable3(this, root.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutRunnable2(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionRunnable(this, e));
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 首页查到新版本时显示提示
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		newVersionView.setVisibility(prefs.getBoolean("checkversion_show", false) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
