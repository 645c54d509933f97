/*
 * Background job started by LikeClickListener2. It waits one second, then sends the like through
 * the detail screen's likeComment, with newLike turned into a string (1 becomes "1").
 */
package com.lanravo.adapter;

final class ClickDelayRunnable implements Runnable {
	final LikeClickListener2 owner;
	private final String title;
	private final String tid;
	private final int newLike;
	private final String token;
	private final int oldLike;
	private final TopicViewHolder2 holder;
	ClickDelayRunnable(LikeClickListener2 o, String t, String ti, int n, String to, int ol, TopicViewHolder2 h) {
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
		// On a status of -1 the button stays unclickable, because onClick disabled it before
		// starting this job.
		if (status != -1){
			holder.loadingImage.setClickable(true);
		}
	}
	
}
