package com.lanravo.beauty;

import android.os.Bundle;

/**
 * 发帖页面。
 */
public class Release extends BaseActivity {
	String bangId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release);
		bangId = getIntent().getStringExtra("bid");
	}
}
