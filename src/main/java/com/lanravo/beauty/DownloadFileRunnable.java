/*
 * Downloads the file at the activity's apkUrl to apkPath on whatever thread runs it and reports
 * through progressHandler: message 1 after each read, which HomeProgressHandler uses to set the
 * bar to itemCount, and message 2 at end of stream, which makes it call installApk. Errors are
 * only printed, so a failed download sends no message 2.
 */
package com.lanravo.beauty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadFileRunnable
  implements Runnable
{
  private final HomePage_Activity activity;

  DownloadFileRunnable(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(this.activity.apkUrl).openConnection();
      localHttpURLConnection.connect();
      // getContentLength returns -1 when the server gives no length, which is why the percentage
      // is stored only when i > 0.
      int i = localHttpURLConnection.getContentLength();
      InputStream localInputStream = localHttpURLConnection.getInputStream();
      try
      {
      File localFile1 = new File(this.activity.apkPath).getParentFile();
      boolean bool = localFile1.exists();
      if (!bool)
        localFile1.mkdirs();
      String str = this.activity.apkPath;
      File localFile2 = new File(str);
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile2);
      try
      {
      byte[] arrayOfByte = new byte[1024];
      int j = 0;
      do
      {
        int k = localInputStream.read(arrayOfByte);
        j += k;
        float f1 = j;
        // Percentage of bytes read so far: with i = 2048, the first 1024-byte chunk gives 1024 /
        // 2048 * 100 = 50.
        float f2 = f1 / i * 100.0F;
        int m = (int)f2;
        if (i > 0)
          this.activity.itemCount = m;
        this.activity.progressHandler.sendEmptyMessage(1);
        // read returns -1 at end of stream, and the loop then breaks before writing; the loop also
        // ends, without message 2, as soon as updateReady is true.
        if (k <= 0)
        {
          this.activity.progressHandler.sendEmptyMessage(2);
          break;
        }
        localFileOutputStream.write(arrayOfByte, 0, k);
      }
      while (!this.activity.updateReady);
      }
      finally
      {
        localFileOutputStream.close();
      }
      }
      finally
      {
        localInputStream.close();
      }
      return;
    }
    catch (MalformedURLException localMalformedURLException)
    {
      localMalformedURLException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
