/*
 * Shows one picture in a zoomable ImageViewTouch with a control bar of save and close buttons.
 * onCreate wires the bar and viewer listeners, reads the url extra and starts PictureDownloadTask
 * on a new thread. handler is a PictureLoadHandler made with this activity. bitmap starts null and
 * is what save writes and onDestroy recycles. Close hides the bar; save writes bitmap as a
 * quality-100 JPEG named by the current time into beauty/save under external storage, toasts the
 * outcome and hides the bar. Pause and resume are reported to MobclickAgent, and resume and stop
 * to AnalyticsAgent.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.CrashHandler;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureViewer extends BaseActivity {

	LinearLayout controlLayout;
	RelativeLayout rootLayout;
	ImageViewTouch imageViewer;
	private Button saveButton;
	private Button closeButton;
	String url = "";
	Bitmap bitmap = null;
	Matrix matrix;
	private String tag = "PictureViewer";
	/**
	 * Drops each background drawable's callback and walks child views depth first, removing
	 * children only after all of them were visited.
	 */
	private void recycleView(View paramView) {
		if (paramView.getBackground() != null) {
			paramView.getBackground().setCallback(null);
		}
		try {
			if ((paramView instanceof ViewGroup)) {
				int i = 0;
				while (i < ((ViewGroup) paramView).getChildCount()) {
					recycleView(((ViewGroup) paramView).getChildAt(i));
					i += 1;
				}
				((ViewGroup) paramView).removeAllViews();
			}
		} catch (Exception localException) {
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == closeButton) {

			controlLayout.setVisibility(View.GONE);
		} else if (v == saveButton) {

			// While bitmap is still null, save writes nothing and shows no toast; the controls are
			// hidden either way.
			if (bitmap != null) {
				boolean saved = false;
				try {
					// "HH" is the 24-hour field, so saves at 01:05:09 and
					// 13:05:09 on the same day produce different names.
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					Date date = new Date(System.currentTimeMillis());
					String name = format.format(date) + ".jpg";
					Bitmap mbitmap = bitmap;
					FileOutputStream fos = null;
					// The beauty/save directory is made first; a failure of createNewFile is ignored.
					File file = new File(Environment.getExternalStorageDirectory() + "/beauty/save" + "/" + name);
					file.getParentFile().mkdirs();
					try {
						file.createNewFile();
					} catch (IOException e1) {
					}

					try {
						// If opening the stream fails, fos stays null and the compress call
						// throws, which the outer catch turns into the failure toast.
						fos = new FileOutputStream(file);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// saved reflects only compress's result; flush or close failures are printed
					// but don't change which toast appears.
					saved = mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

					try {
						fos.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (OutOfMemoryError would) {
					

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// saved is still false after an OutOfMemoryError or any caught exception, so
					// those paths end in the failure toast.
					if (saved) {
						Toast.makeText(
								PictureViewer.this,
								"图片已保存到" + Environment.getExternalStorageDirectory()+ "/beauty/save" + "目录下",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PictureViewer.this, "图片保存失败",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			controlLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_viewer);
		controlLayout = (LinearLayout) findViewById(R.id.controlLayout);
		controlLayout.setOnTouchListener(new HideControlsTouchListener(this));
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		saveButton = (Button) findViewById(R.id.saveButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		imageViewer = (ImageViewTouch) findViewById(R.id.imageViewer);
		imageViewer.setSingleTapListener(new ViewerFinishListener(this));
		imageViewer.setDoubleTapListener(new ImageZoomStateListener(this));
		imageViewer.setOnLongClickListener(new ShowControlsLongClickListener(
				this));
		imageViewer.setOnDrawableChangedListener(new ImageZoomEventListener(
				this));
		// getStringExtra gives null when the extra is absent; the download thread is started in
		// either case.
		url = getIntent().getStringExtra("url");
		new Thread(new PictureDownloadTask(this)).start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			bitmap.recycle();
		}
		recycleView(findViewById(R.id.mainlayout));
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
		// Records this screen's tag in a static field of CrashHandler each time it resumes.
		CrashHandler.className = tag;
		AnalyticsAgent.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsAgent.onStop(this);
	}

	/**
	 * Field initialisers run when the activity object is constructed, so handler exists before
	 * onCreate starts the download thread.
	 */
	Handler handler = new PictureLoadHandler(this);
}
