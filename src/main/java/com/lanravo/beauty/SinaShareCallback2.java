/*
 * Acts on the token check started by SinaAuthCallback2: a valid token shares a fixed promotional
 * text with a download link, otherwise an expiry toast is shown.
 */
package com.lanravo.beauty;

import com.lanravo.sina.Callback;
import com.lanravo.sina.SinaAuthManager;

final class SinaShareCallback2 extends Callback {
	final SinaAuthCallback2 parent;

	
	SinaShareCallback2(SinaAuthCallback2 parent_) {
		super();
		
		parent = parent_;
	}

	@Override
	public final void onFinishedWithResult(boolean success) {
		if (success) {
			SinaAuthManager.getInstance(parent.activity.getParent())
			.shareText("还记得上一次跟闺蜜们彻夜聊天分享秘密时，苍老师还是少女，都教授还没降临地球，大家喝啤酒还不会配着炸鸡[哭]  多久没打开话匣子，享受女生专属时光？ 闺蜜话题只有找到组织才能聊得嗨皮。众览无数极品，阅尽八卦秘密，推倒男神配方，修炼女神秘籍，尽在#美萌女生社区# http://dl.example/app?from=sina");
		} else {
			// The expiry toast is posted with runOnUiThread, so it is shown on the UI thread
			// whatever thread this callback runs on.
			parent.activity.runOnUiThread(new SinaAuthExpiredToast2(this));
		}
	}
}
