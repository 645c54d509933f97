/*
 * Tap handler for the like button on a post that is already liked; TopicDetailAdapter attaches it
 * when is_like is "1". It plays the zan_anim animation on the button and starts LikeDelayRunnable
 * on a new thread. That runnable gets the post's bid, cid, floor, like state, position and holder.
 */
package com.lanravo.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.lanravo.beauty.R;

final class LikeClickListener
  implements View.OnClickListener
{
  final TopicDetailAdapter owner;
  private final TopicViewHolder2 holder;
  private final String bid;
  private final String cid;
  private final int floorNum;
  private final int position;
  private final String isLike;
  
  LikeClickListener(TopicDetailAdapter owner, TopicViewHolder2 holder, String bid, String cid, int floorNum, String isLike, int position)
  {
    this.owner = owner;
    this.holder = holder;
    this.bid = bid;
    this.cid = cid;
    this.floorNum = floorNum;
    this.isLike = isLike;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // Turned off first, so further taps on this button are ignored until something makes it
    // clickable again.
    holder.loadingImage.setClickable(false);
    Animation animation = AnimationUtils.loadAnimation(owner.topicDetail, R.anim.zan_anim);
    animation.setAnimationListener(new LikeAnimationEndListener(this,holder));
    holder.loadingImage.startAnimation(animation);
    new Thread(new LikeDelayRunnable(this,bid, cid, floorNum, isLike, position, holder)).start();
  }
}
