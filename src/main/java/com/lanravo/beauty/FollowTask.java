/*
 * Runs UserActivity.follow and then dismissLoading, one after the other on the calling thread.
 */
package com.lanravo.beauty;

/**
 * 后台线程上关注或取消关注，然后隐藏加载层。
 */
final class FollowTask implements Runnable {
	final UserActivity activity;

	FollowTask(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.follow();
		UserActivity.dismissLoading(activity);
	}
}
