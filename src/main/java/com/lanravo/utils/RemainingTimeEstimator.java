/*
 * Estimates how many seconds of recording remain before external storage fills or the target file
 * reaches maxBytes, at the byte rate set by setBitRate. Each limit is timed from the last moment
 * its sampled size changed, so the countdown keeps falling between size updates. setBitRate needs
 * a nonzero rate before estimating, and reset resamples both limits for a new run.
 */
package com.lanravo.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class RemainingTimeEstimator
{
  private int bytesPerSecond;
  private long fileSizeBytes;
  private long fileSizeTime;
  private long freeSpaceBlocks;
  private long freeSpaceTime;
  private File targetFile;
  // 2: limited by free space, 1: limited by the maximum file size
  private int state = 0;
  private long maxBytes;

  public final void reset() {
    this.state = 0;
    this.fileSizeTime = (this.freeSpaceTime = -1L);
  }
  public final void setBitRate(int bitRate) {
    this.bytesPerSecond = (bitRate / 8);
  }
  public final void setTarget(File file, long maxBytes) {
    this.targetFile = file;
    this.maxBytes = maxBytes;
  }

  public final long estimateRemainingSeconds() {
    long freeBlocks = 0L;

    long now = System.currentTimeMillis();

    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

   
    // Keeps 32 blocks in reserve; a negative result clamps to 0.
    long availableBlocks = statFs.getAvailableBlocks() - 32;
    long blockSize = statFs.getBlockSize();

    if (availableBlocks >= 0L)
      freeBlocks = availableBlocks;
  
    if ((this.freeSpaceTime == -1L) || (freeBlocks != this.freeSpaceBlocks)) {
      this.freeSpaceTime = now;
      this.freeSpaceBlocks = freeBlocks;
    }

    // For example, 1000 blocks × 4096 bytes at 128000 bit/s (16000 B/s) gives 256 s, and 10 s
    // after the last change this becomes 246.
    long freeSpaceRemaining = this.freeSpaceBlocks * blockSize / this.bytesPerSecond - (now - this.freeSpaceTime) / 1000L;

    long fileSizeRemaining;
    if (this.targetFile == null) {
      this.state = 2;
      return freeSpaceRemaining;
    }
    this.targetFile = new File(this.targetFile.getAbsolutePath());

    long fileLength = this.targetFile.length();
    if ((this.fileSizeTime == -1L) || (fileLength != this.fileSizeBytes)) {
      this.fileSizeTime = now;
      this.fileSizeBytes = fileLength;
    }
    fileSizeRemaining = (this.maxBytes - fileLength) / this.bytesPerSecond - (now - this.fileSizeTime) / 1000L - 1L;
   
    // Ties count as limited by file size (state 1), and the min then equals fileSizeRemaining.
    if (freeSpaceRemaining < fileSizeRemaining) {
      this.state = 2;
      return freeSpaceRemaining;
    }
    this.state = 1;
    return Math.min(freeSpaceRemaining, fileSizeRemaining);
  }

  public final int getState()
  {
    return this.state;
  }
}
