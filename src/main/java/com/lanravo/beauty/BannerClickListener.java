/*
 * Handles a tap on a home banner according to its type string: "1" opens TopicDetail for the
 * banner's tid, "3" opens its url, and any other type does nothing.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BannerClickListener
  implements View.OnClickListener
{
  private final HomePage_Activity activity;
  private final String tid;
  private final String type;
  private final String url;

  BannerClickListener(HomePage_Activity paramHomePage_Activity, String paramString1, String paramString2, String paramString3)
  {
    this.activity = paramHomePage_Activity;
    this.type = paramString1;
    this.tid = paramString2;
    this.url = paramString3;
  }

  public final void onClick(View paramView)
  {
    if ("1".equals(this.type))
    {
      Intent localIntent3 = new Intent(this.activity, TopicDetail.class);
      // Both flag and ref mark the launch as coming from a banner.
      localIntent3.putExtra("tid", this.tid);
      localIntent3.putExtra("flag", "banner");
      localIntent3.putExtra("ref", "banner");
      this.activity.startActivity(localIntent3);
    }
    else if ("3".equals(this.type))
    {
      try
      {
        // ACTION_VIEW lets another app handle the url; if starting it throws, for example when no
        // app can handle the intent, the catch below opens the url in ConnectionAct instead.
        Intent localIntent1 = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        this.activity.startActivity(localIntent1);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        Intent localIntent = new Intent();
        localIntent.setClass(this.activity, ConnectionAct.class);
        localIntent.putExtra("title", "广告");
        localIntent.putExtra("url", this.url);
        this.activity.startActivity(localIntent);
      }
    }
  }
}
