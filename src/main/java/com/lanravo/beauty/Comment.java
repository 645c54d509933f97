/*
 * Lists the comments the signed-in user has posted, fetched with a GET request 25 per page, with
 * pull-to-refresh and appending of later pages. loadComments does the blocking fetch on a worker
 * thread, parses each entry into a ShareContent, and then signals the UI in two ways: through
 * runOnUiThread Runnables and through a message to CommentHandler. The field page holds the last
 * page loaded successfully, and the next request is derived from it.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.adapter.CommentAdapter;
import com.lanravo.model.ShareContent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListView;

import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comment extends BaseActivity {
	private CommentHandler handler;
	PullToRefreshListView listView;
	/**
	 * Filled from Login.getUid in onCreate and placed as-is into the request URL.
	 */
	private String uid = "";
	/**
	 * Last page loaded successfully. It is advanced only when the server answers ret "0".
	 */
	private int page = 1;
	ArrayList comments = new ArrayList();
	boolean loading = false;
	LinearLayout loadingLayout;
	RelativeLayout emptyLayout;
	CommentAdapter adapter; 
	View footerView;
	private TextView titleView;
	/**
	 * Set from the server's data_count, not from comments.size().
	 */
	int commentCount;
	/**
	 * 18 dp converted to pixels for this device in onCreate.
	 */
	int pixelSize; 
	private Html.ImageGetter imageGetter = new CommentImageGetter(this);

	/**
	 * Blocking call for a worker thread. Returns true only when the server answers ret "0".
	 */
	final Boolean loadComments(Boolean refresh) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) { 
				// 网络不可用
				runOnUiThread(new CommentNoNetworkRetry(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// A refresh empties the list before the request is sent, so a failed refresh leaves no
		// rows shown.
		if (refresh) {
			comments.clear();
			page = 1;
		}
		// A refresh asks for page 1. Otherwise it asks for the next page: if page is 2, page 3 is
		// requested.
		int nextPage = refresh ? page : page + 1;
		String url = "http://api.service.example/user/comment?uid=" + this.uid + "&p=" + nextPage
				+ "&ps=25";
		DefaultHttpClient mHttpClient = HttpClientFactory.createHttpClient();
		HttpGet mGet = new HttpGet(url);
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		mHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			mHttpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse mHttpResponse = mHttpClient.execute(mGet);

			String strResult = EntityUtils.toString(mHttpResponse.getEntity());
			JSONObject result;
			try {
				result = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new CommentNetworkBusyRetry(this));
				return false;
			}
			String ret = result.getString("ret");
			String msg = result.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				page = nextPage;
				try {
					// A JSON error here is printed and then ignored. Rows parsed before it stay,
					// and the method still reports success.
					this.commentCount = (result.getJSONObject("data"))
							.getInt("data_count");
					JSONArray array = result.getJSONObject("data")
							.getJSONArray("data_list");
					for (int i = 0; i < array.length(); i++) { 
						// ShareContent fields are reused: title holds dateline, url holds tid,
						// imageUrl holds bname and imageCount holds floornum.
						ShareContent content = new ShareContent(); 
						JSONObject object = array.getJSONObject(i);
						String dateline = object.getString("dateline");
						content.setTitle(dateline);
						String text = HtmlUtils.formatHtml(object
								.getString("content"));
						Spanned span = Html.fromHtml(text, imageGetter, null);
						content.setText(span);
						content.setUrl(object.getString("tid"));
						content.setImageUrl(object.getString("bname"));
						String bpic = object.getString("bpic");
						content.setThumbnailUrl(bpic);
						content.setImageCount(object.getInt("floornum"));
						comments.add(content);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				runOnUiThread(new CommentEmptyState(this, refresh));
				runOnUiThread(new CommentFooterUpdate(this, refresh));
				Message msgg = new Message();
				// what is 0 for a refresh and 1 for an appended page, so the handler can tell the
				// two apart.
				msgg.what = refresh ? 0 : 1;
				this.handler.sendMessage(msgg);
				return true;
			}
			// 100001 means not logged in. This screen is finished and Login is opened.
			if (ret.equals("100001")) {
				runOnUiThread(new CommentNotLoggedIn(this));
				finish();
				Intent it = new Intent(this, Login.class);
				startActivity(it);
			} else
				runOnUiThread(new CommentMessageRefresh(this, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new CommentTimeout(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new CommentErrorRefresh(this, e));
		}
		return false;
	}

	void refreshOnUiThread() {
		runOnUiThread(new CommentRefreshTask(this));
	}

	/**
	 * Shows the loading layout and hides the list, then reloads on a worker thread and resets the
	 * pull header.
	 */
	protected final void reload() {
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		new Thread(new CommentReloadPage(this)).start();
		listView.resetHeader(); 
	}

	private Button backButton;
	private RelativeLayout titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.comments);
		titleView = (TextView) findViewById(R.id.titletext);
		titleView.setText("评论");
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		AppUtils.setBackgroundImage(this, R.drawable.bgx, titleBar);
		backButton = (Button) findViewById(R.id.backbutton);

		listView = (PullToRefreshListView)findViewById(R.id.listview);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptylayout);
		loadingLayout = (LinearLayout) findViewById(R.id.loadinglayout);
		footerView = LayoutInflater.from(this).inflate(R.layout.listfooter,
				null); 
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new CommentCloseClickListener(this));
		pixelSize = AppUtils.dipToPx(this, 18.0f);
		uid = Login.getUid(this);

		// 异步查询
		handler = new CommentHandler(this);

		listView.setVisibility(View.GONE);
		listView.setOnScrollListener(new CommentScrollListener(this));
		listView.setonRefreshListener(new CommentPageListener(this)); 
		loadingLayout.setVisibility(View.VISIBLE);
		// The first page is loaded off the UI thread.
		new Thread(new CommentLoadFirstPage(this)).start();
	}

}
