/*
 * Shows details of one app whose id arrives in the "appid" intent extra. onCreate binds the views
 * and starts a worker thread. loadDetails posts the request and parses the JSON reply into plain
 * fields and picList, then signals DetailsHandler with a message. Failures are reported by toasts
 * posted to the UI thread. onResume and onPause pair analytics and crash-handler bookkeeping, and
 * onDestroy strips the view tree and clears the session cache.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.AppUtils;

import java.net.SocketException;
import java.text.DecimalFormat;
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

public class JingPingTuiJianDetails extends Activity implements View.OnClickListener{
	private Button  backButton;
	LinearLayout contentLayout;
	private String tag="JingPingTuiJianDetails";
	private String appId;
	private DetailsHandler detailHandler;
	String iconUrl ;
	String description;
	String appName;
	String downloadUrl;
	String fileSize;
	String version;
	ArrayList itemList=new ArrayList();
	TextView nameView;
	TextView sizeView;
	TextView versionView;
	TextView descriptionView;
	ImageView iconView;
	Button downloadButton;
	ArrayList picList=new ArrayList();
	Gallery picGallery;
	TextView titleView;
	private RelativeLayout rootLayout ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LoadingActivity assigns this same static field, so onResume sets it again when this
		// screen comes back to the front.
		CrashHandler.className=tag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jingpintuijian_details);
		titleView=(TextView)findViewById(R.id.jingpingtuijian_details_top_title_textView);
		appId=this.getIntent().getStringExtra("appid");
		picGallery=(Gallery)findViewById(R.id.details_gallery);
		downloadButton=(Button)findViewById(R.id.download_app_button);

		detailHandler=new DetailsHandler(this);
		backButton=(Button)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		nameView=(TextView)findViewById(R.id.details_app_name_view);
		sizeView=(TextView)findViewById(R.id.details_app_size_view);
		versionView=(TextView)findViewById(R.id.details_app_version_view);
		descriptionView=(TextView)findViewById(R.id.details_app_description_view);
		iconView=(ImageView)findViewById(R.id.details_app_icon_imageview);
		contentLayout=(LinearLayout)findViewById(R.id.details__content_layout);
		contentLayout.setVisibility(View.VISIBLE);
		contentLayout.setOnTouchListener(new ConsumeTouchListener2(this));
		rootLayout=(RelativeLayout)findViewById(R.id.rootlayout);
		AppUtils.setBackgroundImage(this, R.drawable.jpegtuijian_top_bg, rootLayout);
		// Starts the background load; nothing in onCreate waits for it.
		new Thread(new DetailsLoadTask(this)).start();

	}
	/**
	 * Touches no view directly: every UI effect goes through runOnUiThread or detailHandler, so it
	 * can run on a worker thread. Returns false on every path, so success shows only as the
	 * handler message. A SocketException from the network check is just logged, and the request
	 * still goes ahead.
	 */
	final Boolean loadDetails()
	{
		try {
			if(!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new NetworkErrorToast(this)); 
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://api.zm.lmbang.com/common/app/detail");
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,60000);  
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT,60000); 
		try {
			// Fields are form-encoded as UTF-8. client_ver is left out when the version name is
			// null, and timestamp is the current time in milliseconds.
			List params = new ArrayList();
			params.add(new BasicNameValuePair("appid", appId));
			params.add(new BasicNameValuePair("ostype", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag", "beauty"));
			String clientVer=AppUtils.getVersionName(JingPingTuiJianDetails.this);
			if(clientVer!=null){
				params.add(new BasicNameValuePair("client_ver", clientVer));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// Reuses the cookie store kept by Login, so the request carries its cookies.
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);
			String jsonString=EntityUtils.toString(response.getEntity());
			JSONObject root;
			// Only a body that is not JSON at all maps to the busy toast. Missing keys such as ret
			// or data throw later and reach the generic catch.
			try {
				root = new JSONObject(jsonString);
			} catch (JSONException e1) {
				runOnUiThread(new NetworkBusyToast4(this)); 
				return false;
			} 
			String ret=root.getString("ret");
			String msg=root.getString("msg");
			if(ret.equalsIgnoreCase("0"))
			{
				iconUrl=root.getJSONObject("data").getString("icon");
				description=root.getJSONObject("data").getString("description");
				appName=root.getJSONObject("data").getString("name");
				downloadUrl=root.getJSONObject("data").getString("downurl");
				// size is divided by 1024 and formatted to two decimals plus "M"; for example,
				// 2560 becomes "2.50M".
				int size=root.getJSONObject("data").getInt("size");
				float size2=size/1024.0f;
				DecimalFormat df = new DecimalFormat("0.00");

				fileSize=df.format(size2)+"M";
				version=root.getJSONObject("data").getString("version");
				// Pictures are read only when pics exists and its string form is non-empty. Each
				// entry becomes a map of pic, height and width, appended to picList.
				if(root.getJSONObject("data").has("pics")&& root.getJSONObject("data").getString("pics").length()>0)
				{
					JSONArray picArray=root.getJSONObject("data").getJSONArray("pics");
					for(int j=0;j<picArray.length();j++)
					{
						HashMap itemMap=new HashMap();
						JSONObject picobj=picArray.getJSONObject(j);
						itemMap.put("pic", picobj.getString("pic"));
						itemMap.put("height", picobj.getInt("height"));
						itemMap.put("width", picobj.getInt("width"));
						picList.add(itemMap);
					}
				}
				// Sent only on success, after every field and picList have been filled.
				Message msgMessage=detailHandler.obtainMessage();
				msgMessage.sendToTarget();
			}else if(ret.equals("100001"))
			{
				runOnUiThread(new LoginRequiredToast2(this));
				finish();
				Intent intent2=new Intent(this,Login.class);
				startActivity(intent2);
			}
			else
			{
				runOnUiThread(new DetailsMessageToast(this,msg));
			}
		} catch (ConnectTimeoutException eio)
		{
			eio.printStackTrace();
			runOnUiThread(new TimeoutToast(this)); 
		}catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new DetailsErrorToast(this,e)); 
		}
		return false;
	}
	/**
	 * Walks the tree depth-first, detaching each background drawable's callback, then empties
	 * every ViewGroup after its children are done. Exceptions inside the walk are swallowed.
	 */
	private void recycleView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
		if(view instanceof ViewGroup) 
		{
			for(int i=0;i<((ViewGroup)view).getChildCount();i++) 
			recycleView(((ViewGroup)view).getChildAt(i)); 
			((ViewGroup)view).removeAllViews(); 
		}
		} catch (Exception e) {
		}

	}

	// Posts the details update to the UI thread
	void postDetailsUpdate() {
		runOnUiThread(new DelayedHideTask4(this));
	}

	// 隐藏加载中的遮罩
	static void hideLoading(JingPingTuiJianDetails details) {
		details.postDetailsUpdate();
	}


	@Override
	public void onClick(View v) {
		if(v==backButton)
		{
			finish();
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The session cache belongs to MainTab's static helper and is cleared only when that
		// helper exists; onDestroy repeats this.
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className=tag;
		com.a.a.a.a(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		com.a.a.a.b(this);
	}
	/** Called when the activity is about to be destroyed. */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Recycling runs after super.onDestroy and is followed by an explicit garbage-collection
		// request.
		recycleView(findViewById(R.id.jingpingtuijian_details_rootlayout));
		System.gc();
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
	}
}
