/*
 * Click handler for a like button in the topic detail list. It holds that row's view holder and
 * every value the like request needs.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.beauty.R;

final class LikeClickListener2 implements View.OnClickListener {
	final TopicDetailAdapter owner;
	private final TopicViewHolder2 holder;
	private final String title;
	private final String tid;
	private final int newLike;
	private final String token;
	private final int oldLike;
	LikeClickListener2(TopicDetailAdapter o, TopicViewHolder2 h, String t, String ti, int n, String to, int ol) {
		owner = o;
		holder = h;
		title = t;
		tid = ti;
		newLike = n;
		token = to;
		oldLike = ol;
		
	}
	@Override
	public void onClick(View v) {
		// Disabled first so that repeat taps cannot start a second request. ClickDelayRunnable
		// re-enables the button when likeComment does not return -1.
		holder.loadingImage.setClickable(false);
		Animation loadingAnimation = AnimationUtils.loadAnimation(owner.topicDetail, R.anim.loading_fadeout);
		loadingAnimation.setAnimationListener(new ClickAnimationEndListener(this,holder));
		holder.loadingImage.startAnimation(loadingAnimation);
		// The request and its one-second wait run on a new thread, while the fade-out animation
		// plays on the UI thread.
		new Thread(new ClickDelayRunnable(this,title,tid,newLike,token,oldLike,holder)).start();
		
	}
	
}
