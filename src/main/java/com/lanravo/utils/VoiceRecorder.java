/*
 * Drives voice recording through RecorderService and plays samples through MediaPlayer, keeping
 * one current sample file in the beauty/voice folder on external storage. A state code changes
 * through setState, which tells the listener only on a real change. stop is the shared teardown:
 * it ends a running recording, sets the sample length and releases the player. syncWithService
 * copies the service's static recording status in, including its start time and file, and
 * saveState and restoreState carry the sample path and length across a Bundle.
 */
package com.lanravo.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.lanravo.service.RecorderService;

import java.io.File;
import java.io.IOException;

public final class VoiceRecorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
  private Context context;
  private MediaPlayer player = null;
  private File sampleFile = null;
  private int sampleLength = 0;
  private VoiceRecorderListener listener = null;
  private File voiceDir = null;

  private long startTime = 0L;
  // 0 idle, 1 recording, 2 playing, 3 paused
  private int state = 0;

  public VoiceRecorder(Context context)
  {
    this.context = context;
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/beauty/voice";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    this.voiceDir = dir;
    // Picks up a recording the service is still running, for example after this object was
    // recreated.
    syncWithService();
  }

  private void notifyStateChanged(int newState) {
    if (this.listener != null) {
      this.listener.onStateChanged(newState);
    }
  }

  /**
   * position is a fraction of the duration: 0.5 on an 8000 ms sample seeks to 4000 ms. When
   * paused, it resumes the existing player; otherwise sampleFile must be non-null.
   */
  public final void play(float position)
  {
    if (this.state == 3) {
      this.startTime = (System.currentTimeMillis() - this.player.getCurrentPosition());
      this.player.seekTo((int)(this.player.getDuration() * position));
      this.player.start();
      setState(2);
    } else {
      stop();
      this.player = new MediaPlayer();
      try {
        this.player.setDataSource(this.sampleFile.getAbsolutePath());
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.player.prepare();
        this.player.seekTo((int)(this.player.getDuration() * position));
        this.player.start();
      } catch (IllegalArgumentException e) {
        // Error 2 means a bad data source and 1 an I/O failure; the failed player is released and
        // cleared so that stop and pause skip it.
        notifyError(2);
        this.player.release();
        this.player = null;
        return;
      }
      catch (IOException e) {
        notifyError(1);
        this.player.release();
        this.player = null;
        return;
      }
      this.startTime = System.currentTimeMillis();
      setState(2);
    }
  }

  public final void playFile(float position, String fileName)
  {
    // When paused, fileName is ignored and the current player resumes.
    if (this.state == 3) {
      this.startTime = (System.currentTimeMillis() - this.player.getCurrentPosition());
      this.player.seekTo((int)(this.player.getDuration() * position));
      this.player.start();
      setState(2);
    } else {
      stop();
      this.player = new MediaPlayer();
      try {
    	String debugText = "Environment.getExternalStorageDirectory().getAbsolutePath()" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/beauty/voice/" + fileName;
    
        this.player.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/beauty/voice/" + fileName);
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.player.prepare();
        this.player.seekTo((int)(this.player.getDuration() * position));
        this.player.start();
      } catch (IllegalArgumentException e) {
        notifyError(2);
        this.player.release();
        this.player = null;
        return;
      }
      catch (IOException e) {
        notifyError(1);
        this.player.release();
        this.player = null;
        return;
      }
      this.startTime = System.currentTimeMillis();
      setState(2);
    }
  }

  /**
   * Direct assignments in syncWithService and reset bypass this notification.
   */
  public final void setState(int newState)
  {
    if (newState != this.state) {
      this.state = newState;
      notifyStateChanged(this.state);
    }
  }

  public final void saveState(Bundle bundle)
  {
    // Requires a sample file; restoreState reads these two keys back.
    bundle.putString("sample_path", this.sampleFile.getAbsolutePath());
    bundle.putInt("sample_length", this.sampleLength);
  }

  public final void setListener(VoiceRecorderListener listener) {
    this.listener = listener;
  }

  /**
   * An existing sample file is reused and name and suffix are ignored. Otherwise a temp file with
   * the given suffix is created, then renamed to name plus its extension when the state is neither
   * recording nor playing and name is non-empty. If the rename fails, the temp name stays.
   */
  public final void startRecording(String name, String suffix, boolean flag, long limit)
  {
    stop();
    if (this.sampleFile == null) {
      try {
        this.sampleFile = File.createTempFile("recording", suffix, this.voiceDir);
        
        if (this.sampleFile != null && this.state != 1 && this.state != 2 && !TextUtils.isEmpty(name)) {
          String path = this.sampleFile.getAbsolutePath();
          String extension = path.substring(path.lastIndexOf('.'));
          File namedFile = new File(this.sampleFile.getParent() + "/" + name + extension);
          if ((!TextUtils.equals(path, namedFile.getAbsolutePath())) && (this.sampleFile.renameTo(namedFile)))
            this.sampleFile = namedFile;
        }
      }
      catch (IOException e) {
        notifyError(1);
        return;
      }
    }
    // state isn't changed here; syncWithService sets it to 1 while the service reports recording,
    // and startTime feeds the length computed in stop.
    RecorderService.startRecording(this.context, this.sampleFile.getAbsolutePath(), flag, limit);
    this.startTime = System.currentTimeMillis();
    return;
  }

  /**
   * Returns false when state still says recording but the service has stopped, or when a sample
   * exists with zero length; otherwise it returns true.
   */
  public final boolean syncWithService()
  {
    if (RecorderService.isRecording()) {
      this.state = 1;
      this.startTime = RecorderService.getStartTime();
      this.sampleFile = new File(RecorderService.getFilePath());
      return true;
    }if (this.state == 1)
      return false;
    if (this.sampleFile != null && this.sampleLength == 0) {
      return false;
    }

    return true;
  }
  public final String getVoiceDirPath() {
    return this.voiceDir.getAbsolutePath();
  }
  public final void notifyError(int errorCode) {
    if (this.listener != null)
      this.listener.onError(errorCode);
  }

  public final void restoreState(Bundle bundle)
  {
    String path = bundle.getString("sample_path");
    if (path == null)
      return;
    int length = bundle.getInt("sample_length", -1);
    if (length == -1)
      return;
    File file = new File(path);
    // Does nothing when either key is missing, the file is gone or it is already the current
    // sample. Otherwise the current sample file is deleted from disk before the restored one is
    // adopted.
    if ((!file.exists()) || (this.sampleFile != null) && (this.sampleFile.getAbsolutePath().compareTo(file.getAbsolutePath()) == 0))
      return;

    stop();
    if (this.sampleFile != null) {
      this.sampleFile.delete();
    }
    this.sampleFile = null;
    this.sampleLength = 0;
    notifyStateChanged(0);

    this.sampleFile = file;
    this.sampleLength = length;
    notifyStateChanged(0);
  }
  public final int getRecordingTime() {
    if (this.state != 1) {
      return 0;
    }
    return RecorderService.getRecordingTime();
  }

  public final int getState() {
    return this.state;
  }
  /**
   * For example, 12500 ms of playback gives 12; recording time is counted from startTime.
   */
  public final int getElapsedSeconds() {
    if (this.state == 1) {
      return (int)((System.currentTimeMillis() - this.startTime) / 1000L);
    }
    if (((this.state == 2) || (this.state == 3)) && (this.player != null)) {
      return this.player.getCurrentPosition() / 1000;
    }
    return 0;
  }

  /**
   * For example, 3000 ms into a 12000 ms sample gives 0.25; the float cast keeps the fraction.
   */
  public final float getPlaybackProgress() {
    if (this.player != null) {
      return (float) this.player.getCurrentPosition() / this.player.getDuration();
    }
    return 0.0F;
  }
  public final int getSampleLength() {
    return this.sampleLength;
  }
  public final File getSampleFile() {
    return this.sampleFile;
  }

  /**
   * Keeps sampleFile but zeroes its length.
   */
  public final void clearSample() {
    stop();
    this.sampleLength = 0;
    notifyStateChanged(0);
  }
  /**
   * Forgets the sample without deleting its file and recreates the voice folder if it was removed.
   */
  public final void reset() {
    stop();
    this.sampleLength = 0;
    this.sampleFile = null;
    this.state = 0;
    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/beauty/voice");
    if (!dir.exists())
      dir.mkdirs();
    this.voiceDir = dir;
    notifyStateChanged(0);
  }

  public final void pause() {
    if (this.player != null) {
      this.player.pause();
      setState(3);
    }
  }

  /**
   * Recording length is in whole seconds with a minimum of 1: 800 ms gives 0, which is stored as
   * 1. Only the player branch resets state to 0.
   */
  public final void stop() {
    if (RecorderService.isRecording()) {
      RecorderService.stopRecording(this.context);
      this.sampleLength = (int)((System.currentTimeMillis() - this.startTime) / 1000L);
      if (this.sampleLength == 0) {
        this.sampleLength = 1;
      }
    }
    if (this.player != null) {
      this.player.stop();
      this.player.release();
      this.player = null;
      setState(0);
    }
  }
  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    stop();
  }
  @Override
  public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    stop();
    notifyError(1);
    return true;
  }
}
