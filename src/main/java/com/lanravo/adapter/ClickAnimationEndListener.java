/*
 * Runs when a like button's fade-out animation ends. It swaps the button image to a loading icon
 * and fades the button back in, loading that animation with the detail screen reached through
 * LikeClickListener2's adapter as context.
 */
package com.lanravo.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanravo.beauty.R;

final class ClickAnimationEndListener implements Animation.AnimationListener {
	final LikeClickListener2 owner;
	private final TopicViewHolder2 holder;
	ClickAnimationEndListener(LikeClickListener2 o,TopicViewHolder2 h) {
		owner = o;
		holder = h;
	}
	@Override
	public void onAnimationEnd(Animation arg0) {
		holder.loadingImage.setImageResource(R.drawable.loading_ico_03);
		Animation loadingAnimationFadein = AnimationUtils.loadAnimation(owner.owner.topicDetail, R.anim.loading_fadein);
		holder.loadingImage.startAnimation(loadingAnimationFadein);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
	
}
