/*
 * Shows one group-chat image, read from the file path in the intent, in a MultiPointTouchImageView
 * sized to the screen below the status bar and a 44 dp strip. onCreate first reads only the image
 * bounds, then decodes a down-sampled RGB_565 bitmap. A landscape image is decoded a second time
 * from the file with the same sample size before it is shown. Back and OK both close the page with
 * RESULT_OK and a flag extra that tells them apart. onDestroy recycles the bitmap held in the
 * field and strips the view tree to free memory.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.analytics.agent.AnalyticsAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.widget.MultiPointTouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 浏览好友群聊的图片
 * 
 */
public class GroupChatMsgImageActivity extends BaseActivity implements OnClickListener {
	private Button backButton;
	private Button okButton;
	private String pageName = "ViewImage";

	private RelativeLayout container;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Weak reference to the decoded bitmap; cleared together with it in onDestroy.
	 */
	WeakReference bitmapRef;
	private Bitmap bitmap;
	private String path;
	private RelativeLayout titleBar;

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			// Both buttons return RESULT_OK, so the caller has to read the flag extra, "back" or
			// "ok", to tell them apart.
			Intent intent = new Intent();
			intent.putExtra("flag", "back");
			this.setResult(RESULT_OK, intent);
			finish();

		} else if (view == okButton) {
			Intent intent = new Intent();
			intent.putExtra("flag", "ok");
			this.setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Detaches each background drawable's callback and empties every ViewGroup depth-first, so the
	 * views and drawables can be collected once the activity ends. Any exception is swallowed.
	 */
	private void recycleViews(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i) {
					View child = ((ViewGroup) v).getChildAt(i);
					recycleViews(child);
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Closes the stream and ignores an IOException; null is allowed and skipped.
	 */
	private static void closeQuietly(FileInputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			CrashHandler.className = pageName;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.groupchat_view_image_big);
			okButton = (Button) findViewById(R.id.ok);
			backButton = (Button) findViewById(R.id.btn_back);
			backButton.setOnClickListener(this);
			okButton.setOnClickListener(this);
			titleBar = (RelativeLayout) findViewById(R.id.title_layout);
			AppUtils.setBackgroundImage(GroupChatMsgImageActivity.this, R.drawable.title_background, titleBar);
			container = (RelativeLayout) findViewById(R.id.container);
			path = getIntent().getStringExtra("path");
			// 获取图片的尺寸
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
			// outHeight.
			options.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeFile(path, options);
			int imgWidth = options.outWidth;
			int imgHeight = options.outHeight;
			// 对图片载入进行相应的设置
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;// 允许系统清理图片内存
			options.inInputShareable = true;// 允许系统清理图片内存
			options.inJustDecodeBounds = false;
			// Sample size from AppUtils for a 1024 by 1024 target; the second decode below reuses
			// it.
			options.inSampleSize = AppUtils.calculateInSampleSize(imgWidth, imgHeight, 1024, 1024);
			try {
				FileInputStream fis = new FileInputStream(new File(path));
				try {
					bitmap = BitmapFactory.decodeStream(fis, null, options);
				} finally {
					closeQuietly(fis);
				}
				bitmapRef = new WeakReference(bitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {

			}
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int top = frame.top; // 状态栏的高度
			final DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			// Height left for the image: screen height minus the status bar top and 44 dp. For a
			// 1920 px screen, a 72 px status bar and 44 dp converting to 132 px, 1716 px remain.
			screenHeight = dm.heightPixels - top - AppUtils.dipToPx(getApplicationContext(), 44f);
			// bitmap is null when the file was missing, could not be decoded or ran out of memory,
			// since that OutOfMemoryError is swallowed; the page then stays empty.
			if (bitmap != null) {
				MultiPointTouchImageView image = new MultiPointTouchImageView(this, screenWidth, screenHeight);
				int width1 = bitmap.getWidth(); // 图片的实际宽度
				int height1 = bitmap.getHeight(); // 图片的实际高度
				// A landscape bitmap is decoded again after AppUtils.prepareFile, into a new
				// options object with the same sample size. The first decode stays in the field
				// and is recycled in onDestroy.
				if (width1 > height1) {
					if (path != null) {
						BitmapFactory.Options o = new BitmapFactory.Options();
						FileInputStream is = null;
						try {
							AppUtils.prepareFile(path);
							is = new FileInputStream(new File(path));
							// 对图片载入进行相应的设置
							o.inPreferredConfig = Bitmap.Config.RGB_565;
							o.inPurgeable = true;// 允许系统清理图片内存
							o.inInputShareable = true;// 允许系统清理图片内存
							o.inSampleSize = options.inSampleSize;
							image.setImageBitmap(BitmapFactory.decodeStream(is, null, o));

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (OutOfMemoryError e) {
						} finally {
							closeQuietly(is);
						}

					}
				} else {
					// A portrait or square bitmap is shown as first decoded.
					image.setImageBitmap(bitmap);
				}
				container.addView(image);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because a failed decode leaves bitmap null.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
			bitmapRef = null;
		}
		recycleViews(findViewById(R.id.pager));
		// Asks for a collection after recycling; the VM may ignore it.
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
		CrashHandler.className = pageName;
		AnalyticsAgent.start(this);
	}
	@Override
	protected void onStop() {
	    super.onStop();
	    // Pairs with AnalyticsAgent.start in onResume.
	    AnalyticsAgent.stop(this);
	}
}
