/*
 * Opens PictureViewer for a post's picture, passing the picture URL and a local file path built
 * from that URL.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.BaseActivity;
import com.lanravo.beauty.PictureViewer;
import com.lanravo.utils.Md5Util;

final class PictureClickListener
  implements View.OnClickListener
{
  final TopicDetailAdapter owner;
  private final String picture;
  
  PictureClickListener(TopicDetailAdapter owner, String picture)
  {
    this.owner = owner;
    this.picture = picture;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(owner.topicDetail, PictureViewer.class);
    // The file name is what Md5Util.md5 returns for the URL, so the path is "/" + storage path +
    // "/beauty/pic/" + that value. It is the same for every tap on the same picture.
    String source = Md5Util.md5(picture);
    intent.putExtra("url", picture);
    intent.putExtra("path", "/"+ BaseActivity.getStoragePath() + "/beauty/pic/" + source);
    owner.topicDetail.startActivity(intent);
  }
}
