/*
 * Full-screen viewer for a local image file, decoded at reduced size in 16-bit color and shown in
 * a pinch-zoomable view. Small images are enlarged first. When a url extra is given,
 * ImageDownloadTask runs on a new thread; otherwise the progress bar is hidden. The save button
 * copies the original file into a save directory with ".jpg" appended, and the cancel button hides
 * the menu. On destroy, the bitmap is recycled and the view tree is torn down.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.FileUtil;
import com.lanravo.widget.MultiPointTouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ViewImage extends Activity implements View.OnClickListener{
	
	private String logTag = "ViewImage";
	MultiPointTouchImageView imageView;
	private RelativeLayout imageContainer;
	private Button saveButton,cancelButton;
	LinearLayout menuLayout;
	private Bitmap bitmap;
	String imagePath;
	Handler handler = new Handler();
	private Button closeButton;//退出按钮
	private RelativeLayout topBar;
	Runnable pendingTask;
	Bitmap spareBitmap;
	ProgressBar progressBar;
	boolean loaded = false;
	private int screenWidth,screenHeight;
	/**
	 * Returns a new bitmap scaled equally on both axes with filtering; for example, 80x60 at ratio
	 * 4.0 gives 320x240. The original is not recycled.
	 */
	private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

	  /**
     * Detaches background callbacks and recursively removes all child views.
     */
    private void recycleViews(View v) {
        // Clearing the callback stops the drawable from holding a reference back to its view after
        // teardown.
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        // Children are cleared depth first before their parent; any exception is swallowed, so
        // teardown stops quietly.
        try {
        	  if (v instanceof ViewGroup) {
                  ViewGroup g = (ViewGroup) v;
                  for (int i = 0, count = g.getChildCount(); i < count; i++) {
                      recycleViews(g.getChildAt(i));
                  }
                  g.removeAllViews();
              }
		} catch (Exception e) {
		}
    
    }
    /**
     * Buttons are matched by identity against the fields set in onCreate.
     */
    @Override
    public void onClick(View v) {
    	if(v == closeButton){
    		finish();
    	}else if(v == saveButton){
    		menuLayout.setVisibility(View.GONE);
    		// A missing path or a directory only hides the menu and shows no toast.
    		File file = new File(imagePath);
			if (file.exists() && !file.isDirectory()) {
				FileUtil sdcard = new FileUtil();
				File saveDir = sdcard.createDir("/beauty/save/");
				// The last path segment becomes the file name, with ".jpg" added even if an
				// extension exists, so "/a/b/photo.png" becomes "photo.png.jpg".
				String[] sourcePathTemp = imagePath.split("/");
				String imageName = sourcePathTemp[sourcePathTemp.length-1];
				String destFile = saveDir+"/"+imageName+".jpg";
				if (AppUtils.copyFile(file, new File(destFile)))
					Toast.makeText(ViewImage.this, "图片已保存到"+saveDir.toString(), Toast.LENGTH_LONG).show();
				else
					Toast.makeText(ViewImage.this, "图片保存失败", Toast.LENGTH_SHORT).show();
			}
    	}else if(v == cancelButton){
    		menuLayout.setVisibility(View.GONE);
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Set again in onResume so crash reports name this screen whenever it returns to the
			// foreground.
			CrashHandler.className = logTag;
		
			 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 setContentView(R.layout.view_image_in_gallery);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			saveButton = (Button) findViewById(R.id.saveButton);
			cancelButton = (Button) findViewById(R.id.cancelButton);
			saveButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
			closeButton = (Button) findViewById(R.id.top_left_btn);
			 topBar = (RelativeLayout) findViewById(R.id.layout_title);
			 AppUtils.setBackgroundImage(this, R.drawable.nav_bg, topBar);
			closeButton.setOnClickListener(this);
			imageContainer = (RelativeLayout)findViewById(R.id.imageContainer);
			imagePath = getIntent().getStringExtra("path");
			imageUrl = getIntent().getStringExtra("url");
	         // create the options
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        //decode only the bounds
	        opts.inJustDecodeBounds = true;
	        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, which feed
	        // the sample size calculation.
	        bitmap = BitmapFactory.decodeFile(imagePath, opts);
	        //get the original size
	        int orignalWidth = opts.outWidth;
	        int orignalHeight = opts.outHeight;
	        //initialization of the scale
	        int resizeScale = 1;
	        //get the good scale
	        resizeScale = AppUtils.calculateInSampleSize(orignalWidth, orignalHeight, 1024, 1024);
	        //put the scale instruction (1/resizeScale)
	        opts.inPreferredConfig = Bitmap.Config.RGB_565;
	        opts.inPurgeable = true;
	        opts.inInputShareable = true;
	        //now decode the file
	        opts.inJustDecodeBounds = false;
	        // The sample size comes from the original size against a 1024x1024 target. An
	        // OutOfMemoryError on decode leaves bitmap unset, so the image view starts empty.
	        opts.inSampleSize = resizeScale;
			// The sampled decode reads a separate stream, and the stream is closed in finally on
			// every path.
			FileInputStream imageStream = null;
			try {
				imageStream = new FileInputStream(new File(imagePath));
				bitmap = BitmapFactory.decodeStream(imageStream, null, opts);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}catch (OutOfMemoryError e) {
				
			} finally {
				if (imageStream != null) {
					try {
						imageStream.close();
					} catch (IOException e) {
					}
				}
			}
			Rect rect = new Rect();
			 this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
	         int top = rect.top;
			DisplayMetrics metric = new DisplayMetrics();
		     getWindowManager().getDefaultDisplay().getMetrics(metric);
		     screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
		     // Usable height is the screen height less the visible frame's top and 44dp for the
		     // title bar; for example, 1920 - 75 - 132 at density 3 gives 1713.
		     screenHeight = metric.heightPixels-top-AppUtils.dipToPx(getApplicationContext(), 44.0f);
		     
			// Without a decoded bitmap the image view starts empty; the url download below fills it.
			if(null != bitmap) {
			// Both sides strictly between 100 and 200 give ×2.5 (150x120 becomes 375x300), and
			// both at most 100 give ×4. A mixed size such as 150x90 is left unchanged.
			if(bitmap.getHeight() < 200 && bitmap.getHeight() > 100 && bitmap.getWidth() < 200 && bitmap.getWidth() > 100){
				bitmap = scaleBitmap(bitmap, 2.5f);
			}else if(bitmap.getWidth() <= 100 && bitmap.getHeight() <= 100){
				bitmap = scaleBitmap(bitmap, 4.0f);
			}
			}
			
			
			
			// The view receives the usable width and height computed above so that zoom can be
			// fitted to the available area.
			imageView = new MultiPointTouchImageView(this,screenWidth,screenHeight);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageBitmap(bitmap);
			 imageView.setOnTouchListener(new PressTouchListener(ViewImage.this));
			 imageContainer.addView(imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The extra may be null, and the empty field default applies only if an exception occurs
		// before the extra is read.
		if(imageUrl != null && imageUrl.length() >0){
			Thread loadImageThread = new Thread(new ImageDownloadTask(ViewImage.this));
			loadImageThread.start();
		}else{
			progressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Initialized when the instance is constructed, before onCreate runs.
	 */
	String imageUrl = "";
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// The bitmap is recycled after super.onDestroy, and the views that may display it are
		// removed next.
		if(bitmap != null)
			bitmap.recycle();
		View detailImage = findViewById(R.id.ll);
		recycleViews(detailImage);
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
		CrashHandler.className = logTag;
		com.a.a.a.a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.a.a.a.b(this);
	}

	/**
	 * Constructed with this activity when the instance is created.
	 */
	Handler messageHandler = new ImageLoadHandler(this);
}
