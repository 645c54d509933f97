/*
 * Shows a long toast on the context held by the listener's topic, telling the user the share to
 * their bound microblog succeeded.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShareSuccessToast implements Runnable {
	ShareSuccessToast(final TopicSinaShareListener topicsinashare) {
		owner = topicsinashare;
	}

	@Override
	public final void run() {
		Toast.makeText(
				owner.topic.context,
				"分享成功，去你绑定的新浪微博看看吧！", Toast.LENGTH_LONG)
				.show();
	}

	final TopicSinaShareListener owner;
}
