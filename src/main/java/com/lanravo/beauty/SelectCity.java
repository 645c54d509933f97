/*
 * Lets the user pick a city from a sectioned list or from the current location. onCreate loads
 * three parallel string arrays from resources, adds a location header row, builds the list through
 * initCityList, attaches a text filter and a letter index, then starts the location client with
 * locationListener registered. reverseGeocode turns coordinates into a city name through the map
 * geocoder and posts UI updates with runOnUiThread, so it is written to run off the UI thread.
 * Leaving through the back button or the back key sets a default result only when no city has been
 * saved in the default SharedPreferences. onPause and onResume report to the analytics agent, and
 * onDestroy clears the session cache and detaches the view tree.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.widget.MyLetterListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCity extends Activity implements OnClickListener{

	/**
	 * Written into the static CrashHandler.className in onCreate.
	 */
	private String logTag = "SelectCity";
	private Button backButton;
	ListView cityList;
	CityListAdapter cityAdapter;
	/**
	 * fullPinyin, firstLetters and cityNames are parallel arrays from resources; initCityList
	 * reads all three at the same index, so they must be the same length and in the same order.
	 */
	String[]fullPinyin;
	String[]firstLetters;
	String[]cityNames;
	private TextView locationLabel;
	TextView locationStatus;
	private MyLetterListView letterList;
	/**
	 * Created empty in onCreate; nothing in this file fills it.
	 */
	HashMap cityMap;
	String[] cityCodes;
	TextView overlayText;
	/**
	 * Holds one map per city, built by initCityList and handed to the adapter.
	 */
	List cities = new ArrayList();
	HideHintRunnable overlayHider;
	BDLocation location;
	private EditText searchBox;
	private RelativeLayout titleBar;
	/**
	 * Created in onCreate, so it is bound to the UI thread's looper.
	 */
	Handler handler;
	
	// Location service
	public LocationClient locationClient = null;
	/**
	 * Built with this activity when the instance is created and registered with the location
	 * client in onCreate.
	 */
	public CityLocationListener locationListener = new CityLocationListener(this);
	
	
	/* Initializes the city menu */
	private void initCityList() {
		// Each entry gets name, first_char, quan_chen and an alpha section label that depends only
		// on its position in the arrays.
		HashMap map;
        for (int i = 0; i < cityNames.length; i++) {
        	map = new HashMap();
        	map.put("name", cityNames[i]);
        	map.put("first_char", firstLetters[i]);
        	map.put("quan_chen", fullPinyin[i]);
        	
        	// The section bounds are hard-coded indexes, so they only match while the array
        	// resources keep this exact order. For example, i = 20 falls in 19..40 and gets "B",
        	// and the first seven entries share one label.
        	if(i >= 0 && i <= 6) {
        		map.put("alpha", "热门");
        	} else if(i >= 7 && i <= 18) {
        		map.put("alpha", "A");
        	} else if(i >= 19 && i <= 40) {
        		map.put("alpha", "B");
        	} else if(i >= 41 && i <= 61) {
        		map.put("alpha", "C");
        	} else if(i >= 62 && i <= 78) {
        		map.put("alpha", "D");
        	} else if(i >= 79 && i <= 81) {
        		map.put("alpha", "E");
        	} else if(i >= 82 && i <= 88) {
        		map.put("alpha", "F");
        	} else if(i >= 89 && i <= 99) {
        		map.put("alpha", "G");
        	} else if(i >= 100 && i <= 135) {
        		map.put("alpha", "H");
        	} else if(i >= 136 && i <= 157) {
        		map.put("alpha", "J");
        	} else if(i >= 158 && i <= 162) {
        		map.put("alpha", "K");
        	} else if(i >= 163 && i <= 193) {
        		map.put("alpha", "L");
        	} else if(i >= 194 && i <= 199) {
        		map.put("alpha", "M");
        	} else if(i >= 200 && i <= 211) {
        		map.put("alpha", "N");
        	} else if(i >= 212 && i <= 219) {
        		map.put("alpha", "P");
        	} else if(i >= 220 && i <= 235) {
        		map.put("alpha", "Q");
        	} else if(i >= 236 && i <= 237) {
        		map.put("alpha", "R");
        	} else if(i >= 238 && i <= 268) {
        		map.put("alpha", "S");
        	} else if(i >= 269 && i <= 287) {
        		map.put("alpha", "T");
        	} else if(i >= 288 && i <= 305) {
        		map.put("alpha", "W");
        	} else if(i >= 306 && i <= 326) {
        		map.put("alpha", "X");
        	} else if(i >= 327 && i <= 351) {
        		map.put("alpha", "Y");
        	} else if(i >= 352 && i <= 372) {
        		// There is no section for indexes above 372, so such entries get no alpha key at
        		// all.
        		map.put("alpha", "Z");
        	}
            cities.add(map);
        }
        // The adapter is set after onCreate has already added the header view to the list.
        cityAdapter = new CityListAdapter(this, this, cities);
        cityList.setAdapter(cityAdapter);
	}
	
	/* Looks up the name of the city at the given coordinates */
	final Boolean reverseGeocode(Double longitude, Double latitude) {
		try {
			// No network posts a failure notice and skips the request; a SocketException from the
			// check is printed and the request continues.
			if(!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowLocateFailedA(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		
		String url = "http://api.map.baidu.com/geocoder?location=" + latitude + "," + longitude + "&output=json&key=YOUR_BAIDU_MAP_KEY";
		
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpGet get = new HttpGet(url);
	    // Socket and connect timeouts are 60000 ms each.
	    client.getParams().setIntParameter("http.socket.timeout", 60000);
	    client.getParams().setIntParameter("http.connection.timeout", 60000);
	    
	    try {
	        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
	        HttpResponse response = client.execute(get);
	    	HttpEntity entity = response.getEntity();
	    	String result = EntityUtils.toString(entity);
	        
	        JSONObject json;
	       
	    	try {
	    		json = new JSONObject(result);	    		
	    	} catch (JSONException e) {
	    		// Failed to parse server JSON
	    		runOnUiThread(new ShowLocateFailedB(this));
	    		// A response that is not JSON posts the second failure variant and returns.
	    		return false;
            }
	    	
	        String status = null;
	        // A missing "status" key throws a JSONException that is caught only by the final
	        // general catch.
	        status = json.getString("status");
	        if(status.equalsIgnoreCase("OK")){
	        	try {
	        		String city = json.getJSONObject("result").getJSONObject("addressComponent").getString("city");
	        		// One trailing suffix character of the two checked is removed so the name can
	        		// prefix-match the entries in cityNames.
	        		if(city.endsWith("县") || city.endsWith("市")) {
	        			city = city.substring(0, city.length() - 1);
	        		}
	        		for(int i = 0; i < cityNames.length; i++) {
	        			// Only the first entry that starts with the stripped name is used, then
	        			// the loop stops; with no match nothing is selected.
	        			if(cityNames[i].startsWith(city)) {
	        				final String idCity = cityNames[i];
	        				runOnUiThread(new CityItemClickSetter(this, idCity));
	        				break;
	        			}
	        		}
	        		// Posted whether or not a match was found, so the header always shows the
	        		// stripped name.
	        		runOnUiThread(new ShowCityNameRunnable(this, city));
	        	}
	        	catch(JSONException e) {
	        		e.printStackTrace();
	        		// Server threw an error
					runOnUiThread(new ShowLocateFailedC(this));
	        	}
	        } else {
	        	runOnUiThread(new ShowLocateFailedC(this));
	        }
	    } catch (ConnectTimeoutException e) {
	    	e.printStackTrace();
	    	runOnUiThread(new ShowLocateFailedD(this));
	    } 
	    catch (Exception e) {
	    	// Failed to load this page
	    	e.printStackTrace();
	    	runOnUiThread(new ShowLocateFailedE(this));
	    }
		
		return false;
	}

	/**
	 * Walks the tree depth first, clears each background drawable's callback, and removes a
	 * group's children only after recursing into them. view must not be null, and any exception in
	 * the walk is swallowed.
	 */
	private void recycleViews(View view){
		  if( null != view.getBackground())  {
		   view.getBackground().setCallback(null);
		  }
		  
		  try {
		   if(view instanceof ViewGroup) {
		    for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++){
		     recycleViews(((ViewGroup)view).getChildAt(i));
		    }
		    
		    ((ViewGroup)view).removeAllViews();
		   }
		  } catch (Exception e) {
		  
		  }
	}
	
	/* Button click handler */
	@Override
    public void onClick(View v) {
    	if(v == backButton){
    		SharedPreferences sp = PreferenceManager
			.getDefaultSharedPreferences(this);
    		// An empty default means that key was never saved.
    		String city_id = sp.getString("select_city", "");
    		String city_name = sp.getString("select_city_name", "");
    		// If either saved value is missing, a result with city id "1" and a default name is
    		// set; otherwise the activity finishes without setting a result. onKeyDown repeats
    		// this logic, so the two must be kept the same.
    		if("".equals(city_id) || "".equals(city_name))
    		{
    			Intent intent = new Intent();
    			intent.putExtra("city_id", "1");
    			intent.putExtra("select_city_name", "全部");
    			setResult(Activity.RESULT_OK, intent);
    		}
    		this.finish();
    	}
    }
	
	/* Initializes select_city activity */
	public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
			CrashHandler.className = logTag;
			// Must be called before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	setContentView(R.layout.select_city);
	    	
	    	backButton = (Button) this.findViewById(R.id.select_city_back);
	    	backButton.setOnClickListener(this);
	    	
	    	titleBar = (RelativeLayout) this.findViewById(R.id.select_city_head);
	    	AppUtils.setBackgroundImage(this, R.drawable.title_bg, titleBar);
	    	
	    	// The three arrays must stay parallel, and initCityList's hard-coded index ranges
	    	// depend on their order.
	    	fullPinyin = getResources().getStringArray(R.array.quanchen);
	    	firstLetters = getResources().getStringArray(R.array.first_letter);
	    	cityNames = getResources().getStringArray(R.array.city_list);
	    	
	    	overlayText = (TextView) this.findViewById(R.id.select_city_overlay);
	    	
	        cityList = (ListView) this.findViewById(R.id.select_city_list);
	        
	        letterList = (MyLetterListView) this.findViewById(R.id.select_city_letters);
	        letterList.setOnTouchingLetterChangedListener(new AlphaIndexListener(this, (byte) 0));
	        
	    	LayoutInflater inflater = LayoutInflater.from(this);
	    	View header = inflater.inflate(R.layout.select_city_location, null);
	    	locationLabel = (TextView) header.findViewById(R.id.select_city_label_location);
	    	locationStatus = (TextView) header.findViewById(R.id.select_city_location);
	    	
        	locationLabel.setText("我的位置");
    	    locationStatus.setText("正在查询我的位置...");
	    	// The header is added before initCityList sets the adapter; on older Android versions
	    	// addHeaderView fails if it is called after setAdapter.
	    	cityList.addHeaderView(header);
	        
			cityMap = new HashMap();
			handler = new Handler();
			overlayHider = new HideHintRunnable(this, (byte) 0);

	    	// Runs after the arrays, handler and overlay hider exist, since it reads the arrays
	    	// and creates the adapter.
	    	initCityList();
	    	
	    	searchBox = (EditText) this.findViewById(R.id.select_city_search_box);
	    	searchBox.addTextChangedListener(new CityFilterWatcher(this));
	    	
	    	Context context = getApplicationContext();
			locationClient = new LocationClient(context);
			// The listener is registered before start, so it receives the very first location
			// update.
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("gcj02"); // 设置坐标类型
			option.setServiceName("com.baidu.location.service_v2.9");
			// Sets the interval between location requests, together with GPS on, the gcj02
			// coordinate type and caching disabled.
			option.setScanSpan(300);
			option.disableCache(true);
			locationClient.setLocOption(option);
			locationClient.start();
	    	
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		// sessionHelper is static on MainTab and may be null, so it is checked first.
		if(MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		
		// Clean up views
		recycleViews(findViewById(R.id.select_city_layout));
		// Only a request to the runtime; it does not force a collection.
		System.gc();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Applies the same default-result rule as the back button, and returns true so the system
		// does not also handle the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences sp = PreferenceManager
			.getDefaultSharedPreferences(this);
			String city_id = sp.getString("select_city", "");
			String city_name = sp.getString("select_city_name", "");
			if("".equals(city_id) || "".equals(city_name))
			{
				Intent intent = new Intent();
				intent.putExtra("city_id", "1");
				intent.putExtra("select_city_name", "全部");
				setResult(Activity.RESULT_OK, intent);
			}
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This call must be paired with the onResume call below for the analytics agent to track
		// the session.
		MobclickAgent.onPause(SelectCity.this);
		if(MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(SelectCity.this);
	}
	
}
