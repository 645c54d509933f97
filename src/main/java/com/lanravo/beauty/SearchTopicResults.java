/*
 * Shows a paged list of topic results for the keyword passed in the launching Intent under
 * "keyword". onCreate wires up the list, the footer, the back button and the pull and scroll
 * listeners, shows the progress view and starts a background thread; reload and loadMore do the
 * same with other runnables. loadResults does the blocking work. It posts the keyword, search type
 * 1 and a page number to the find endpoint and turns each returned item into a HashMap. It then
 * hands the batch to resultHandler in a message whose what is 1 for a refresh and 0 for a further
 * page. Every view change it makes goes through runOnUiThread, because it makes a blocking HTTP
 * call and must run off the UI thread.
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

import com.lanravo.adapter.SearchTopicAdapter;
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

public class SearchTopicResults 
extends BaseActivity 
implements OnClickListener{
	
	/**
	 * Copied into the static CrashHandler.className in onCreate, so that field holds the tag of
	 * whichever activity was created most recently.
	 */
	private String logTag = "SearchTopicResults";
	private String keyword = "";
	private RelativeLayout titleBar;
	/**
	 * Overall match count taken from data.data_count on each successful load; it is not worked out
	 * from results.size().
	 */
	int totalCount = 0;
	SearchTopicAdapter adapter;
	PullToRefreshListView resultList;
	RelativeLayout emptyView;
	LinearLayout loadingView;
	View footerView;
	boolean isLoading = false;
	/**
	 * Code in this file only reads its size, to pick the next page; it never adds to it here.
	 */
	ArrayList results = new ArrayList();
	private TopicResultsHandler resultHandler;
	private Button backButton;
	/**
	 * 18 dp in pixels for the current screen density, e.g. 36 px at density 2.0.
	 */
	int iconSize;
	/**
	 * Given to Html.fromHtml for every title, so image tags in the title markup are loaded through
	 * it.
	 */
	private Html.ImageGetter imageGetter = new TopicHtmlImageGetter(this);

	/* Button onClick handler */
	public void onClick(View v) {
	    // This is a reference check, and the back button is the only view in this file that
	    // registers this listener.
	    if (v == backButton) {
	    	finish();
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    CrashHandler.className = logTag;
	    // Uses the same layout and view ids as SearchUserResults.
	    setContentView(R.layout.more_question_activity);
	    
	    // Read before the first load starts, because loadResults sends it as the "s" form field.
	    keyword = getIntent().getStringExtra("keyword");
	    iconSize = AppUtils.dipToPx(this, 18.0F);
	    resultHandler = new TopicResultsHandler(this);
	    
	    resultList = (PullToRefreshListView) findViewById(R.id.question_list);
	    emptyView = (RelativeLayout) findViewById(R.id.question_empty);
	    titleBar = (RelativeLayout) findViewById(R.id.question_of);
	    AppUtils.setBackgroundImage(this, R.drawable.title_bg, titleBar);
	    loadingView = (LinearLayout) findViewById(R.id.question_progress);
	    
	    LayoutInflater inflater = LayoutInflater.from(this);
	    // Inflated with no parent, so it is not attached here; taps on it go to
	    // TopicRetryClickListener.
	    footerView = inflater.inflate(R.layout.mainlist_footer, null);
	    footerView.setOnClickListener(new TopicRetryClickListener(this));
	    
	    backButton = (Button) this.findViewById(R.id.question_back);
	    backButton.setOnClickListener(this);
	    
	    resultList.setonRefreshListener(new TopicLoadMoreCallback(this));
	    resultList.setOnScrollListener(new TopicScrollLoadListener(this));
	    
	    // Shown before the thread starts so the progress view is visible while the first page
	    // loads.
	    loadingView.setVisibility(View.VISIBLE);
	    (new Thread(new TopicRefreshRunnable(this))).start();
	}
	
	/**
	 * Goes through runOnUiThread so it can be called from the background thread inside
	 * loadResults.
	 */
	final void refreshUi() {
		runOnUiThread(new TopicPostDelayRunnable(this));
	}
	
	/* Shows the progress view and reloads the results on a background thread */
	static void reload(SearchTopicResults results) {
		// Changes a view's visibility, so callers must be on the UI thread.
		results.loadingView.setVisibility(View.VISIBLE);
		(new Thread(new TopicLoadNextPageRunnable(results))).start();
	}
	
	/**
	 * Fetches one page and hands the parsed items to resultHandler; the return value is false on
	 * every path, so callers learn the outcome only through the handler message and the posted
	 * runnables. Network, parse, login and server failures each post their own runnable instead of
	 * throwing.
	 */
	final Boolean loadResults(Boolean isRefresh) {
		try {
			// With no network it posts a notice and returns before any request. A SocketException
			// from the check itself is only printed, and the request still goes ahead.
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new TopicNoNetworkRunnable(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
	
		// The next page follows from the count already held, e.g. 30 results give offset 30; a
		// refresh always restarts at 0.
		int offset = 0;
		if(results != null)offset = results.size();
		if(isRefresh)offset = 0;
		
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.zm.lmbang.com/find/");
	    // Both socket and connect timeouts are 60000 ms, i.e. 60 seconds.
	    client.getParams().setIntParameter("http.socket.timeout", 60000);
	    client.getParams().setIntParameter("http.connection.timeout", 60000);
	    
	    try {
	    	List params = new ArrayList();
	        params.add(new BasicNameValuePair("s", keyword));
	    	params.add(new BasicNameValuePair("t", "1"));
	    	// Pages hold 25 items and are numbered from 1, so integer division maps offset 0 to
	    	// page 1, offset 30 to page 2 and offset 50 to page 3.
	    	params.add(new BasicNameValuePair("p", ((offset / 25)+1)+""));
	    	params.add(new BasicNameValuePair("ps", "25"));
	    	post.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
	        // Reuses the cookie store from Login so the request carries the stored session.
	        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
	        HttpResponse response = client.execute(post);
	    	HttpEntity entity = response.getEntity();
	    	String result = EntityUtils.toString(entity);
	    	JSONObject json;
	    	try {
	    		// A body that is not a JSON object posts the busy notice and ends the load.
	    		json = new JSONObject(result);
	    	} catch (JSONException e) {
	    		// Failed to parse server JSON
	    		runOnUiThread(new TopicNetworkBusyRunnable(this));
	    		return false;
            }
	        String refer = null;
	        String succeed = null;
	        // A missing "ret" or "msg" throws a JSONException that is caught by the general catch
	        // at the end, not by the inner one.
	        refer = json.getString("ret");
	        succeed = json.getString("msg");
	        
	        // "0" means success and "100001" means not logged in; any other code shows the
	        // server's msg text.
	        if(refer.equalsIgnoreCase("0")){
	        	// request succeeded
	        	totalCount = json.getJSONObject("data").getInt("data_count");
	        	JSONArray threads;
	        	try {
	        		ArrayList newResults = new ArrayList();
	        		threads = json.getJSONObject("data").getJSONArray("data_list");
	        		
	        		// Any missing field makes getString throw, which drops the whole page rather
	        		// than just that item.
	        		for(int thread = 0; thread < threads.length(); ++thread){
	        			JSONObject curThread;
	        			curThread = threads.getJSONObject(thread);
						String postID = curThread.getString("id");
						String datelineString = curThread.getString("dateline");
						// A non-numeric dateline throws NumberFormatException, which is not a
						// JSONException, so it skips the inner catch and reaches the final general
						// catch.
						long datelineLong = Long.parseLong(datelineString);
						String dateline = AppUtils.formatTime(datelineLong);
						String nickname = curThread.getString("nickname");
						String tmpTitle = HtmlUtils.formatHtml(curThread.getString("title"));
						Spanned title = Html.fromHtml(tmpTitle, imageGetter, null);
						String favorites = curThread.getString("favorites");
						String comments = curThread.getString("comments");
						String face = curThread.getString("face");
						String bbtype = curThread.getString("bbtype");
						String bbbirthday = curThread.getString("bbbirthday");
						String picture = curThread.getString("picture");
						String uid = curThread.getString("uid");
						
						HashMap item = new HashMap();
						
						// The flag is true only when product_id exists and is not the text "null"
						// (case ignored); an absent key counts as false.
						if(curThread.has("product_id")){
							String product_id = curThread.getString("product_id");
							if(product_id != null && !product_id.equalsIgnoreCase("null")){
								item.put("is_tao_bao_product", true);
							}
							else{
								item.put("is_tao_bao_product", false);
							}
						}
						else{
							item.put("is_tao_bao_product", false);
						}
	        			
		                item.put("title", title);
		                item.put("tid", postID);
		                item.put("dateline", dateline);
		                item.put("nickname", nickname);
		                item.put("favorites", favorites);
		                item.put("comments", comments);
		            	item.put("bbbirthday", bbbirthday);
		            	item.put("face", face);
		            	item.put("bbtype", bbtype);
		            	item.put("uid", uid);
		            	
	                	// A picture value must be longer than one character to count, so "" or "0"
	                	// gives false.
	                	if(picture != null && picture.length() > 1){
	                		item.put("hasPicture", true);
	                	}
	                	else{
	                		item.put("hasPicture", false);
	                	}
		                newResults.add(item);
	        		}	        		
	        		// The else-if is the exact complement of this test, so exactly one runnable is
	        		// always posted: the list view unless a refresh came back empty.
	        		if(!isRefresh || newResults.size() != 0){
	    	            runOnUiThread(new TopicShowListRunnable(this));
	    	        }
	    	        else if(isRefresh && newResults.size() == 0){
	    	        	runOnUiThread(new TopicShowLoadingRunnable(this));
	    	        }
	        		// The batch travels as the message object, with what set to 1 for a refresh
	        		// and 0 for a further page.
	        		resultHandler.obtainMessage( isRefresh? 1: 0, (Object)newResults).sendToTarget();
	    	    	refreshUi();	    	
				} catch (JSONException e) {
					// Server threw an error
					runOnUiThread(new TopicServerMessageRunnable(this, succeed));
				}
	        	
	        } else if(refer.equals("100001")) {
	        	// Not logged in
	        	runOnUiThread(new TopicNotLoggedInRunnable(this));
	        	
				// finish only marks the activity as finishing; the method still returns normally
				// after the Login screen is started.
				this.finish();
	        	Intent intent = new Intent(this, Login.class);
	        	this.startActivity(intent);	        	
	        }
	        else{
	        	runOnUiThread(new TopicFailureMessageRunnable(this, succeed));	        	
	        }
	    } catch (ConnectTimeoutException e){
	    	e.printStackTrace();
	    	runOnUiThread(new TopicTimeoutRunnable(this));
	    } 
	    catch (Exception e) {
	    	// Failed to load this page
	        e.printStackTrace();
	        runOnUiThread(new TopicExceptionRunnable(this, e));
	    }
		
		return false;
	}
	
	/**
	 * onRefreshComplete runs right after the thread starts, so the pull indicator closes without
	 * waiting for the load.
	 */
	protected final void loadMore() {
		loadingView.setVisibility(View.VISIBLE);
		(new Thread(new TopicRetryLoadRunnable(this))).start();
		resultList.onRefreshComplete();
	}
}
