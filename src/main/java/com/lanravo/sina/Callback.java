/*
 * Base callback with two empty hooks, so subclasses override only onFinished or
 * onFinishedWithResult as needed.
 */
package com.lanravo.sina;

public class Callback
{
  public void onFinished()
  {
  }

  public void onFinishedWithResult(boolean paramBoolean)
  {
  }
}
