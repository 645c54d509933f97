/*
 * Runs the launch screen: onCreate sets up screen size, preferences and the App instance, then
 * schedules SplashScreenRouteTask after 1500 ms. startLoading first restores a guest uid from a
 * file on external storage when no uid or cookie store is saved. It then calls touristLogin, which
 * posts a signed guest-login form and copies the returned profile into Login and the default
 * preferences. touristLogin's boolean becomes message 52 (success) or 51 (failure) for
 * SplashScreenHandler. Error notices go through runOnUiThread, so the login path can run off the
 * main thread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.FileUtil2;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.Md5Util;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity  {
	/**
	 * Both are written in onCreate from the default display, in pixels, and stay at 0 until a
	 * SplashScreen has been created.
	 */
	public static int screenWidth;
	public static int screenHeight;
	SharedPreferences prefs;

	/**
	 * Filled by startLoading from the external-storage file; empty when the file is absent or
	 * storage is not mounted.
	 */
	private String touristUid = "";

	
	private String screenName = "SplashScreen";
	
	/**
	 * Receives what 52 after a successful guest login and what 51 otherwise, both sent from
	 * startLoading.
	 */
	private Handler handler = new SplashScreenHandler(this);
	
	/**
	 * 释放欢迎页使用过的资源
	 */
	private void releaseView(View view){
		// Clears each drawable callback before recursing into children, then detaches them, so the
		// splash views can be collected after onDestroy; any exception during the walk is ignored.
		if(view.getBackground() != null)
			view.getBackground().setCallback(null);
		try{
			if(view instanceof ViewGroup) {
				for(int i=0; i<((ViewGroup)view).getChildCount(); i++)
					releaseView(((ViewGroup)view).getChildAt(i));
				((ViewGroup)view).removeAllViews();
			}
		}catch(Exception e) { }
	}
	private App app;
	/**
	 * 游客登录
	 */
	@SuppressWarnings("unchecked")
	private Boolean touristLogin() {
		// Returns true only when ret is "0" or "111401"; every other path returns false. A
		// SocketException from the network check is only logged, and the request still goes ahead.
		try {
			if(!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new SplashScreenNoNetworkToast(SplashScreen.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		String strUrl1 = "http://api.appserver.example/user/guest";
		String strResulttourist = "";
		HttpPost post = new HttpPost(strUrl1);
		JSONObject jsonObject;
		// Both timeouts are 60 * 1000 = 60000 ms, so a stalled server can block this call for
		// about a minute.
		client.getParams().setIntParameter("http.socket.timeout", 60 * 1000);
		client.getParams().setIntParameter("http.connection.timeout", 60 * 1000);
		try {  
	            List <NameValuePair> nvps = new ArrayList <NameValuePair>();  
	            String client_ver;
	            // hash mirrors nvps so the signature covers the same fields. Hashtable rejects
	            // null values, which is why client_ver is checked first; a null device id would
	            // throw here and end in the generic catch with an error toast.
	            Hashtable<String, String> hash = new Hashtable<String, String>(); 	
	            client_ver = AppUtils.getVersionName(this);
	            if(client_ver != null){
	            	nvps.add(new BasicNameValuePair("client_ver", client_ver));
	            	hash.put("client_ver", client_ver);
	            }
	            nvps.add(new BasicNameValuePair("os_type", "android"));
	            hash.put("os_type", "android");
	            nvps.add(new BasicNameValuePair("imei", AppUtils.getDeviceId(this)));
	            hash.put("imei", AppUtils.getDeviceId(this));
	            nvps.add(new BasicNameValuePair("openudid", ""));
	            hash.put("openudid", "");
	            
	            nvps.add(new BasicNameValuePair("client_flag", "beauty"));
	            hash.put("client_flag", "beauty");
	            
	            // Sending the saved guest uid lets the server answer for the same guest instead of
	            // a new one; it is omitted when empty.
	            String uid = prefs.getString("tourist_uid", "");
	            if(uid != null && !"".equals(uid)){
	            	nvps.add(new BasicNameValuePair("uid", uid)); 
	            	hash.put("uid", uid);
	            }
	            String strsign = "";
				Map.Entry[] entries = AppUtils.sortEntries(hash);
				
				for (int i = 0; i < entries.length; i++){
					strsign = strsign + (entries[i].getKey() + "=" + entries[i].getValue() + "&");
				}
				// The key part is appended after the entries and is never added to nvps, so only
				// its MD5 leaves the device.
				String sigh = strsign +  "key="+app.numValue;
				String sign = Md5Util.md5(sigh);
	            nvps.add(new BasicNameValuePair("sign", sign));
	            post.setEntity(new UrlEncodedFormEntity(nvps,HTTP.UTF_8));  
			HttpResponse response = client.execute(post);
			// The cookie store is kept both in the static Login field and in saved storage, so
			// later requests can reuse the guest session.
			Login.cookieStore = client.getCookieStore();
			AppUtils.saveCookies(getApplicationContext(), client.getCookieStore());
			HttpEntity entity = response.getEntity();
			strResulttourist = EntityUtils.toString(entity);
			Log.v("tag", strResulttourist+"strResulttourist");
			// A body that is not JSON shows the network-jam notice and fails the login.
			try {
				jsonObject =new JSONObject(strResulttourist);
			} catch (JSONException e) {
				runOnUiThread(new SplashScreenNetworkJamNotice(this));
				return false;
			}
			String ret =jsonObject.getString("ret");
			 String strMsg = jsonObject.getString("msg");
			 
			String timestamp = jsonObject.getString("timestamp");
			// Each data field is read with getString or parsed, so a missing key or non-numeric
			// isphoto or bbbirthday throws into the generic catch. Setters already called stay
			// applied and the method returns false.
			if(ret.equalsIgnoreCase("0"))
			{
				String is_guest =jsonObject.getJSONObject("data").getString("is_guest");
				String orders=jsonObject.getJSONObject("data").getString("nickname")+"jsonObject.getJSONObject(55555555";
				Login.setNickname(getApplicationContext(), jsonObject.getJSONObject("data").getString("nickname"));
				Login.setIsPhoto(getApplicationContext(), Integer.parseInt(jsonObject.getJSONObject("data").getString("isphoto")));
				Login.setUid(getApplicationContext(), jsonObject.getJSONObject("data").getString("uid"));
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("tourist_binding", false);
				editor.putString("tourist_uid", jsonObject.getJSONObject("data").getString("uid"));
				editor.commit();
				
				// Only the "0" branch reports the promotion; the "111401" branch stores the same
				// data without it.
				Register.reportPromotion(this, SplashScreen.this, "", jsonObject.getJSONObject("data").getString("uid"), "tourist");
				Login.setSignature(getApplicationContext(), jsonObject.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), jsonObject.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), jsonObject.getJSONObject("data").getString("city"));
				Login.setBirthday(getApplicationContext(), Long.parseLong(jsonObject.getJSONObject("data").getString("bbbirthday")));
				Login.setFace(getApplicationContext(), jsonObject.getJSONObject("data").getString("face"));
				String is_taobao =jsonObject.getJSONObject("data").getString("bbtype");
				
				if(jsonObject.getJSONObject("data").has("taouid"))
				{
					Login.setTaobaoNickname(getApplicationContext(), jsonObject.getJSONObject("data").getString("taouid"));
				}
				else
				{
					Login.setTaobaoNickname(getApplicationContext(), "");
				}
				//gid
				if(jsonObject.getJSONObject("data").has("gid"))
				{
					Login.setGid(getApplicationContext(), jsonObject.getJSONObject("data").getString("gid"));
				}
				else
				{
					Login.setGid(getApplicationContext(), "");
				}
				// The server bbtype maps to the saved type: "2"→"1", "1"→"2", "3"→"0", "4"→"3",
				// "0"→"9". Any other value leaves the previous type unchanged.
				if(is_taobao.equals("2"))
				{
					Login.setType(getApplicationContext(),"1");
				}
				else if(is_taobao.equals("1"))
				{
					Login.setType(getApplicationContext(),"2");
				}
				else if(is_taobao.equals("3"))
				{
					 Login.setType(getApplicationContext(),"0");
				 }
				else if(is_taobao.equals("4"))
					{
						 Login.setType(getApplicationContext(),"3");
					 }
				 else if(is_taobao.equals("0"))
				 {
					 Login.setType(getApplicationContext(),"9");
				 }
				// Notifies receivers of "refresh_doing" only after the login data is saved.
				sendBroadcast(new Intent("refresh_doing"));
				return true;
			}
			else if(ret.equals("111401"))
			{
				// Same handling as the "0" branch, except that no promotion report is sent.
				String is_guest =jsonObject.getJSONObject("data").getString("is_guest");
				Login.setNickname(getApplicationContext(), jsonObject.getJSONObject("data").getString("nickname"));
				Login.setIsPhoto(getApplicationContext(), Integer.parseInt(jsonObject.getJSONObject("data").getString("isphoto")));
				Login.setUid(getApplicationContext(), jsonObject.getJSONObject("data").getString("uid"));
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("tourist_binding", false);
				editor.putString("tourist_uid", jsonObject.getJSONObject("data").getString("uid"));
				editor.commit();
				
				Login.setSignature(getApplicationContext(), jsonObject.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), jsonObject.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), jsonObject.getJSONObject("data").getString("city"));
				Login.setBirthday(getApplicationContext(), Long.parseLong(jsonObject.getJSONObject("data").getString("bbbirthday")));
				Login.setFace(getApplicationContext(), jsonObject.getJSONObject("data").getString("face"));
				String is_taobao =jsonObject.getJSONObject("data").getString("bbtype");
				
				if(jsonObject.getJSONObject("data").has("taouid"))
				{
					Login.setTaobaoNickname(getApplicationContext(), jsonObject.getJSONObject("data").getString("taouid"));
				}
				else
				{
					Login.setTaobaoNickname(getApplicationContext(), "");
				}
				//gid
				if(jsonObject.getJSONObject("data").has("gid"))
				{
					Login.setGid(getApplicationContext(), jsonObject.getJSONObject("data").getString("gid"));
				}
				else
				{
					Login.setGid(getApplicationContext(), "");
				}
				if(is_taobao.equals("2"))
				{
					Login.setType(getApplicationContext(),"1");
				}
				else if(is_taobao.equals("1"))
				{
					Login.setType(getApplicationContext(),"2");
				}
				else if(is_taobao.equals("3"))
				{
					 Login.setType(getApplicationContext(),"0");
				 }
				else if(is_taobao.equals("4"))
					{
						 Login.setType(getApplicationContext(),"3");
					 }
				 else if(is_taobao.equals("0"))
				 {
					 Login.setType(getApplicationContext(),"9");
				 }
				sendBroadcast(new Intent("refresh_doing"));
				return true;
			}
               else if(ret.equals("261101"))
               {
			    	   // The splash is finished here, but the method still returns false, so
			    	   // startLoading still sends message 51.
			    	   runOnUiThread(new SplashScreenNotLoggedInToast(this));
			    	   finish();
               }
			     else if(ret.equals("117102"))
			     {
			    	 // Each known error code gets its own toast; any other code shows the server's
			    	 // msg text.
			    	 runOnUiThread(new SplashScreenDeviceIdErrorToast(this));
			     }
			     else if(ret.equals("117103"))
			     {
			    	 runOnUiThread(new SplashScreenSystemErrorToast(this));
			     }
			     else
			     {
			    	 runOnUiThread(new SplashScreenMessageToast(this, strMsg));
			    	 
			     }
		} catch (ConnectTimeoutException e) {
			// A connect timeout shows its toast and falls through to return false.
			e.printStackTrace();
			runOnUiThread(new SplashScreenTimeoutToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new SplashScreenNetworkJamToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SplashScreenErrorToast(this, e));
		}
		return false;
	}
	public final void startLoading() {

		// Storage counts as usable only when its state is exactly MEDIA_MOUNTED.
		boolean isExternalStorageReadable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true: false;
		if(isExternalStorageReadable) {
			//本地取不到uid或cookie时读取sdcard里面的游客uid
			if(Login.getUid(this) == null || "".equals(Login.getUid(this)) || null == Login.getCookieStore(getApplicationContext()) || "".equals( Login.getCookieStore(getApplicationContext()))){
				// The uid read from bt_temp.txt is stored both as the Login uid and as
				// tourist_uid, so touristLogin then sends it as the uid field. An empty or null
				// result leaves both unchanged.
				FileUtil2 fu =new FileUtil2();
				touristUid = fu.readFile(Environment.getExternalStorageDirectory()+"/bt_temp.txt");
				String strstr = "strstr"+touristUid;
				if ((null !=touristUid) && (touristUid.length() > 0)) {
					String  mstr  = "mstr"+touristUid;
					Login.setUid(getApplicationContext(), touristUid);
					
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("tourist_uid", touristUid);
					editor.commit();
				}
			}
		}
		
		// touristLogin blocks on the network; its result is passed to the handler, not handled
		// inline.
		if( touristLogin() )
		{
			Message msg = Message.obtain();
			msg.what = 52;
			handler.sendMessage(msg);
		}
		else
		{
			Message msg = Message.obtain();
			msg.what = 51;
			handler.sendMessage(msg);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CrashHandler.className = screenName;
		setContentView(R.layout.splash_screen);
		//获取当前的宽度
		screenWidth =  getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight =  getWindow().getWindowManager().getDefaultDisplay().getHeight();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// prefs and app must be set before the route task runs, because touristLogin reads
		// tourist_uid from prefs and app.numValue for the signature.
		app = (App) this.getApplication(); 
		 
        com.igexin.b.a.a().a(getApplicationContext()); 
	    // The Handler is created on the main thread, so the route task runs there after 1500 ms.
	    new Handler().postDelayed(new SplashScreenRouteTask(this), 1500);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Views are released after super.onDestroy, while findViewById can still reach the root
		// view.
		releaseView(findViewById(R.id.main_splash_screen_rootview));
		System.gc();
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
