/*
 * Shows the settings screen, where each row opens another screen or the cache-clearing dialog
 * through one shared onClick. The password row is shown only when the saved loginType is 1. In
 * onCreate a background thread runs SystemSettingCacheSizeTask, and updateCacheSizeView brings its
 * result back to the main thread.
 */
package com.lanravo.beauty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;

public class SystemSetting extends BaseActivity implements View.OnClickListener {

	private RelativeLayout updatePasswordLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout blackUserLayout;
	private RelativeLayout remindLayout;
	private Button backButton;
	private RelativeLayout headerLayout;
	private SharedPreferences prefs;
	TextView titleView;
	LinearLayout rootLayout;
	private String screenName = "SystemSetting";

	// 在主线程中刷新界面
	static void updateCacheSizeView(SystemSetting setting) {
		// Called from the cache-size worker thread; view changes must run on the UI thread, so the
		// updater is posted there.
		setting.runOnUiThread(new SystemSettingCacheSizeViewUpdater(setting));
	}

	@Override
	public void onClick(View v) {
		if(v == backButton)
			finish();
		else if( v== clearCacheLayout )
		{
			// The positive slot carries the cancel label and only dismisses, while the negative
			// slot carries the confirm label and runs SystemSettingClearCacheListener.
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("友情提示");
			alert.setMessage("确定清除图片缓存？");
			alert.setPositiveButton("取消", new SystemSettingDismissListener(this));
	        alert.setNegativeButton("确定", new SystemSettingClearCacheListener(this));
	        // 创建Dialog
	        Dialog dialog = alert.create();
	        dialog.show();
		}
		else if( v == updatePasswordLayout )
		{
			Intent intent = new Intent();
			intent.setClass(this,UpdatePassword.class);
			startActivity(intent);
		}
		else if( v == blackUserLayout )
		{
			Intent intent = new Intent();
			intent.setClass(this,BlackUserList.class);
			startActivity(intent);
		}
		else if( v == remindLayout )
		{
			Intent intent = new Intent();
			intent.setClass(this,RemindSetting.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = screenName;
		setContentView(R.layout.systemsetting);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		clearCacheLayout = (RelativeLayout)findViewById(R.id.clearCacheLayout);
		updatePasswordLayout = (RelativeLayout)findViewById(R.id.updatePasswordLayout);
		blackUserLayout = (RelativeLayout)findViewById(R.id.blackUserLayout);
		backButton = (Button)findViewById(R.id.header_back);
		backButton.setOnClickListener(this);
		headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
		AppUtils.setBackgroundImage(this,R.drawable.titlebg, headerLayout);
		remindLayout = (RelativeLayout)findViewById(R.id.schedules_remind_layout);
		remindLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		updatePasswordLayout.setOnClickListener(this);
		blackUserLayout.setOnClickListener(this);
		titleView =(TextView)findViewById(R.id.systemsetting_title);
		rootLayout = (LinearLayout)findViewById(R.id.root_systemsetting);
		// The root's touch listener is SystemSettingTouchBlocker; its handling lives in that
		// class.
		rootLayout.setOnTouchListener(new SystemSettingTouchBlocker(this));
		// The default -1 applies when loginType was never saved, which hides the password row like
		// any value other than 1.
		int loginType = prefs.getInt("loginType", -1);
		if( loginType == 1 )
		{
			updatePasswordLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			updatePasswordLayout.setVisibility(View.GONE);
		}
		// The cache size is measured off the main thread so onCreate does not wait on storage
		// access.
		new Thread(new SystemSettingCacheSizeTask(this)).start();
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
