/*
 * Performs blocking HTTP requests with HttpURLConnection and returns the response body as a
 * String. It offers a GET with an optional query, a form-encoded POST, and a multipart/form-data
 * POST that sends form fields and then file contents. In all three, a 200 response is read fully
 * by readStream, and any other status returns a fixed prefix plus the code instead of throwing.
 * Network and file errors reach the caller as exceptions, and the connection is disconnected in
 * finally in every case.
 */
package com.quatevex.weibo.service;

import android.util.Log;

import com.quatevex.weibo.model.Parameter;
import com.quatevex.weibo.util.TextUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SyncHttp {
	private final String charset = "UTF-8";
	private final int bufferSize = 8192;
	
	/**
	 * 从输入流读取信息
	 */
	private static String readStream(InputStream is) throws IOException {
		// Reads 8192-byte chunks until read returns -1 and collects everything in memory. The
		// result is then decoded with the platform default charset.
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		
		int i = 0;
			
		while ((i = is.read(buffer)) != -1) {
			bo.write(buffer, 0, i);
		}
	
		byte[] httpdata = bo.toByteArray();
		return new String(httpdata);
	}
	
	/**
	 * Get请求
	 */
	public String httpGet(String urlAddress,String param) throws IOException
	{
		String result = "";
		
		StringBuilder url = new StringBuilder();
		url.append(urlAddress);
		// The query is appended only when param is non-empty, e.g. ("base", "x=1") gives
		// "base?x=1". param is added exactly as given, so it must already be URL-encoded.
		if (!TextUtil.isEmpty(param))
		{
			url.append("?");
			url.append(param);
		}
		// Only the base address is logged, not the query.
		Log.i("QQWeiBo", urlAddress);
		HttpURLConnection connection = null;
		
		try {
			connection = (HttpURLConnection)new URL(url.toString()).openConnection();
			
			connection.setDoInput(true);
	        // Only connecting is limited to 6000 ms; reading uses the connection's default read
	        // timeout.
	        connection.setConnectTimeout(6000);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("accept", "*/*");
			
			connection.connect();
			
			int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				InputStream is = connection.getInputStream();
				result = readStream(is);
			}
			else
			{
				// Any status other than 200, e.g. 201 or 404, returns the fixed prefix followed by
				// that number in place of a body.
				result = "返回码：" + responseCode;
			}
			
		} catch (Exception e) {
			throw e;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return result;
	}
	
	
	/**
	 * Post请求
	 */
	public String httpPost(String urlAddress,String body) throws IOException
	{
		// A null body fails at getBytes before any connection is opened.
		String result = "";

		//to byte
		byte[] bytes = body.getBytes();
		
		HttpURLConnection connection = null;
		
		try {
			connection = (HttpURLConnection)new URL(urlAddress).openConnection();
			
			connection.setConnectTimeout(6000);           
            connection.setDoOutput(true);  
            connection.setDoInput(true);  
            connection.setUseCaches(false);  
            connection.setRequestMethod("POST");  
            connection.setRequestProperty("Connection", "Keep-Alive");  
            connection.setRequestProperty("Charset", "UTF-8");  
            // Content-Length is the byte count of body in the default encoding, which is exactly
            // what is written below.
            connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));  
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); 
			
			// All request properties must be set before connect; they can't be changed after the
			// connection is made.
			connection.connect();
			
			// The body is written and the stream closed before getResponseCode, which completes
			// the request.
			DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

			dos.write(bytes);
			
			dos.flush();
			dos.close();
			
			//获取响应  
			int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				InputStream is = connection.getInputStream();
				result = readStream(is);
			}
			else
			{
				result = "返回码：" + responseCode;
			}
			
		} catch (Exception e) {
			throw e;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return result;
	}
	
	
	/**
	 * 上传文件
	 */
	public String postWithFile(String url, String body, List<Parameter> files) throws IOException{
		String result = "";
			
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) (new URL(url)).openConnection();
	        con.setRequestMethod("POST");
	        con.setRequestProperty("Connection", "Keep-Alive");
	        con.setRequestProperty("Charset", "UTF-8");
	        con.setDoOutput(true);
	        con.setDoInput(true);
	        con.setUseCaches(false);
	        // The header declares the boundary. Each part below starts with two extra dashes
	        // before it, and the closing line adds two trailing dashes, as multipart/form-data
	        // requires.
	        con.setRequestProperty("Content-Type",
	                "multipart/form-data;boundary=" + "---------------------------7da2137580612");
	        
	        // getOutputStream opens the connection itself, so every property must already be set.
	        DataOutputStream dos = new DataOutputStream(con.getOutputStream());
	        if (body != null && !body.equals(""))
	        {
        		// Pieces without '=' are skipped. A piece that splits into exactly two keeps its
        		// value, passed through TextUtil.decode; any other split sends an empty value.
        		// E.g. "a=x&b=&c" sends a with decoded x, sends b empty, and skips c.
        		String[] bodypararys = body.split("&");
        		for(String s:bodypararys)
        		{
        			if (s == null || s.equals("") || s.indexOf("=") < 0)
        				continue;
        			
        			String[] ss = s.split("=");
        			String value = "";
        			if(ss.length == 2)
        				value = TextUtil.decode(ss[1]);
        			else
        				value = "";
        			
        			dos.writeBytes("-----------------------------7da2137580612\r\n");
        			// writeBytes keeps only the low byte of each char of the name, while the value
        			// below is written as UTF-8 bytes.
        			dos.writeBytes("Content-Disposition: form-data; name=\"" + ss[0] + "\"\r\n");
        			dos.writeBytes("\r\n");
        			dos.write(value.getBytes("UTF-8"));
        			dos.writeBytes("\r\n");
        		}
	        }
	        
	        // files must be non-null; an empty list sends only the fields and the closing line.
	        for(Parameter p : files)
	        {
	        	// The filename is the text after the last '/', e.g. "/sdcard/pics/a.jpg" gives
	        	// "a.jpg". A path without '/' is used whole, because lastIndexOf gives -1 and the
	        	// substring starts at 0.
	        	String filename = p.getValue().substring(p.getValue().lastIndexOf("/") + 1);
	        	
	        	dos.writeBytes("-----------------------------7da2137580612\r\n");
	        	dos.write(("Content-Disposition: form-data; name=\"" + p.getName() + "\"; filename=\"" + filename +"\"\r\n").getBytes("UTF-8"));
	        	dos.writeBytes("\r\n");
	        	
	        	FileInputStream fileInputStream = new FileInputStream(p.getValue());
	        	byte[] buffer =  new byte[bufferSize];
	        	int count = 0;
	        	
	        	// The file is streamed in bufferSize chunks and closed in finally, even if writing
	        	// fails.
	        	try {
	        		while ((count = fileInputStream.read(buffer)) != -1) {
	        			dos.write(buffer, 0, count);
	        		}
	        	} finally {
	        		fileInputStream.close();
	        	}
	        	dos.writeBytes("\r\n");
	        }
	        
	        dos.writeBytes("-----------------------------7da2137580612--\r\n");
	        
	        dos.flush();
	        dos.close();
	        int responseCode = con.getResponseCode();
	        
			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				InputStream is = con.getInputStream();
				result = readStream(is);
			}
			else
			{
				result = "返回码：" + responseCode;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		
		return result;
	}
}
