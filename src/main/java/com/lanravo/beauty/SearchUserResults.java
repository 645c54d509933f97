/*
 * Shows a paged list of users found for the keyword in the launching Intent, using the same screen
 * layout and the same loading pattern as the topic results. onCreate builds the views, shows the
 * progress view and starts a background thread; reload and loadMore start others. loadResults
 * posts search type 3 with a page number and maps each user to a HashMap of profile fields, with
 * the signature rendered as a Spanned. It sends the batch to resultHandler, with what set to 1 for
 * a refresh and 0 for a further page. All view updates from that method go through runOnUiThread.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanravo.adapter.SearchUserAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.PullToRefreshListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserResults
	extends BaseActivity
	implements OnClickListener {
	
	/**
	 * Written to the shared static CrashHandler.className in onCreate, replacing whatever tag
	 * another activity left there.
	 */
	private String logTag = "SearchUserActivity";
	private String keyword = "";
	PullToRefreshListView resultList;
	SearchUserAdapter adapter;
	RelativeLayout emptyView;
	LinearLayout loadingView;
	View footerView;
	/**
	 * loadResults reads its size to choose the page and clears it on a refresh; nothing in this
	 * file adds to it.
	 */
	ArrayList results = new ArrayList();
	private Button backButton;
	private RelativeLayout titleBar;
	private UserResultsHandler resultHandler;
	boolean isLoading = false;
	/**
	 * Set from data.data_count on each successful response.
	 */
	int totalCount = 0;
	/**
	 * 18 dp converted to pixels for the screen density.
	 */
	int iconSize;
	/**
	 * Resolves image tags when each signature is rendered by Html.fromHtml.
	 */
	private Html.ImageGetter imageGetter = new UserHtmlImageGetter(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    CrashHandler.className = logTag;
	    setContentView(R.layout.more_question_activity);

	    iconSize = AppUtils.dipToPx(this, 18.0F);
	    resultHandler = new UserResultsHandler(this);

	    // Needed before the load thread starts, because loadResults sends it as the "s" field.
	    keyword = getIntent().getStringExtra("keyword");

	    resultList = (PullToRefreshListView) findViewById(R.id.question_list);
	    emptyView = (RelativeLayout) findViewById(R.id.question_empty);
	    titleBar = (RelativeLayout) findViewById(R.id.question_of);
	    AppUtils.setBackgroundImage(this, R.drawable.title_bg, titleBar);
	    loadingView = (LinearLayout) findViewById(R.id.question_progress);
	    
	    LayoutInflater inflater = LayoutInflater.from(this);
	    // Not attached to any parent here; its clicks go to UserRetryClickListener.
	    footerView = inflater.inflate(R.layout.mainlist_footer, null);
	    footerView.setOnClickListener(new UserRetryClickListener(this));

	    backButton = (Button) this.findViewById(R.id.question_back);
	    backButton.setOnClickListener(this);
	    
	    resultList.setonRefreshListener(new UserLoadMoreCallback(this));
	    resultList.setOnScrollListener(new UserScrollLoadListener(this));
	    
	    // Made visible before the first load thread starts.
	    loadingView.setVisibility(View.VISIBLE);
		(new Thread(new UserRetryLoadRunnable(this))).start();
	}
	
	/**
	 * Posts to the UI thread so loadResults can call it from its worker thread.
	 */
	final void refreshUi() {
		runOnUiThread(new UserPostDelayRunnable(this));
	}
	
	/* Shows the progress view and reloads the results on a background thread */
	static void reload(SearchUserResults results) {
		// Touches a view, so this must be called on the UI thread.
		results.loadingView.setVisibility(View.VISIBLE);
		(new Thread(new UserLoadNextPageRunnable(results))).start();
	}
	
	/**
	 * Fetches one page of users and passes them on through resultHandler; it returns false on
	 * every path, so outcomes are reported only by the handler message and the runnables it posts.
	 */
	final Boolean loadResults(Boolean isRefresh) {
		
		try {
			// If there is no network, a notice is shown and no request is made. A SocketException
			// thrown by the check is printed and the request proceeds anyway.
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new UserNoNetworkRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		// offset is the number of results already held, reset to 0 for a refresh.
		int offset = 0;
		if(results != null)offset = results.size();
		if(isRefresh)offset = 0;
		
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.zm.lmbang.com/find/");
	    // Socket and connect timeouts are each 60000 ms.
	    client.getParams().setIntParameter("http.socket.timeout", 60000);
	    client.getParams().setIntParameter("http.connection.timeout", 60000);
	    
	    try {
	    	List params = new ArrayList();
	        params.add(new BasicNameValuePair("s", keyword));
	    	params.add(new BasicNameValuePair("t", "3"));
	    	// Pages are 25 items and numbered from 1, e.g. 60 held results give 60 / 25 + 1 = page
	    	// 3.
	    	params.add(new BasicNameValuePair("p", ((offset / 25) + 1) + ""));
			params.add(new BasicNameValuePair("ps", "25"));
	    	post.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));

	        // Sends the cookies stored by Login so the server sees the saved session.
	        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
	        HttpResponse response = client.execute(post);
	    	HttpEntity entity = response.getEntity();
	    	String result = EntityUtils.toString(entity);
	
	    	JSONObject json;
	    	try {
	    		// An unparseable body shows the busy notice and stops the load.
	    		json = new JSONObject(result);
	    	} catch (JSONException e) {
	    		// Failed to parse server JSON
	    		runOnUiThread(new UserNetworkBusyRunnable(this));
	    		return false;
            }
	    	
	        String refer = null;
	        String succeed = null;
	        // Missing keys here throw a JSONException that only the final general catch handles.
	        refer = json.getString("ret");
	        succeed = json.getString("msg");
	        
	        // Success is "0", "100001" sends the user to login, and any other code shows msg.
	        if(refer.equalsIgnoreCase("0")){
	        	// request succeeded
	        	totalCount = json.getJSONObject("data").getInt("data_count");
	        	JSONArray threads;
	        	
	        	try {
	        		// On a refresh the shared list is emptied here, on the worker thread, before
	        		// the new page is even parsed, so it stays empty if parsing then fails.
	        		if(isRefresh) results.clear();
	        		ArrayList newResults = new ArrayList();
	        		threads = json.getJSONObject("data").getJSONArray("data_list");
	        		
	        		for(int thread = 0; thread < threads.length(); ++thread){
						// One missing field in any user throws and discards the whole page.
						JSONObject curThread = threads.getJSONObject(thread);
		        		String nickname = curThread.getString("nickname");
		        		String uid = curThread.getString("uid");
		        		String bangs = curThread.getString("bangs");
		        		String favorites = curThread.getString("favorites");
		        		String idolnum = curThread.getString("idolnum");
		        		String fansnum = curThread.getString("fansnum");
		        		String tmpSig = HtmlUtils.formatHtml(curThread.getString("signature"));
		        		Spanned signature = Html.fromHtml(tmpSig, imageGetter, null);
		        		String face = curThread.getString("face");
		        		String bbtype = curThread.getString("bbtype");
		        		String bbbirthday = curThread.getString("bbbirthday");
		        		
		        		HashMap item = new HashMap();
		        		
		                item.put("nickname", nickname);
		                item.put("uid", uid);
		                item.put("bangs", bangs);
		                item.put("favorites", favorites);
		                item.put("idolnum", idolnum);
		            	item.put("fansnum", fansnum);
		            	item.put("face", face);
		            	item.put("bbtype", bbtype);
		            	item.put("bbbirthday", bbbirthday);
		            	item.put("signature", signature);
		            	
		                newResults.add(item);
	        		}
	        		
	        		// Exactly one of these two runnables is posted: the loading view only when a
	        		// refresh returns no users.
	        		if(!isRefresh || newResults.size() != 0){
	    	            runOnUiThread(new UserShowListRunnable(this));
	    	        }
	    	        else if(isRefresh && newResults.size() == 0){
	    	        	runOnUiThread(new UserShowLoadingRunnable(this));
	    	        }
	        		// Sends the parsed users as the message object, with what set to 1 for a
	        		// refresh and 0 otherwise.
	        		resultHandler.obtainMessage(isRefresh? 1: 0, (Object)newResults).sendToTarget();
	    	    	refreshUi();
				} catch (JSONException e) {
					// Server threw an error
					runOnUiThread(new UserFailureMessageRunnable(this, succeed));
				}
	        	
	        } else if(refer.equals("100001")){
	        	// Not logged in
	        	runOnUiThread(new UserNotLoggedInRunnable(this));
	        	
				// The method keeps running after finish, then opens the Login screen and returns
				// false.
				this.finish();
	        	Intent intent = new Intent(this, Login.class);
	        	this.startActivity(intent);
	        }
	        else{
	        	runOnUiThread(new UserServerMessageRunnable(this, succeed));
	        }
	    } catch (ConnectTimeoutException e) {
	    	e.printStackTrace();
	    	runOnUiThread(new UserTimeoutRunnable(this));
	    } 
	    catch (Exception e) {
	    	// Failed to load this page
	    	e.printStackTrace();
	        runOnUiThread(new UserExceptionRunnable(this, e));
	    }
		
		return false;
	}
	
	/**
	 * The pull indicator is closed at once, not when the started load finishes.
	 */
	protected final void loadMore() {
		loadingView.setVisibility(View.VISIBLE);
		(new Thread(new UserRefreshRunnable(this))).start();
		resultList.onRefreshComplete();
	}

	

	/* Button handlers */
	@Override
    public void onClick(View v) {
    	// Only the back button is registered with this listener in this file.
    	if(v == backButton){
    		this.finish();
    	}
    }
}
