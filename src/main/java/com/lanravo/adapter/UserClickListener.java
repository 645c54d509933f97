/*
 * Click handler on a post's footer; it passes the floor number text and the comment id to the
 * detail screen's setReplyTarget.
 */
package com.lanravo.adapter;

import android.view.View;

final class UserClickListener
  implements View.OnClickListener
{
  final TopicDetailAdapter owner;
  private final String floorNumText;
  private final String cid;
  
  UserClickListener(TopicDetailAdapter owner, String floorNumText, String cid)
  {
    this.owner = owner;
    this.floorNumText = floorNumText;
    this.cid = cid;
  }

  @Override
  public final void onClick(View view)
  {
    owner.topicDetail.setReplyTarget(floorNumText, cid);
  }
}
