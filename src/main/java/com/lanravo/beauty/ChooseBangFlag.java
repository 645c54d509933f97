/*
 * Lets the user pick one group from a grid and returns its id to the calling activity. onCreate
 * fills bangList from the "bang_list" intent extra, then from the last successful server reply
 * cached in shared preferences. Only when both are empty does it show the loading overlay and
 * start ChooseFlagLoadThread. loadBangs performs the blocking POST, caches the raw reply under
 * "bang_flag" on success and rebuilds bangList from it. The confirm button sends back the selected
 * entry under "bid" with RESULT_OK.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanravo.adapter.ChooseBangAdapter;
import com.lanravo.model.AuthToken;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HttpClientFactory;

public class ChooseBangFlag extends BaseActivity {

	private Button backButton;
	private Button confirmButton;
	GridView gridView;
	LinearLayout loadingLayout;
	private RelativeLayout headerLayout;
	/**
	 * Backing list handed to ChooseBangAdapter; holds AuthToken entries built from bid, title and
	 * bpic.
	 */
	ArrayList bangList = new ArrayList();
	ChooseBangAdapter adapter;
	private SharedPreferences prefs;
	Handler handler = new ChooseFlagHandler(this);

	final void refreshUi() {

		runOnUiThread(new HideHintTask(this));

	}

	/**
	 * Fetches the group list and returns true only for ret "0", after bangList has been rebuilt.
	 * Failure paths post a message task and call refreshUi before returning false, except ret
	 * 100001, which returns false silently.
	 */
	public final Boolean loadBangs() {
		try {
			if (!AppUtils.isNetworkAvailable(ChooseBangFlag.this)) {
				runOnUiThread(new ActivityNoNetworkToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost request;
		request = new HttpPost("http://api.app-server.example/bang/my/new");
		// Login's cookie store is used when it exists; otherwise the locally stored one is sent.
		if (Login.getCookieStore(this) != null
				&& !"".equals(Login.getCookieStore(this))) {
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		} else {
			client.setCookieStore(AppUtils.getLocalCookieStore(getApplicationContext()));
		}
		// 60-second read and connect timeouts.
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);

		try {
			HttpResponse response = null;
			// The list is emptied before the request, so a failed fetch leaves it empty rather
			// than stale.
			if (bangList != null && bangList.size() > 0)
				bangList.clear();

			List nvps = new ArrayList();

			nvps.add(new BasicNameValuePair("channel", "aBaidu"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null)
				nvps.add(new BasicNameValuePair("client_ver", clientVer));
			request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			response = client.execute(request);

			String result = EntityUtils.toString(response.getEntity());
			JSONObject obj = null;
			try {
				obj = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new ActivityNetworkBusyToast(this));
				refreshUi();
				return false;
			}
			String error = obj.getString("ret");
			String msg = obj.getString("msg");
			if (error.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = prefs.edit();
				// The raw reply is kept so a later onCreate can rebuild the list without a
				// request.
				editor.putString("bang_flag", result);
				editor.commit();
				try {
					int nums = obj.getJSONObject("data").getInt("row_count");
					JSONArray arr = obj.getJSONObject("data").getJSONArray(
							"bang_list");
					// A malformed entry stops parsing silently; entries read before it stay in
					// bangList and true is still returned.
					for (int i = 0; i < arr.length(); i++) {
						JSONObject temp = arr.getJSONObject(i);
						String bid = temp.getString("bid");
						String title = temp.getString("title");
						String bpic = temp.getString("bpic");

						AuthToken token = new AuthToken(bid, title, bpic);
						bangList.add(token);
					}
				} catch (Exception e) {

				}
				// Returns directly, skipping the refreshUi call at the end.
				return true;
			} else if (error.equals("100001")) {
				return false;
			} else if (error.equals("261101")) {
				// 261101 is handled as not logged in: a notice, then this screen closes.
				runOnUiThread(new ChooseBangNotLoggedIn(this));
				finish();
				refreshUi();
				return false;
			} else if (error.equals("261701")) {
				runOnUiThread(new ChooseBangMissingDiaryId(this));
			} else {
				runOnUiThread(new ActivityMessageToast(this, msg));
			}

		} catch (ConnectTimeoutException te) {
			te.printStackTrace();
			runOnUiThread(new ActivityTimeoutToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new ActivityNetworkBusyToast(this));
			refreshUi();
			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new ActivityErrorToast(e, this));
		}
		refreshUi();
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_flag);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		headerLayout = (RelativeLayout) findViewById(R.id.top_bar);
		AppUtils.setBackgroundImage(this,
				R.drawable.top_bar_bg72_2, headerLayout);
		backButton = (Button) findViewById(R.id.top_back);
		confirmButton = (Button) findViewById(R.id.top_right);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.choose_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		Bundle bundle = this.getIntent().getExtras();
		// The starting intent must carry an extras bundle with a "bang_list" array, and each
		// element is cast to AuthToken.
		Object[] bangArr = (Object[]) bundle
				.getSerializable("bang_list");
		for (int i = 0; i < bangArr.length; i++) {
			bangList.add((AuthToken) bangArr[i]);
		}
		// Fallback: rebuild from the cached "bang_flag" JSON, used only if its ret is "0"; a parse
		// error keeps the entries read so far.
		if (bangList.size() <= 0) {
			bangList.clear();
			String jsonString = prefs.getString("bang_flag", "");
			if (jsonString.length() > 0) {
				try {
					JSONObject obj = new JSONObject(jsonString);
					String ret = obj.getString("ret");
					if (ret.equalsIgnoreCase("0")) {

						JSONArray arr = obj.getJSONObject("data").getJSONArray(
								"bang_list");
						for (int i = 0; i < arr.length(); i++) {
							JSONObject temp = arr.getJSONObject(i);
							String bid = temp.getString("bid");
							String title = temp.getString("title");
							String bpic = temp.getString("bpic");
							AuthToken token = new AuthToken(bid, title, bpic);
							bangList.add(token);
						}
					}
				} catch (Exception e) {
				}
			}

		}
		// Still empty, so show the overlay and fetch from the server in the background.
		if (bangList.size() <= 0) {
			loadingLayout.setVisibility(View.VISIBLE);
			Thread loadBangThread = new ChooseFlagLoadThread(this);
			loadBangThread.start();
		}
		// The adapter is created over the same bangList that a later fetch clears and refills.
		adapter = new ChooseBangAdapter(bangList, this, this);
		gridView.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		} else if (v == confirmButton) {
			// -1 from the adapter means nothing is selected, so a toast asks for a choice.
			if (adapter.getSelectedPosition() == -1) {
				Toast.makeText(ChooseBangFlag.this, "请选择话题小组",
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				AuthToken token = (AuthToken) bangList.get(adapter
						.getSelectedPosition());
				// The chosen entry's getToken() value is returned under "bid".
				intent.putExtra("bid", token.getToken());
				setResult(RESULT_OK, intent);
				finish();
			}
		}

	}
}
