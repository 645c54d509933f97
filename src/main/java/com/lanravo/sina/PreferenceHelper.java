/*
 * Single shared wrapper around one named SharedPreferences file, created on the first getInstance
 * call and reused afterwards. Reads return defaults when a key is absent (0 for longs, the
 * caller's fallback for strings), and each put commits synchronously before returning.
 */
package com.lanravo.sina;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper
{
  private static final String PREFERENCE_FILE_NAME = "WEIBO_SDK_DEMO";
  private static PreferenceHelper instance;
  private SharedPreferences.Editor editor;
  private SharedPreferences preferences;

  /**
   * If opening the file throws, the exception is swallowed and both fields stay null, so later get
   * or put calls fail with NullPointerException.
   */
  private PreferenceHelper(Context paramContext)
  {
    if ((this.preferences == null) || (this.editor == null))
    {
      try
      {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        this.preferences = paramContext.getSharedPreferences(PREFERENCE_FILE_NAME, 0);
        this.editor = this.preferences.edit();
      }
      catch (Exception localException)
      {
      }
    }
  }

  /**
   * The context from the first call decides the stored instance, and contexts passed on later
   * calls are ignored.
   */
  public static PreferenceHelper getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new PreferenceHelper(paramContext);
    return instance;
  }

  public final long getLong(String paramString)
  {
    return this.preferences.getLong(paramString, 0L);
  }

  public final String getString(String paramString1, String paramString2)
  {
    return this.preferences.getString(paramString1, paramString2);
  }

  public final void putLong(String paramString, long paramLong)
  {
    this.editor.putLong(paramString, paramLong);
    this.editor.commit();
  }

  public final void putString(String paramString1, String paramString2)
  {
    this.editor.putString(paramString1, paramString2);
    this.editor.commit();
  }
}
