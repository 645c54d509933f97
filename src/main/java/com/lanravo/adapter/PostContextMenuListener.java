/*
 * Builds the long-press menu for one post row. Copy and share are always added. Report is added
 * for another user's post, or delete for the user's own, and mark is added when
 * TopicDetail.touristBinding is true. Each item gets its own listener carrying the post's
 * position, cid or floor. Those listeners reach the adapter, and through it TopicDetail, via this
 * object's owner field.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.View;

import com.lanravo.beauty.Login;
import com.lanravo.beauty.TopicDetail;

import java.util.HashMap;

final class PostContextMenuListener
  implements View.OnCreateContextMenuListener
{
  final TopicDetailAdapter owner;
  private final TopicViewHolder2 holder;
  private final String cid;
  private final int floorNum;
  private final int position;
  
  PostContextMenuListener(TopicDetailAdapter owner, int position, TopicViewHolder2 holder, String cid, int floorNum)
  {
    this.owner = owner;
    this.position = position;
    this.holder = holder;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
  {
    // Every item uses group, id and order 0, so items are told apart only by their listeners.
    menu.add(0, 0, 0, "复制").setOnMenuItemClickListener(new CopyItemListener(this,holder));
    menu.add(0, 0, 0, "分享").setOnMenuItemClickListener(new ShareItemListener(this,position));
    // Ownership is decided by comparing the row's uid with Login.getUid; a missing uid key throws
    // here.
    String uid = ((HashMap)owner.items.get(position)).get("uid").toString();
    // 他人的回复可举报，自己的回复可删除
    if(!uid.equals(Login.getUid(owner.topicDetail)))
    {
      menu.add(0, 0, 0, "举报").setOnMenuItemClickListener(new ReportItemListener(this,cid, floorNum));
    }
    else
    {
      menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(new DeleteItemListener(this,position, floorNum, cid));
    }
    if (TopicDetail.touristBinding)
    {
      menu.add(0, 0, 0, "标记").setOnMenuItemClickListener(new MarkItemListener(this,cid, floorNum));
    }
  }
}
