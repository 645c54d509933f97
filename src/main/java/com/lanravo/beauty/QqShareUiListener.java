/*
 * UI listener handed to reAuth by ReAuthTask: cancel and error each print a marker line to
 * standard output, and completion goes through the protected handleComplete, which a subclass may
 * override since the class is not final.
 */
package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqShareUiListener
  implements IUiListener
{
  final UserActivity activity;

  private QqShareUiListener(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  /**
   * The byte and char parameters are ignored; both constructors just delegate to the private one.
   */
  QqShareUiListener(UserActivity paramUserActivity, byte paramByte)
  {
    this(paramUserActivity);
  }

  QqShareUiListener(UserActivity paramUserActivity, char paramChar)
  {
    this(paramUserActivity);
  }

  public void onCancel()
  {
    System.out.println("cccccccccc");
  }

  public void onComplete(JSONObject paramJSONObject)
  {
    handleComplete(paramJSONObject);
  }

  protected void handleComplete(JSONObject paramJSONObject)
  {
    System.out.println("doComplete");
  }

  public void onError(UiError paramUiError)
  {
    System.out.println("eeeeeeeeeeeee");
  }
}
