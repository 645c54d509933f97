/*
 * Opens the page given by the "urlStr" extra and exposes JavaScriptInterface to it as "Methods".
 * When page script passes the page text to getHTML and a six-digit code is found after the label,
 * the activity returns it as the "verifier" extra with RESULT_CODE and finishes. If no code is
 * found, nothing happens.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quatevex.weibo.util.TextUtil;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends Activity implements View.OnClickListener {

	private String logTag ="WebViewActivity";
	 @Override
     public void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             CrashHandler.className = logTag;
             setContentView(R.layout.web_view);
             //加载id为webview的组件
             WebView webView = (WebView) findViewById(R.id.webview);
             closeButton = (Button)findViewById(R.id.top_left_btn);
             closeButton.setOnClickListener(this);
             titleBar =  (RelativeLayout)findViewById(R.id.layout_title);
             AppUtils.setBackgroundImage(this, R.drawable.nav_bg, titleBar);
             Intent intent = getIntent();
            if (!intent.equals(null)) {
            	Bundle bundle = intent.getExtras();
            	if (bundle != null) {
            		// Without this key, nothing is loaded, but the interface and client are still
            		// attached below.
            		if (bundle.containsKey("urlStr")) {
            			String urlStr = bundle.getString("urlStr");
            			WebSettings webSettings = webView.getSettings();
            			webSettings.setJavaScriptEnabled(true);
            			webSettings.setSupportZoom(true); //放大缩小
            			webView.requestFocus();
            			//加载指定的url
            			webView.loadUrl(urlStr);
            		}
            	}
            }
             // The interface is attached after loadUrl, which does not finish synchronously, and
             // the page script reaches it through the name "Methods".
             webView.addJavascriptInterface(new JavaScriptInterface(this), "Methods");
             webView.setWebViewClient(new UrlWebViewClient(this));
     }
     /**
      * Bridge object reachable from page script. Its annotated method runs on a WebView background
      * thread, not on the UI thread.
      */
     public static class JavaScriptInterface {
    	 
    	 
    	 final WebViewActivity activity;
    	 
    	 public JavaScriptInterface (WebViewActivity activity) { 
    		 
    		 this.activity = activity;
    	 }
    	 
    	 /**
    	  * An empty result is ignored, so pages without a code leave the activity open.
    	  */
    	 @android.webkit.JavascriptInterface
    	 public void getHTML(String html) {
    		 String verifier = getVerifier(html);
    		 if(!TextUtil.isEmpty(verifier)){
    			 Log.i("MainActivity", "verifier:" + verifier);
    			  Intent data = new Intent();
    			  data.putExtra("verifier", verifier);
    			  activity.setResult(RESULT_CODE, data);
    			  activity.finish();	 
    		 }
    	 }

         /**
          * Returns only the first match, or an empty string when the text has none.
          */
         public String getVerifier(String content) {
             String verifier = "";
             
             Pattern p = Pattern.compile("授权码：[0-9]{6}");
             Matcher m = p.matcher(content);
             boolean result = m.find();		 
             if (result) {
            	 // The label before the digits is four characters long, so dropping four
            	 // characters leaves exactly the six digits; for example, label plus 123456 gives
            	 // "123456".
            	 verifier = m.group(0).substring(4);
            	
             }
             return verifier;

     	}
     }

     /**
      * Callers must compare against this value, because it is not RESULT_OK (-1).
      */
     public static final int RESULT_CODE = 1;
    
	@Override
	protected void onPause() {
		super.onPause();
		  MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		com.a.a.a.a(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		com.a.a.a.b(this);
	}
	private Button closeButton;
	private RelativeLayout titleBar;
	@Override
	public void onClick(View v) {
		if(v == closeButton){
			finish();
		}
		
	}

}
