/*
 * Resolves relative paths against the external-storage root and saves a download stream to disk,
 * abandoning it once the session no longer loads that URL. baseDir is static, but only the
 * constructor sets it, so an instance must be created before the static helpers are used;
 * ImageDownloader creates one before each download.
 */
package com.lanravo.utils;

import android.os.Environment;

import com.lanravo.beauty.MainTab;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil
{
  private static String baseDir;
  public static int bufferSize = 4096;

  public FileUtil()
  {
    baseDir = Environment.getExternalStorageDirectory() + "/";
  }

  public static boolean fileExists(String filePath) {
    return new File(baseDir + filePath).exists();
  }

  public static File createFile(String filePath) throws IOException {
    File file = new File(baseDir + filePath);
    // createNewFile leaves an existing file in place; saveStream's FileOutputStream then truncates
    // it.
    file.createNewFile();
    return file;
  }

  public static File createDir(String dirPath) {
    File dir = new File(baseDir + dirPath);
    dir.mkdirs();
    return dir;
  }

  public static File saveStream(String dir, String filePath, InputStream inputStream,String url)
  {
    FileOutputStream fileOutputStream = null;
    File file = null;
    if(inputStream !=null){
    try {
      createDir(dir);
      
      // dir and filePath are joined without a separator, so dir must end with '/', e.g.
      // "/beauty/pic/" + "a.jpg".
      File file2 = createFile(dir + filePath);
      file = file2;
     
      fileOutputStream = new FileOutputStream(file);
      byte[] buffer = new byte[bufferSize];

      // stops early when the download for this url is no longer wanted
      while (true)
      {
        int count = inputStream.read(buffer);
        if (count == -1){ 
          break;
        }
        if (!MainTab.sessionHelper.isLoading(url)){
          fileOutputStream.close();
          file.delete();
          return null;
        }
        fileOutputStream.write(buffer, 0, count);
      }
      fileOutputStream.flush();
      return file;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      // Any failure deletes the partial file, so callers get either a complete file or null.
      if (file != null) {
        file.delete();
      }
      return null;
    }
    finally {
      try {
        if (fileOutputStream != null) {
          fileOutputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    }
    else{
    	return null;
    }
  }

  public static String getBaseDir()
  {
    return baseDir;
  }
}
