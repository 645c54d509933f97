/*
 * Does the same hand-off as ClickAnimationEndListener, but for LikeClickListener. When the like
 * button's fade-out ends it shows a different loading icon and fades the button back in, loading
 * the animation with the detail screen as context.
 */
package com.lanravo.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.beauty.R;

final class LikeAnimationEndListener implements Animation.AnimationListener {
	final LikeClickListener owner;
	private final TopicViewHolder2 holder;
	LikeAnimationEndListener(LikeClickListener o, TopicViewHolder2 h) {
		owner = o;
		holder = h;
	}
	@Override
	public void onAnimationEnd(Animation arg0) {
		holder.loadingImage.setImageResource(R.drawable.loading_ico_02);
		Animation loadingAnimationFadein = AnimationUtils.loadAnimation(owner.owner.topicDetail, R.anim.loading_fadein);
		holder.loadingImage.startAnimation(loadingAnimationFadein);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {}

	@Override
	public void onAnimationStart(Animation arg0) {}
	
}
