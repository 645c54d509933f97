/*
 * Shows the download of one picture, named by the "pic" intent extra, into external storage, or
 * opens it right away in ViewImage if it was saved before. A flag of "msgpic" names the file after
 * the last part of the URL. Any other flag names it with the URL's MD5 digest. The download runs
 * on a worker thread. openUrlStream opens the connection and records its length, and
 * writeStreamToFile copies the data, posting one progress step per chunk. onDestroy sets
 * cancelled, which stops the copy loop.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.FileUtil;
import com.lanravo.utils.Md5Util;
import com.lanravo.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**	
 * 
 * 描述：下载短信的图片
 */
public class DownloadSmsPic extends BaseActivity implements View.OnClickListener{
	SeekBar progressBar;
	/**
	 * Set by openUrlStream from the Content-Length header. HttpURLConnection gives -1 when the
	 * length is unknown.
	 */
	int contentLength = 0;
	int downloadedBytes = 0;
	/**
	 * Written on the UI thread in onDestroy and read by the copy loop on the worker thread.
	 */
	Boolean cancelled = false;
	private String picUrl;
	private Button backButton;
	private String flag;
	private RelativeLayout titleBar;
	private String logTag = "DownloadSmsPic";

	/**
	 * Walks the view tree, detaches the callbacks of background drawables and removes all
	 * children. Any exception is swallowed.
	 */
	private void clearViewTree(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					clearViewTree(((ViewGroup) v).getChildAt(i));
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
		}
	}
    /**
     * 功能：将Stream写入File
     */
    public final File writeStreamToFile(String path,String url,InputStream stream) { 
        // Copies stream into the file path+url, returning the File even if it was deleted after a
        // cancel or an error. path must end with a separator, since the two are joined directly.
        OutputStream output = null; 
        File saveFile = null;
            try { 
                    //创建文件
                	new FileUtil().createDir(path);
            	    saveFile = FileUtil.createFile(path + url); 
                    output = new FileOutputStream(saveFile); 
                    //读取大文件
                    byte[] b = new byte[FileUtil.bufferSize];
                    int readBytes = 0;
                    // Stops at end of stream or once cancelled. Each chunk sleeps 100 ms and posts
                    // its byte count as a progress step.
                    while ((readBytes = stream.read(b)) != -1 && !cancelled) {
                            output.write(b, 0, readBytes);
                			Thread.sleep(100);
            				this.runOnUiThread(new ProgressIncrementTask(this, readBytes));
                     } 
                    // A cancelled download deletes the partial file.
                    if(cancelled){
                    	saveFile.delete();
                    }
                    output.flush(); 
            } catch (Exception e) { 
                    e.printStackTrace(); 
                    if (saveFile != null) {
                    	saveFile.delete();
                    }
                    // 没下载到（连不上、出错）：告诉用户
                    runOnUiThread(new Runnable() {
                    	public void run() {
                    		Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    	}
                    });
            } finally { 
                    try { 
                            if (output != null)
                                    output.close(); 
                    } catch (IOException e) { 
                            e.printStackTrace(); 
                    }  
            } 
        return saveFile;
    }

    /**
     * Returns null if the URL is malformed or the connection fails. As a side effect it sets
     * contentLength.
     */
    public final InputStream openUrlStream(String urlString) {
        URL url;
        InputStream is = null;
        try {
                url = new URL(urlString); 
                HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
                conn.connect();
                //获取大小
                contentLength = conn.getContentLength();
                is = conn.getInputStream(); 
        } catch (MalformedURLException e1) { 
                e1.printStackTrace();
        } catch (IOException e) { 
                e.printStackTrace();  
        }
        return is;
    }
    @Override
	public void onClick(View v) {
		if (v == backButton)
			finish();
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = logTag;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.downloadingsrmpic);
		progressBar = (SeekBar) findViewById(R.id.seekbar);
		backButton = (Button)findViewById(R.id.backbutton);
		backButton.setOnClickListener(this);
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		AppUtils.setBackgroundImage(this, R.drawable.bgx, titleBar);
		Intent it = this.getIntent();
		if (it != null) {
			picUrl = it.getStringExtra("pic"); 
			flag = it.getStringExtra("flag");
			// Nothing is done if the "pic" extra is missing or empty.
			if (picUrl != null && picUrl.length()>0) {
				if("msgpic".equals(flag)){
					//来源于短信的图片
					final String fileName = picUrl.split("/")[picUrl.split("/").length-1];	
					System.out.println("开始下载图片");
					if (new FileUtil().fileExists(StoragePaths.msgPicPath + fileName)) {
						System.out.println("图片存在");
						startActivity(new Intent(getApplicationContext(), ViewImage.class).putExtra("path", StoragePaths.msgPicDir + fileName));
						finish();
					} else {
						new Thread(new DownloadPicToSdcardTask(this, picUrl, StoragePaths.msgPicPath, fileName, picUrl)).start();
					}
				}else{
					// The MD5 of the URL gives each picture a stable file name.
					final String fileName = Md5Util.md5(picUrl);	
					System.out.println("开始下载图片");
					if (new FileUtil().fileExists(StoragePaths.picDir + fileName)) {
						System.out.println("图片存在");
						// picDir is relative, so the external storage directory is put in front of
						// it for ViewImage.
						startActivity(new Intent(getApplicationContext(), ViewImage.class).putExtra("path", Environment.getExternalStorageDirectory() + StoragePaths.picDir + fileName));
						finish();
					} else {
						new Thread(new DownloadPicTask(this,picUrl,StoragePaths.picDir,fileName,picUrl)).start();
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set first so that a running copy loop stops at its next chunk.
		cancelled = true;
		clearViewTree(findViewById(R.id.msglayout));
		System.gc();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// AnalyticsAgent is started here and stopped in onStop.
		AnalyticsAgent.start(this);
	};
	
	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsAgent.stop(this);
	};
}
