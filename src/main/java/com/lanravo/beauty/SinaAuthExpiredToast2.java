package com.lanravo.beauty;

import android.widget.Toast;

final class SinaAuthExpiredToast2 implements Runnable {
	final SinaShareCallback2 parent;


	SinaAuthExpiredToast2(SinaShareCallback2 parent_) {
		parent = parent_;
	}

	@Override
	public final void run() {
		// The activity is reached through two parent links.
		Toast.makeText(parent.parent.activity, " 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
	}
}
