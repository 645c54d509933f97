/*
 * UI-thread task posted by QqShareRequestListener when ret is 0; it shows a long toast saying the
 * QQ Zone share succeeded.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShareSuccessToast2
  implements Runnable
{
  final QqShareRequestListener listener;

  ShareSuccessToast2(QqShareRequestListener paramQqShareRequestListener)
  {
    this.listener = paramQqShareRequestListener;
  }

  public final void run()
  {
    Toast.makeText(this.listener.activity, "分享到QQ空间成功", Toast.LENGTH_LONG).show();
  }
}
