/*
 * Runs the search screen in one of two modes held in the static searchMode: 1 for topics and 3 for
 * users. A search with non-empty text opens the matching results activity with the keyword and
 * starts SearchDispatchTask on a new thread. Each mode keeps its recent keywords as JSON in the
 * default SharedPreferences. The save methods rewrite that list, and the load methods turn it into
 * a list of maps sent to handler as message 0. A popup built on first use switches the mode, and
 * onResume refreshes the label and the history for the current mode.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener
{

	private RelativeLayout						searchContainer;
	SharedPreferences							preferences;
	private SearchSuggestionHandler				handler;
	/**
	 * Static, so it is shared by every instance of this screen and keeps its value between them;
	 * only the values 1 and 3 have branches here.
	 */
	static int									searchMode	= 1;
	private String								tag			= "SearchActivity";
	RelativeLayout								historyFooter;
	private Button	backButton, searchButton;
	EditText									keywordInput;
	ListView									suggestionList;
	private RelativeLayout	headerLayout;
	String										keyword;
	LinearLayout								loadingLayout;
	PopupWindow									modePopup;
	TextView										modeSelector;
	ArrayList									items		= new ArrayList();
	private ImageView	modeArrow;

	/**
	 * Walks the view tree depth first. It clears each background drawable's callback and empties
	 * each ViewGroup after its children have been handled, and any exception inside a group
	 * quietly ends that group's walk.
	 */
	private void releaseViews(View view)
	{

		Drawable d = view.getBackground();
		if (d != null) d.setCallback(null);
		try
		{
			if (view instanceof ViewGroup)
			{
				for (int index = 0; index < ((ViewGroup)view).getChildCount(); index++)
				{
					releaseViews(((ViewGroup)view).getChildAt(index));
				}
				((ViewGroup)view).removeAllViews();
				return;
			}
		} catch (Exception e)
		{

		}
	}

	// puts the keyword first and keeps up to ten earlier distinct keywords after it
	void saveTopicKeyword(String newKeyword)
	{
		try
		{
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			// The default is an empty list, so the first save works with nothing stored. Stored
			// text of another shape throws, and the preference is left as it was.
			String keywords = sp.getString("SearchTopicKeyword", "{\"SearchTopicKeyword\":[]}");
			JSONArray oldArray = new JSONObject(keywords).getJSONArray("SearchTopicKeyword");
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject first = new JSONObject();
			first.put("keyword", newKeyword);
			array.put(first);
			// Only the first ten old entries are checked, and one equal to the new keyword is
			// dropped; for example, stored [lip, rose, oil] with the new keyword "rose" becomes
			// [rose, lip, oil].
			for (int i = 0; i < oldArray.length() && i <= 9; i++)
			{
				String itemKeyword = ((JSONObject)oldArray.get(i)).getString("keyword");
				if (!itemKeyword.equals(newKeyword))
				{
					JSONObject item = new JSONObject();
					item.put("keyword", itemKeyword);
					array.put(item);
				}
			}
			json.put("SearchTopicKeyword", array);
			SharedPreferences.Editor editor = sp.edit();
			// The list is written only once it is fully built, and commit writes it synchronously.
			editor.putString("SearchTopicKeyword", json.toString());
			editor.commit();
			return;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// puts the keyword first and keeps up to ten earlier distinct keywords after it
	void saveUserKeyword(String newKeyword)
	{
		try
		{
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			// Same steps as saveTopicKeyword, but under the "SearchUserKeyword" key.
			String keywords = sp.getString("SearchUserKeyword", "{\"SearchUserKeyword\":[]}");
			JSONArray oldArray = new JSONObject(keywords).getJSONArray("SearchUserKeyword");
			JSONObject json = new JSONObject();
			JSONArray array = new JSONArray();
			JSONObject first = new JSONObject();
			first.put("keyword", newKeyword);
			array.put(first);
			for (int i = 0; i < oldArray.length() && i <= 9; i++)
			{
				String itemKeyword = ((JSONObject)oldArray.get(i)).getString("keyword");
				if (!itemKeyword.equals(newKeyword))
				{
					JSONObject item = new JSONObject();
					item.put("keyword", itemKeyword);
					array.put(item);
				}
			}
			json.put("SearchUserKeyword", array);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("SearchUserKeyword", json.toString());
			editor.commit();
			return;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends the topic history to handler as message 0, holding an ArrayList of maps with one
	 * "keyword" each, newest first. handler must already exist, which onCreate ensures by creating
	 * it before the first call. If the stored JSON cannot be read, nothing is sent.
	 */
	final void loadTopicHistory()
	{
		try
		{
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String keywords = sp.getString("SearchTopicKeyword", "{\"SearchTopicKeyword\":[]}");

			JSONObject json = new JSONObject(keywords);
			JSONArray array = json.getJSONArray("SearchTopicKeyword");
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < array.length(); i++)
			{
				JSONObject item = array.getJSONObject(i);
				String itemKeyword = item.getString("keyword");

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("keyword", itemKeyword);

				String id = "keyword" + itemKeyword;
				list.add(map);
			}

			// An empty history still sends a message, carrying an empty list.
			Message msg = handler.obtainMessage(0, list);
			msg.sendToTarget();

		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Same as loadTopicHistory, for the user history key.
	 */
	final void loadUserHistory()
	{
		try
		{
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String keywords = sp.getString("SearchUserKeyword", "{\"SearchUserKeyword\":[]}");

			JSONObject json = new JSONObject(keywords);
			JSONArray array = json.getJSONArray("SearchUserKeyword");
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < array.length(); i++)
			{
				JSONObject item = array.getJSONObject(i);
				String itemKeyword = item.getString("keyword");

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("keyword", itemKeyword);

				String id = "keyword" + itemKeyword;
				list.add(map);
			}

			Message msg = handler.obtainMessage(0, list);
			msg.sendToTarget();

		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Back only finishes, the same as the back button.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onClick(View v)
	{
		if (v == backButton)
		{
			finish();
		}
		else if (v == searchButton)
		{
			// Empty text shows a hint and nothing else runs. Otherwise the keyboard is hidden, the
			// results activity for the mode opens, and SearchDispatchTask starts even when the
			// mode is neither 1 nor 3.
			keyword = keywordInput.getText().toString();
			if (keyword.length() <= 0) Toast.makeText(this, "请输入关键字..", Toast.LENGTH_SHORT).show();
			else
			{
				if (((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).isActive() && getCurrentFocus() != null)
				{
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				if (searchMode == 1)
				{
					Intent intent = new Intent();
					intent.setClass(this, SearchTopicResults.class);
					intent.putExtra("keyword", keyword);
					startActivity(intent);
				}
				else if (searchMode == 3)
				{
					Intent intent = new Intent();
					intent.setClass(this, SearchUserResults.class);
					intent.putExtra("keyword", keyword);
					startActivity(intent);
				}
				new Thread(new SearchDispatchTask(this)).start();
			}
		}
		else if (v == modeSelector || v == modeArrow)
		{
			// The popup is built on the first tap and reused afterwards. The colours marking the
			// current mode are set only when it is built.
			if (modePopup != null)
			{
				modePopup.showAsDropDown(modeSelector, 0, 10);
			}
			else
			{
				LayoutInflater inflater = LayoutInflater.from(this);
				View layout = inflater.inflate(R.layout.search_pw, null);
				// 91 by 74 dp converted to pixels; the last argument makes the popup focusable, so
				// it takes input while it is shown.
				modePopup = new PopupWindow(layout, AppUtils.dipToPx(this, 91.0F), AppUtils.dipToPx(this, 74.0F), true);

				TextView topicSearchItem = (TextView)layout.findViewById(R.id.search_filter_topic);
				TextView userSearchItem = (TextView)layout.findViewById(R.id.search_filter_user);

				if (searchMode == 1)
				{
					topicSearchItem.setTextColor(getResources().getColor(R.color.font_color_2));
					userSearchItem.setTextColor(getResources().getColor(R.color.depthBlack));
				}
				else
				{
					topicSearchItem.setTextColor(getResources().getColor(R.color.depthBlack));
					userSearchItem.setTextColor(getResources().getColor(R.color.font_color_2));
				}

				topicSearchItem.setOnClickListener(new SearchTopicClickListener(this, topicSearchItem, userSearchItem));
				userSearchItem.setOnClickListener(new SearchUserClickListener(this, topicSearchItem, userSearchItem));

				modePopup.update();
				// A non-null background lets the popup close on a touch outside it or on back.
				modePopup.setBackgroundDrawable(new BitmapDrawable());
				modePopup.showAsDropDown(modeSelector, 0, 10);
				modePopup.setOnDismissListener(new PopupDismissListener2(this));
				modePopup.setTouchInterceptor(new PopupTouchListener(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Records this screen's tag in CrashHandler's static className field.
		CrashHandler.className = tag;
		setContentView(R.layout.search);

		headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg_top, headerLayout);

		suggestionList = (ListView)findViewById(R.id.suggestions);
		keywordInput = (EditText)findViewById(R.id.search_keyword_input);
		backButton = (Button)findViewById(R.id.back);
		searchButton = (Button)findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		searchContainer = (RelativeLayout)findViewById(R.id.root_layout);
		backButton.setOnClickListener(this);

		modeArrow = (ImageView)findViewById(R.id.search_mode_arrow);
		modeSelector = (TextView)findViewById(R.id.search_mode_selector);
		modeArrow.setOnClickListener(this);
		modeSelector.setOnClickListener(this);

		loadingLayout = (LinearLayout)findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new SearchActivityTouchListener(this));
		// The clear-history footer is inflated and given its click listener here, but it is not
		// added to suggestionList in this method.
		historyFooter = (RelativeLayout)LayoutInflater.from(SearchActivity.this).inflate(R.layout.clear_local, null);
		historyFooter.setOnClickListener(new SearchHistoryClearListener(this));

		suggestionList.setOnItemClickListener(new SearchResultItemClickListener(this));
		keywordInput.setOnEditorActionListener(new SearchSubmitListener(this));
		// handler is created before loadTopicHistory, which sends a message to it; onResume then
		// loads the history again for the current mode.
		handler = new SearchSuggestionHandler(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		loadTopicHistory();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the cache of MainTab's shared sessionHelper when one exists, then strips the view
		// tree and asks for a garbage collection.
		if (MainTab.sessionHelper != null) MainTab.sessionHelper.clearCache();
		releaseViews(findViewById(R.id.root_layout));
		System.gc();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		com.a.a.a.a(this);
		// searchMode is static and may have changed while this screen was hidden, so the mode
		// label and the history list are refreshed on every resume.
		if (searchMode == 1)
		{
			modeSelector.setText("搜话题");
			loadTopicHistory();
		}
		else if (searchMode == 3)
		{
			modeSelector.setText("搜用户");
			loadUserHistory();
		}

	}

	@Override
	protected void onStop()
	{

		super.onStop();
		com.a.a.a.b(this);
		// The cache is also cleared here, so it is cleared whenever the screen stops, even if it
		// is never destroyed.
		if (MainTab.sessionHelper != null) MainTab.sessionHelper.clearCache();
	}
}
