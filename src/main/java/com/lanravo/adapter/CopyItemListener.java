/*
 * Context-menu action that copies a post's displayed content text from the holder's
 * commentCountView to the system clipboard and reports the result with a toast.
 */
package com.lanravo.adapter;

import android.text.ClipboardManager;
import android.view.MenuItem;
import android.widget.Toast;

final class CopyItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final PostContextMenuListener owner;
  private final TopicViewHolder2 holder;
  
  CopyItemListener(PostContextMenuListener owner, TopicViewHolder2 holder)
  {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    // Any exception while getting the clipboard or setting its text shows the failure toast
    // instead of propagating.
    try
    {
      ClipboardManager clipboardManager = (ClipboardManager)owner.owner.topicDetail.getSystemService("clipboard");
      clipboardManager.setText(this.holder.commentCountView.getText().toString());
      Toast.makeText(owner.owner.topicDetail, "已经拷贝到剪切版" , Toast.LENGTH_SHORT).show();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      Toast.makeText(owner.owner.topicDetail, "拷贝失败" , Toast.LENGTH_SHORT).show();
    }
    // Returns true in both cases so the menu click counts as handled.
    return true;
  }
}
