/*
 * Downloads an image over HTTP into external storage and skips the network when the file already
 * exists. openStream opens the connection and returns null on any failure. downloadImage passes
 * the stream to FileUtil.saveStream, with the separate url argument as the key the session checks
 * to cancel the download, and closes the stream on every exit.
 */
package com.lanravo.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageDownloader
{
  private URL url = null;

  private InputStream openStream(String imageUrl)
  {
    InputStream inputStream = null;
    try {
      url = new URL(imageUrl);
      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      connection.connect();
      inputStream = connection.getInputStream();
    } catch (MalformedURLException ex) {
      ex.printStackTrace();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    return inputStream;
  }

  // returns 1 if the file already exists, 0 on success, -1 on failure
  public final int downloadImage(String imageUrl, String imagePath, String imageFile,String url)
  {
	System.out.println("开始下载图片");
    InputStream inputStream = null;
    int fileExists = 0;
    try{
	    // Constructing FileUtil sets its static base directory, which the existence check below
	    // needs.
	    FileUtil fileUtil = new FileUtil();
	   
	    if (fileUtil.fileExists(imagePath + imageFile)){
	    	System.out.println("图片存在");
	    	return 1;
	    }
	    
	    inputStream = openStream(imageUrl);
	    if (inputStream != null)
	    {
	      File file = fileUtil.saveStream(imagePath, imageFile, inputStream,url);
	      if (file != null) {
	        return 0;
	      }
	      return -1;
	    }
	
	    // Reached only when the connection yielded no stream.
	    fileExists = -1;
    }catch(Exception e){
    	e.printStackTrace();
    	return -1;
    }finally{
	    try
	    {
	      if (inputStream != null)
	        inputStream.close();
	    } catch (IOException ex) {
	      ex.printStackTrace();
	    }
    }
    return fileExists;
  }
}
