/*
 * Pairs a cached file with a timestamp, which EntryTimeComparator sorts by.
 */
package com.lanravo.utils;

import java.io.File;

public final class CacheEntry
{
  File file;
  long timestamp;

  public CacheEntry(File file, long timestamp)
  {
    this.file = file;
    this.timestamp = timestamp;
  }
}
