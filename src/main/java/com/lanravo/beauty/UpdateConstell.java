/*
 * Lets the user pick a zodiac sign from a grid, posts it as a profile update, and stores the
 * returned profile through Login. The three parallel arrays feed ConstellationAdapter, so index i
 * of the names, dates and icons describes the same sign. updateConstell makes a blocking multipart
 * POST and reports outcomes with runOnUiThread, so it must run off the main thread. onRequestDone
 * posts the follow-up UI step.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.ConstellationAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;

import java.net.SocketException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UpdateConstell extends BaseActivity implements View.OnClickListener{
	/**
	 * Twelve entries each; all three arrays must keep the same length and order.
	 */
	String []constellNames = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔蝎座", "水瓶座", "双鱼座"};
	private String []constellDates = {"3.21-4.19", "4.20-5.20", "5.21-6.20", "6.21-7.22", "7.23-8.22", "8.23-9.22", "9.23-10.22", "10.23-11.21", "11.22-12.21", "12.22-1.20", "1.21-2.19", "2.20-3.20"};
	private int []constellIcons = {R.drawable.aries, R.drawable.taurus, R.drawable.gemini, R.drawable.cancer, R.drawable.leo, R.drawable.virgo, R.drawable.libra, R.drawable.scorpio, R.drawable.sagittarius, R.drawable.capricorn, R.drawable.aquarius, R.drawable.pisces};
	private GridView gridView;
	private ConstellationAdapter constellAdapter;
	
	private String tag = "UpdateConstell";
	
	private Button backButton;

	private RelativeLayout titleBar;
	LinearLayout rootLayout;

	/**
	 * Returns false on every path, and outcomes reach the UI only through posted runnables. A
	 * SocketException from the network check is logged and the request proceeds.
	 */
	final Boolean updateConstell(String constell) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ConstellNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.service.example/user/member/update");

		HttpParams httpParameters = httpclient.getParams();
		httpParameters.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		httpParameters.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity reqEntity = new MultipartEntity();
				
			// constell is sent only when non-empty; null or "" posts the update without that part.
			if (constell != null && constell.length() > 0) {
				// Only this part gets an explicit UTF-8 charset, since the sign names are
				// non-ASCII; the other parts carry ASCII text.
				reqEntity.addPart("constell", new StringBody(constell, Charset.forName("UTF-8")));
			}
			reqEntity.addPart("postype", new StringBody("2"));
			reqEntity.addPart("is_hdhead", new StringBody("1"));
			reqEntity.addPart("os", new StringBody("android"));
			reqEntity.addPart("timestamp", new StringBody(System.currentTimeMillis() + ""));
			
			String fromWhere = "beauty";
			reqEntity.addPart("client_flag", new StringBody(fromWhere));
			
			String version = AppUtils.getVersionName(this);
			// client_ver is omitted when the version name can't be read.
			if (version != null) {
				reqEntity.addPart("client_ver", new StringBody(version));
			}
			
			httppost.setEntity(reqEntity);
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpEntity entity = httpclient.execute(httppost).getEntity();
			String s = EntityUtils.toString(entity);
			// A malformed body throws JSONException here, which falls to the generic Exception
			// handler below.
			JSONObject result = new JSONObject(s);
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				// The setters run in sequence, so a field missing further down throws after the
				// earlier values are already saved.
				Login.setIsPhoto(getApplicationContext(), result.getJSONObject("data").getInt("isphoto"));
				Login.setNickname(getApplicationContext(), result.getJSONObject("data").getString("nickname"));
				Login.setUid(getApplicationContext(), result.getJSONObject("data").getString("uid"));
				Login.setSignature(getApplicationContext(), result.getJSONObject("data").getString("signature"));
				Login.setProvince(getApplicationContext(), result.getJSONObject("data").getString("province"));
				Login.setCity(getApplicationContext(), result.getJSONObject("data").getString("city"));
				Login.setBirthday(getApplicationContext(), result.getJSONObject("data").getLong("bbbirthday"));
				Login.setFace200(getApplicationContext(), result.getJSONObject("data").getString("face200"));
				Login.setFace(getApplicationContext(), result.getJSONObject("data").getString("face"));
				Login.setSrcFace(getApplicationContext(), result.getJSONObject("data").getString("srcface"));
				
				// bbtype is remapped before saving: 2→1, 1→2, 3→0, 4→3, 0→9; any other value
				// leaves the stored type unchanged.
				String constellType = result.getJSONObject("data").getString("bbtype");
				if (constellType.equals("2")) {
					Login.setType(getApplicationContext(), "1");
				} else if (constellType.equals("1")) {
					Login.setType(getApplicationContext(), "2");
				} else if (constellType.equals("3")) {
					Login.setType(getApplicationContext(), "0");
				} else if (constellType.equals("4")) {
					Login.setType(getApplicationContext(), "3");
				} else if (constellType.equals("0")) {
					Login.setType(getApplicationContext(),"9");
				}
				runOnUiThread(new ConstellUpdateSuccess(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new ConstellLoginRequired(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else{
				runOnUiThread(new ConstellErrorMessage(this, msg));
    		}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ConstellTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ConstellUploadError(this, e));
		} finally {
			// Runs on every path, so each call shuts its client down and none is reused.
			httpclient.getConnectionManager().shutdown();
		}
		return false;
	}

	/**
	 * Static, so code holding only the activity reference can queue ConstellDismissDelayed on the
	 * UI thread from any thread.
	 */
	static void onRequestDone(UpdateConstell activity) {
		activity.runOnUiThread(new ConstellDismissDelayed(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		setContentView(R.layout.constell);
		
		gridView = (GridView) findViewById(R.id.constellGrid);
		constellAdapter = new ConstellationAdapter(constellDates, constellNames, constellIcons, this, this);
		gridView.setAdapter(constellAdapter);
		
		titleBar = (RelativeLayout) findViewById(R.id.control);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg, titleBar);
		
		backButton = (Button) findViewById(R.id.button1);
		rootLayout = (LinearLayout) findViewById(R.id.loading);
		
		rootLayout.setOnTouchListener(new ConstellTouchBlocker(this));
		backButton.setOnClickListener(this);
		
		// Grid taps go to ConstellItemClickListener rather than onClick, which handles only the
		// back button.
		gridView.setOnItemClickListener(new ConstellItemClickListener(this));
	}

	String selectedConstell = "";
	
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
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
