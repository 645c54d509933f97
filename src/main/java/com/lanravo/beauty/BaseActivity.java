/*
 * Base for the app's screens. A static list holds each instance from its onCreate to its
 * onDestroy, and the class adds shared storage-path and channel helpers.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：记录打开的页面，退出时一并关闭。
 */
public class BaseActivity extends Activity implements View.OnClickListener {
	/**
	 * The list is shared by all subclasses and is not synchronized. Entries stay in creation
	 * order.
	 */
	public static List activityStack = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityStack.add(this);
	}

	@Override
	protected void onDestroy() {
		activityStack.remove(this);
		super.onDestroy();
	}

	/**
	 * An empty default lets subclasses pass themselves as click listeners and override this only
	 * where needed.
	 */
	@Override
	public void onClick(View v) {
	}

	/** SD卡根目录 */
	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/** 渠道号 */
	public String getChannel() {
		// Returns a fixed value.
		return "aBaidu";
	}
}
