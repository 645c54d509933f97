/*
 * Background job for LikeClickListener. It sleeps one second, sends the like through the detail
 * screen's likeComment, and on any status other than -1 makes the like button clickable again.
 */
package com.lanravo.adapter;

final class LikeDelayRunnable implements Runnable {
	final LikeClickListener owner;
	private final String title;
	private final String tid;
	private final int newLike;
	private final String token;
	private final int oldLike;
	private final TopicViewHolder2 holder;
	LikeDelayRunnable(LikeClickListener o, String t, String ti, int n, String to, int ol, TopicViewHolder2 h) {
		owner = o;
		title = t;
		tid = ti;
		newLike = n;
		token = to;
		oldLike = ol;
		holder = h;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int status = owner.owner.topicDetail.likeComment(title, owner.owner.currentTid, tid, newLike + "", token, oldLike);
		if (status != -1){
			// Posted to the view so that setClickable runs on the UI thread, since run itself
			// executes on a worker thread.
			holder.loadingImage.post(new Runnable() {
				@Override
				public void run() {
					holder.loadingImage.setClickable(true);
				}
			});
		}
	}
	
}
