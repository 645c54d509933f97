/*
 * Receives VoiceRecorder's state codes 0–3 and its error codes 1 and 2.
 */
package com.lanravo.utils;

public abstract interface VoiceRecorderListener
{
  public abstract void onStateChanged(int state);

  public abstract void onError(int errorCode);
}
