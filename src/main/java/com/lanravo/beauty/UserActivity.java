package com.lanravo.beauty;

import android.os.Bundle;

/**
 * 用户主页（“我的”标签和他人主页）。
 */
public class UserActivity extends BaseActivity {
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_activity);
		uid = getIntent().getStringExtra("uid");
	}
}
