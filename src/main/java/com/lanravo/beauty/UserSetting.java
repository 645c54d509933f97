/*
 * Shows and edits the signed-in user's profile screen. onCreate wires the setting rows, the avatar
 * picker and the binding icons, then starts a background thread. loadUserInfo, uploadAvatar and
 * updateCity each make a blocking HTTP request with 60-second timeouts and the login cookie store,
 * and parse a JSON reply carrying ret and msg. They must run off the UI thread and hand results
 * back through runOnUiThread tasks or the UserInfoHandler2 handler. A new avatar goes from camera
 * or album, through cropping into one shared temp file, to onActivityResult, which previews the
 * file and starts an upload thread; edits to nickname, signature, city and constellation come back
 * through onActivityResult under their own request codes.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevex.weibo.service.Weibo;
import com.quatevex.weibo.util.TextUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;

import java.io.File;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户设置
 */
public class UserSetting extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private Button cancelButton;
	private RelativeLayout titleBar;
	ImageView avatarView;
	public String userId;
	private Button cameraButton;
	private Button albumButton;
	private RelativeLayout avatarLayout;
	private RelativeLayout nicknameLayout;
	private RelativeLayout constellLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout signatureLayout;
	TextView nicknameText;
	TextView constellText;
	TextView accountText;
	TextView emailText;
	TextView signatureText;
	/**
	 * Default shared preferences; loadUserInfo writes the trimmed nickname and face URL here.
	 */
	SharedPreferences preferences;
	LinearLayout progressLayout;
	/**
	 * Camera capture and crop both read and write this file; tempUri below points at the same
	 * path, built as a file URI string.
	 */
	private File tempFile;
	private Uri tempUri;
	/**
	 * Set from Login.getUid in onCreate and appended to the user detail query, so it must be
	 * assigned before any load starts.
	 */
	String uid = "";
	/**
	 * Receives a message with what = 0 after each successful profile load.
	 */
	private UserInfoHandler2 handler;
	/**
	 * Avatar source chooser; the avatar row shows it, and it is hidden again after a camera or
	 * album choice or on cancel.
	 */
	private LinearLayout pickerLayout;
	ImageView sinaIcon;
	ImageView tencentWeiboIcon;
	ImageView tencentIcon;
	public String userName;
	public long userTimestamp;
	/**
	 * Raw map filled by loadUserInfo with untrimmed server values; onClick reads nickname,
	 * signature and constell from it to prefill the edit screens.
	 */
	HashMap userInfo = new HashMap();
	Tencent tencentApi;
	IUiListener loginListener;
	/**
	 * Copied into CrashHandler.className in onCreate.
	 */
	private String logTag = "UserSetting";

	/**
	 * Fetches the profile for uid, stores nickname and face in preferences, fills userInfo and the
	 * static constellation field, then signals handler and calls refreshView. Every path returns
	 * false, so callers learn the outcome only through the UI tasks it posts.
	 */
	final Boolean loadUserInfo() {
		try{

			// A SocketException from the availability check is only printed, and the request still
			// goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new NoNetworkTask(this));
				return false;
			}
		}catch (SocketException e){
			e.printStackTrace();
		}

		String url = "http://api.app.example/user/detail?uid=" + uid;

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpGet httpget = new HttpGet(url);
		// Read and connect timeouts are both 60000 ms, so a stalled server can block the calling
		// thread for up to a minute per phase.
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			// Reuses the cookies saved at login, so the server sees this request as the signed-in
			// session.
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httpget);
			String response_str = EntityUtils.toString(response.getEntity());

			String log = "----" + response_str;

			JSONObject jsonObj;
			// A non-JSON body posts the busy-network task and returns early; the finally block
			// still shuts the client down.
			try {
				jsonObj = new JSONObject(response_str);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyTask2(this));
				return false;
			}

			// A missing ret or msg key throws JSONException, which the outer catch reports through
			// ErrorToastTask.
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");

			// ret "0" means success, "100001" sends the user back to Login, and any other code
			// shows the server's msg.
			if (ret.equalsIgnoreCase("0")) {
				JSONObject data = jsonObj.getJSONObject("data");
				JSONObject userInfoData = data.getJSONObject("userinfo");
				// 昵称
				String nickname = userInfoData.getString("nickname");
				// commit writes synchronously, which is acceptable here because the method already
				// runs off the UI thread.
				preferences
						.edit()
						.putString(
								"nickname",
								nickname.trim()).commit();

				// 是否是好友
				data.getInt("isfollow");

				// 头像
				String face = userInfoData.getString("face");
				preferences
						.edit()
						.putString(
								"face",
								face.trim()).commit();

				// 认证类型
				String authtype = userInfoData.getString("authtype");
				// 认证详情
				String authname = userInfoData.getString("authname");
				// 城市
				String city = userInfoData.getString("city");
				// 邮箱
				String email = userInfoData.getString("email");

				// 签名
				String signature = userInfoData.getString("signature");

				// 星座
				int constell = userInfoData.getInt("constell");
				// Maps the server's 1–12 code to a name, e.g. constell 3 becomes 双子座; any value
				// outside 1–12 leaves an empty string.
				String constellStr = "";
				if (constell == 1) {
					constellStr = "白羊座";
				} else if (constell == 2) {
					constellStr = "金牛座";
				} else if (constell == 3) {
					constellStr = "双子座";
				} else if (constell == 4) {
					constellStr = "巨蟹座";
				} else if (constell == 5) {
					constellStr = "狮子座";
				} else if (constell == 6) {
					constellStr = "处女座";
				} else if (constell == 7) {
					constellStr = "天秤座";
				} else if (constell == 8) {
					constellStr = "天蝎座";
				} else if (constell == 9) {
					constellStr = "射手座";
				} else if (constell == 10) {
					constellStr = "魔羯座";
				} else if (constell == 11) {
					constellStr = "水瓶座";
				} else if (constell == 12) {
					constellStr = "双鱼座";
				}

				// Unlike the preference values above, these are stored untrimmed.
				userInfo.put("nickname", nickname);
				userInfo.put("face", face);
				userInfo.put("email", email);
				userInfo.put("signature", signature);
				userInfo.put("city", city);
				userInfo.put("constell", constellStr);
				// Static, so the latest constellation name stays visible to other code after this
				// activity is gone.
				constellation = constellStr;

				// Message.obtain reuses a pooled message instead of allocating one.
				Message message = Message.obtain();
				message.what = 0;
				handler.sendMessage(message);

				// refreshView posts its work through runOnUiThread, so calling it from this
				// background thread is fine.
				refreshView();
			} else if (ret.equals("100001")) {
				// The toast is posted first, then this screen closes and Login opens.
				this.runOnUiThread(new NotLoggedInTask(this));

				this.finish();
				startActivity(new Intent(UserSetting.this, Login.class));

			} else {
				this.runOnUiThread(new ShowMessageTask2(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			// ConnectTimeoutException is an IOException, so it must be caught before the general
			// Exception handler to get its own timeout message.
			e.printStackTrace();
            this.runOnUiThread(new RequestTimeoutToastTask2(this));
		}
		catch (Exception e) {
			e.printStackTrace();
            this.runOnUiThread(new ErrorToastTask(this, e));
		} finally {
			// Each call creates its own client, so shutting down its connection manager here
			// releases every connection it opened.
			httpclient.getConnectionManager().shutdown();
		}
		return false;
	}

	/**
	 * Posts a multipart profile update that carries the avatar file, then on success copies the
	 * returned profile into Login's stored fields. Like loadUserInfo, it returns false on every
	 * path.
	 */
	final Boolean uploadAvatar(String filePath) {
		try{
			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new NoNetworkToastTask2(this));
				return false;
			}
		}catch (SocketException e){
			e.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		String requestURL = "http://api.app.example/user/member/update";

		HttpPost httpPost = new HttpPost(requestURL);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity entity = new MultipartEntity();

			// With a null path the picture part is left out, but the other form fields are still
			// posted.
			if (filePath != null) {
				FileBody bin = new FileBody(new File(filePath));
				entity.addPart("picture", bin);
			}

			StringBody postypeParam = new StringBody("2");
			entity.addPart("postype", postypeParam);

			StringBody is_hdheadParam = new StringBody("1");
			entity.addPart("is_hdhead", is_hdheadParam);

			StringBody osParam = new StringBody("android");
			entity.addPart("os", osParam);

			// The timestamp is the current time in milliseconds, sent as a decimal string.
			StringBody timestampParam = new StringBody(System
					.currentTimeMillis()
					+ "");
			entity.addPart("timestamp", timestampParam);

			StringBody client_flagParam = new StringBody("beauty");
			entity.addPart("client_flag", client_flagParam);

			// client_ver is sent only when the version name could be read.
			String client_ver = AppUtils.getVersionName(this);
			if (client_ver != null) {
				StringBody client_verParam = new StringBody(client_ver);
				entity.addPart("client_ver", client_verParam);
			}

			httpPost.setEntity(entity);

			// 让这次连接HttpClient接管cookie
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(httpPost);

			String response_str = EntityUtils.toString(response.getEntity());

			// Unlike loadUserInfo, a non-JSON body here falls to the general catch and shows
			// UploadErrorToastTask.
			JSONObject jsonObj = new JSONObject(response_str);
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				JSONObject jsonData = jsonObj.getJSONObject("data");
				// 返回ok

				int isphoto = jsonData.getInt("isphoto");
				Login.setIsPhoto(getApplicationContext(), isphoto);
				String nickname = jsonData.getString("nickname");
				Login.setNickname(getApplicationContext(), nickname);
				// This local uid is passed only to Login.setUid; the activity's uid field used by
				// loadUserInfo keeps its earlier value.
				String uid = jsonData.getString("uid");
				Login.setUid(getApplicationContext(), uid);

				String signature = jsonData.getString("signature");
				Login.setSignature(getApplicationContext(), signature);
				String province = jsonData.getString("province");
				Login.setProvince(getApplicationContext(), province);

				String city = jsonData.getString("city");
				Login.setCity(getApplicationContext(), city);

				long birthdayLong = jsonData.getLong("bbbirthday");
				Login.setBirthday(getApplicationContext(), birthdayLong);

				String face200 = jsonData.getString("face200");
				Login.setFace200(getApplicationContext(), face200);

				String face = jsonData.getString("face");
				Login.setFace(getApplicationContext(), face);

				String srcface = jsonData.getString("srcface");
				Login.setSrcFace(getApplicationContext(), srcface);

				String bbtype = jsonData.getString("bbtype");

				// 将服务器返回的 bbtype 转换为本地类型
				if (bbtype.equals("2")) {
					// Example: server bbtype "2" is stored as "1", "1" as "2", "3" as "0", "4" as
					// "3" and "0" as "9"; any other value leaves the stored type unchanged.
					Login.setType(getApplicationContext(), 1 + "");
				} else if (bbtype.equals("1")) {
					Login.setType(getApplicationContext(), 2 + "");
				} else if (bbtype.equals("3")) {
					Login.setType(getApplicationContext(), 0 + "");
				} else if (bbtype.equals("4")) {
					Login.setType(getApplicationContext(), 3 + "");
				} else if (bbtype.equals("0")) {
					Login.setType(getApplicationContext(), 9 + "");
				}

				runOnUiThread(new UpdateSuccessToastTask(this));
			} else if (ret.equals("100001")) {
				this.runOnUiThread(new LoginRequiredToastTask(this));

				this.finish();
				startActivity(new Intent(UserSetting.this, Login.class));

			} else {
                this.runOnUiThread(new ToastMessageTask(this, msg));

			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
            this.runOnUiThread(new RequestTimeoutToastTask22(this));

		} catch (Exception e) {
			e.printStackTrace();
            this.runOnUiThread(new UploadErrorToastTask(this, e));
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return false;
	}

	// 注册腾讯微博授权回调并发起授权
	static void authorizeTencentWeibo(UserSetting setting, long appId, String appSecret) {
		// The listener gets the application context, so it does not depend on this activity's
		// context outliving it.
		Context appContext = setting.getApplicationContext();
		// The callback is registered before auth starts, so the authorization result has a
		// receiver.
		AuthHelper.register(setting, appId, appSecret,
				new TencentAuthListener(setting, appContext));
		AuthHelper.auth(setting, "");
	}

	/**
	 * Posts the chosen city through the same update endpoint as uploadAvatar, stores the returned
	 * profile through Login, and returns false on every path.
	 */
	final Boolean updateCity(String city) {
		try{

			if (!AppUtils.isNetworkAvailable(this)) {
				this.runOnUiThread(new OfflineToastTask(this));
				return false;
			}
		}catch (SocketException e){
			e.printStackTrace();
		}

		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		String requestURL = "http://api.app.example/user/member/update";

		HttpPost httpPost = new HttpPost(requestURL);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpclient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity entity = new MultipartEntity();

			// Only the city part is encoded as UTF-8, so its Chinese text survives; the other
			// parts use StringBody's default charset and are plain ASCII.
			if (city != null && city.length() > 0) {
				StringBody cityParam = new StringBody(city, Charset
						.forName("UTF-8"));
				entity.addPart("city", cityParam);
			}

			StringBody postypeParam = new StringBody("2");
			entity.addPart("postype", postypeParam);

			StringBody osParam = new StringBody("android");
			entity.addPart("os", osParam);

			StringBody timestampParam = new StringBody(System
					.currentTimeMillis()
					+ "");
			entity.addPart("timestamp", timestampParam);

			StringBody client_flagParam = new StringBody("beauty");
			entity.addPart("client_flag", client_flagParam);

			String client_ver = AppUtils.getVersionName(this);
			if (client_ver != null) {
				StringBody client_verParam = new StringBody(client_ver);
				entity.addPart("client_ver", client_verParam);
			}

			httpPost.setEntity(entity);

			// 让这次连接HttpClient接管cookie
			httpclient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));

			HttpResponse response = httpclient.execute(httpPost);

			String response_str = EntityUtils.toString(response.getEntity());

			JSONObject jsonObj = new JSONObject(response_str);
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				JSONObject jsonData = jsonObj.getJSONObject("data");
				// 返回ok

				int isphoto = jsonData.getInt("isphoto");
				Login.setIsPhoto(getApplicationContext(), isphoto);
				String nickname = jsonData.getString("nickname");
				Login.setNickname(getApplicationContext(), nickname);
				String uid = jsonData.getString("uid");
				Login.setUid(getApplicationContext(), uid);

				String signature = jsonData.getString("signature");
				Login.setSignature(getApplicationContext(), signature);
				String province = jsonData.getString("province");
				Login.setProvince(getApplicationContext(), province);

				// The server's city is stored, but UpdateNicknameTask below receives the city that
				// was requested.
				String city_get = jsonData.getString("city");
				Login.setCity(getApplicationContext(), city_get);

				long birthdayLong = jsonData.getLong("bbbirthday");
				Login.setBirthday(getApplicationContext(), birthdayLong);

				String face200 = jsonData.getString("face200");
				Login.setFace200(getApplicationContext(), face200);

				String face = jsonData.getString("face");
				Login.setFace(getApplicationContext(), face);

				String srcface = jsonData.getString("srcface");
				Login.setSrcFace(getApplicationContext(), srcface);

				String bbtype = jsonData.getString("bbtype");

				// 将服务器返回的 bbtype 转换为本地类型
				if (bbtype.equals("2")) {
					Login.setType(getApplicationContext(), 1 + "");
				} else if (bbtype.equals("1")) {
					Login.setType(getApplicationContext(), 2 + "");
				} else if (bbtype.equals("3")) {
					Login.setType(getApplicationContext(), 0 + "");
				} else if (bbtype.equals("4")) {
					Login.setType(getApplicationContext(), 3 + "");
				} else if (bbtype.equals("0")) {
					Login.setType(getApplicationContext(), 9 + "");
				}
				this.runOnUiThread(new UpdateNicknameTask(this, city));
			} else if (ret.equals("100001")) {
                this.runOnUiThread(new LoginExpiredToastTask(this));
				this.finish();
				startActivity(new Intent(UserSetting.this, Login.class));
			} else {
                this.runOnUiThread(new MessageToastTask2(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
            this.runOnUiThread(new ToastTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
            this.runOnUiThread(new AvatarUploadErrorTask(this, e));
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return false;
	}

	/**
	 * Safe to call from any thread, because it only queues DelayedHideTask on the UI thread.
	 */
	final void refreshView() {
        this.runOnUiThread(new DelayedHideTask(this));
	}

	// QQ 会话有效且已取得 openId 时返回 true，否则提示
	static boolean checkTencentSession(UserSetting setting) {
		// tencentApi must already exist, which onCreate ensures; both a valid session and a
		// non-null openId are required.
		boolean ready;
		if (setting.tencentApi.isSessionValid()
				&& setting.tencentApi.getOpenId() != null) {
			ready = true;
		} else {
			ready = false;
		}
		// Toast.show needs a Looper thread, so this must be called from the UI thread.
		if (!ready) {
			Toast.makeText(setting, "login and get openId first, please!",
					Toast.LENGTH_SHORT).show();
		}
		return ready;
	}

	/**
	 * Set from the persisted token in onActivityResult's request-code-2 branch before UserAPI is
	 * built.
	 */
	String accessToken;
	String format = "json";
	/**
	 * Assigned to this activity in onCreate and passed to UserAPI.getUserInfo.
	 */
	Context context;
	HttpCallback userInfoCallback;
	UserAPI userApi;

	/**
	 * Forwards every result to the Tencent and Sina SDKs first, then handles this screen's own
	 * request codes: crop and avatar upload (191–193), edited fields (194–197) and the token
	 * exchange (193800).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);

		// tencentApi is created in onCreate, so this check only matters if a result arrives before
		// that point.
		if (tencentApi != null) {
			tencentApi.onActivityResult(requestCode, resultCode, imageReturnIntent);
		}
		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (requestCode == 32973) {
			// SinaAuthManager is initialised with this activity before the result is passed on;
			// the switch below has no case for this code, so nothing else runs for it.
			SinaAuthManager.init(this);
			SinaAuthManager.handleResult(requestCode, resultCode,
					imageReturnIntent);
		}

		switch (requestCode) {
		case 2:
			switch (resultCode) {

			// Only resultCode 2 is handled; other results for request 2 are ignored.
			case 2:
				accessToken = Util.getSharePersistent(getApplicationContext(),
						"ACCESS_TOKEN");
				String log = "accessToken" + accessToken;
				// With no stored token the user sees a prompt to authorize and the screen closes;
				// otherwise the user-info call answers through WeiboResultCallback.
				if (accessToken == null || "".equals(accessToken)) {
					Toast.makeText(UserSetting.this, "请先授权", Toast.LENGTH_SHORT)
							.show();
					finish();
				} else {
					AccountModel account = new AccountModel(accessToken);
					userApi = new UserAPI(account);
					userInfoCallback = new WeiboResultCallback(this);
					userApi.getUserInfo(context, format, userInfoCallback,
							null, 4);
				}

				break;

			}
			break;
		case 191:
			// A successful camera shot is cropped in place: the crop reads tempFile and writes
			// back to it, then returns with request code 193.
			if (resultCode == RESULT_OK) {
				Uri fullPhotoUri = Uri.fromFile(tempFile);
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(fullPhotoUri, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// Square 600 × 600 output, matching the 1:1 aspect set just above.
				intent.putExtra("outputX", 600);
				intent.putExtra("outputY", 600);
				intent.putExtra("scale", true);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fullPhotoUri);
				intent.putExtra("return-data", false);
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
						.toString());
				intent.putExtra("noFaceDetection", true);
				startActivityForResult(intent, 193);
			}
			break;
		case 192: {
			// Album result: the album crop already wrote to tempUri, so the same file is previewed
			// and uploaded here.
			if (resultCode == RESULT_OK) {

				try {
					progressLayout.setVisibility(View.VISIBLE);
					try {
						// If the file cannot be decoded, createFromPath returns null and the cast
						// or getBitmap throws; the catch skips only the preview and the upload
						// thread still starts.
						Bitmap bm = ((BitmapDrawable) Drawable
								.createFromPath(tempFile.getAbsolutePath()))
								.getBitmap();
						avatarView.setImageBitmap(AppUtils.scaleToWidth(bm, bm
								.getWidth()));
					} catch (Exception e) {
						e.printStackTrace();
					}

					new Thread(new RefreshAvatarTask(this)).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}

		case 193: {
			if (resultCode == RESULT_OK) {

				try {
					Bitmap bm = ((BitmapDrawable) Drawable
							.createFromPath(tempFile.getAbsolutePath()))
							.getBitmap();
					avatarView.setImageBitmap(AppUtils.scaleToWidth(bm, bm
							.getWidth()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Same preview-then-upload path as request 192, but it follows the camera crop and
				// runs UpdateAvatarTask.
				progressLayout.setVisibility(View.VISIBLE);
				new Thread(new UpdateAvatarTask(this)).start();
			}
			break;
		}
		case 194://修改昵称
			if (resultCode == RESULT_OK) {
				// Only the label changes; the userInfo map keeps its old value.
				String nickname = imageReturnIntent.getStringExtra("nickname");
				nicknameText.setText(nickname);
			}
			break;
		case 195://修改签名
			if (resultCode == RESULT_OK) {
				String signature = imageReturnIntent.getStringExtra("signature");
				signatureText.setText(signature);
			}
			break;
		case 196: //修改城市
			if (resultCode == RESULT_OK) {
				String city = imageReturnIntent.getStringExtra("select_city_name");
				// The literal 全部 means "all" and is rejected, along with null and empty names; a
				// valid city starts a SetPathTask thread with the overlay shown.
				if (!"全部".equals(city) && city != null && !"".equals(city)
						&& city.length() > 0) {

					progressLayout.setVisibility(View.VISIBLE);
					new Thread(new SetPathTask(this, city)).start();
				}
			}
			break;
		case 197: //修改星座
			if (resultCode == RESULT_OK) {
				constellText.setText(imageReturnIntent.getStringExtra("constell"));
				// The static constellation field is updated here as well as the label, so it
				// matches what loadUserInfo would have set.
				constellation = imageReturnIntent.getStringExtra("constell");
			}
			break;
		case 193800:
			// Handled only for RESULT_FIRST_USER, exchanging the verifier together with
			// requestToken and requestTokenSecret for an access token.
			if (resultCode == RESULT_FIRST_USER) {
				String oauthVerifier = imageReturnIntent.getExtras()
						.getString("verifier");

				if (!TextUtil.isEmpty(oauthVerifier)) {

					Weibo newWeibo = new Weibo();
					SharedPreferences sp = getSharedPreferences("AccessToken", 0);

					Map m = newWeibo.getAccessToken(requestToken,
							requestTokenSecret, oauthVerifier);
					String token = (String) m.get("oauth_token");
					String token_secret = (String) m.get("oauth_token_secret");
					// The token pair is saved only when a token came back, but the bound icon is
					// shown either way.
					if (!TextUtil.isEmpty(token)) {
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("accessToken", token);
						editor.putString("accessTokenSecret", token_secret);
						editor.commit();
					}
					tencentWeiboIcon.setBackgroundResource(R.drawable.share_binding_wechat);
				}

			}
			break;

		}

	}

	/**
	 * Finds and wires all views, builds the temp avatar paths, starts the background thread, and
	 * picks each binding icon from its stored token or expiry.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		// Tells CrashHandler which screen was active through the static field.
		CrashHandler.className = logTag;
		setContentView(R.layout.user_setting);

		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// 顶部返回键
		backButton = (Button) this.findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		titleBar = (RelativeLayout) this.findViewById(R.id.top);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg_top, titleBar);
		// 头像
		avatarView = (ImageView) this.findViewById(R.id.avatar);
		// 账号
		accountText = (TextView) this.findViewById(R.id.account);
		// 昵称
		nicknameText = (TextView) this.findViewById(R.id.nickname);
		// 星座
		constellText = (TextView) this.findViewById(R.id.constell);
		// 邮箱
		emailText = (TextView) this.findViewById(R.id.email);
		// 个性签名
		signatureText = (TextView) this.findViewById(R.id.signature);

		// 头像设置布局
		avatarLayout = (RelativeLayout) this.findViewById(R.id.avatar_layout);
		// 昵称设置布局
		nicknameLayout = (RelativeLayout) this
				.findViewById(R.id.nickname_layout);
		// 星座设置布局
		constellLayout = (RelativeLayout) this
				.findViewById(R.id.constell_layout);
		// 城市设置布局
		cityLayout = (RelativeLayout) this.findViewById(R.id.city_layout);
		// 个性签名设置布局
		signatureLayout = (RelativeLayout) this
				.findViewById(R.id.signature_layout);

		avatarLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		constellLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);

		progressLayout = (LinearLayout) this
				.findViewById(R.id.progress_dialog_relative);
		// The progress overlay starts visible, and ConsumeTouchListener is attached to it.
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.setOnTouchListener(new ConsumeTouchListener(this));
		albumButton = (Button) this.findViewById(R.id.album);
		cameraButton = (Button) this.findViewById(R.id.camera);
		pickerLayout = (LinearLayout) this
				.findViewById(R.id.dialog_picker_layout);
		albumButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		cancelButton = (Button) this.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);

		tencentIcon = (ImageView) this.findViewById(R.id.tencent_icon);
		sinaIcon = (ImageView) this.findViewById(R.id.sina_bind_icon);
		tencentWeiboIcon = (ImageView) this.findViewById(R.id.tencent_bind_icon);

		// uid and handler are assigned before the thread below starts, because loadUserInfo reads
		// uid for its query and posts to handler.
		uid = Login.getUid(this);
		handler = new UserInfoHandler2(this);

		// Both names point at beauty/beauty_temp.jpg under getStoragePath(); the camera uses the
		// File and the album crop uses the URI.
		tempFile = new File(getStoragePath()
				+ "/beauty/beauty_temp.jpg");
		tempUri = Uri.parse("file:///" + getStoragePath()
				+ "/beauty/beauty_temp.jpg");

		new Thread(new ReloadSettingTask(this)).start();

		tencentApi = Tencent.createInstance(Login.tencentAppId, getApplicationContext());
		loginListener = new OpenIdAuthCallback(this, this);

		String sinaToken = PreferenceHelper
				.getInstance(this).getString(
						"SINA_ACCESS_TOKEN", "");

		// A stored Sina token shows the bound icon with no click handler; otherwise the unbound
		// icon gets SinaBindClickListener.
		if (!TextUtil.isEmpty(sinaToken)) {
			sinaIcon.setBackgroundResource(R.drawable.share_binding_sina);
		} else {
			sinaIcon.setBackgroundResource(R.drawable.un_share_binding_sina);
			sinaIcon.setOnClickListener(new SinaBindClickListener(this));
		}

		// accessToken初始化
		String accessToken = Util.getSharePersistent(
				getApplicationContext(), "ACCESS_TOKEN");
		// The same rule applies to the Tencent Weibo token kept through Util.getSharePersistent;
		// this local accessToken hides the field of the same name.
		if (!TextUtil.isEmpty(accessToken)) {
			tencentWeiboIcon.setBackgroundResource(R.drawable.share_binding_wechat);
		} else {
			tencentWeiboIcon.setBackgroundResource(R.drawable.un_share_binding_wechat);
			tencentWeiboIcon.setOnClickListener(new BindClickListener(this));
		}

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		long time = sharedPreferences.getLong("tencent_expiresIn", 0);
		long currentTime=System.currentTimeMillis();
		// tencent_expiresIn holds an absolute time in ms. For example, now + 90000 gives 90 s and
		// counts as bound; the default 0 gives a negative value and counts as unbound. Because of
		// integer division, less than 1000 ms left gives 0 and also counts as unbound.
		long expires_in=(time-currentTime)/1000;
		String log="expires_in"+expires_in;
		if (expires_in > 0) {
			tencentIcon.setBackgroundResource(R.drawable.share_binding_qq);
		} else {
			tencentIcon.setBackgroundResource(R.drawable.un_share_binding_qq);
			tencentIcon.setOnClickListener(new LoginClickListener(this));
		}
	}

	/**
	 * Shared across instances; written by loadUserInfo and by the constellation edit result.
	 */
	public static String constellation = "";



	/**
	 * Dispatches by view identity; each edit row starts its screen with the request code that
	 * onActivityResult handles.
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == albumButton) {
			// Asks the picker to crop to 600 × 600 and write into tempUri instead of returning
			// data, so the result for request 192 is read from the temp file.
			Intent intent = new Intent("android.intent.action.GET_CONTENT",
					null);
			intent.setType("image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 600);
			intent.putExtra("outputY", 600);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
					.toString());
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, 192);
			// The chooser is hidden right after the launch, so it is gone when the user returns.
			pickerLayout.setVisibility(View.GONE);
		} else if (v == cameraButton) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
			startActivityForResult(intent, 191);
			pickerLayout.setVisibility(View.GONE);
		} else if (v == avatarLayout) {
			pickerLayout.setVisibility(View.VISIBLE);
		} else if (v == cancelButton) {
			pickerLayout.setVisibility(View.GONE);
		} else if (v == nicknameLayout) {
			Intent intent = new Intent();
			intent.setClass(this, UpdateNickname.class);
			// userInfo entries exist only after a successful loadUserInfo; before that, get
			// returns null and toString throws a NullPointerException.
			intent.putExtra("nickname", userInfo.get("nickname").toString());
			startActivityForResult(intent, 194);
		}else if (v == signatureLayout) {
			Intent intent = new Intent();
			intent.putExtra("signature", userInfo.get("signature").toString());
			intent.setClass(this, UpdateSignature.class);
			startActivityForResult(intent, 195);
		}else if (v == cityLayout) {
			// Unlike the other edit screens, the city picker gets no current value.
			Intent intent = new Intent();
			intent.setClass(this, SelectCity.class);
			startActivityForResult(intent, 196);
		}else if (v == constellLayout) {
			Intent intent = new Intent();
			intent.putExtra("constell", userInfo.get("constell").toString());
			intent.setClass(this, UpdateConstell.class);
			startActivityForResult(intent, 197);
		}
	}

	/**
	 * Passed with the verifier in the request-193800 token exchange.
	 */
	private String requestToken;

	private String requestTokenSecret;

	/**
	 * Pairs with MobclickAgent.onResume below so the analytics library can track time on this
	 * screen.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
