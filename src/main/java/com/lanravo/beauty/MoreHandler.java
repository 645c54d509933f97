/*
 * Handles UI-thread messages for More_Activity. Message 317, sent by StartupThread after the app
 * list loads, fills in the row icons, while 318 and any other code do nothing. Icons come from
 * MainTab's session helper. A bitmap returned at once is set immediately, and MoreImageCallback
 * sets any bitmap that is delivered later.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.HashMap;

final class MoreHandler extends Handler {
	final More_Activity activity;
	MoreHandler(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 317: {
				// app list loaded: fill in the icons of the added items
				for (int i = 0; i < activity.boutiqueList.size(); i++) {
					try {
						ImageView imageView = (ImageView) activity.boutiqueList.get(i);
						// Index i addresses both lists. If appList is shorter, get(i) throws, and
						// the catch below prints the trace and moves on to the next row.
						String iconUrl = (String) ((HashMap) activity.appList.get(i)).get("icon");
						// Null URLs, empty URLs and the bare API host are skipped, and the view is
						// left unchanged.
						if (iconUrl != null && !"".equals(iconUrl) && !iconUrl.equals("http://api.app.example")) {
							imageView.setTag(iconUrl);
							Bitmap bitmap = MainTab.getSessionHelper(activity.getApplicationContext())
									.loadBitmap(iconUrl, iconUrl, new MoreImageCallback(this, imageView), Boolean.valueOf(false));
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					} catch (OutOfMemoryError e) {
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			default:
				break;
		}
	}
}
