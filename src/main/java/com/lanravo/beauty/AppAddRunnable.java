/*
 * Builds one list row for an app entry and appends it to More_Activity's share container. The
 * row's icon view is queued in boutiqueList so MoreHandler can fill icons later, and a click on
 * the row opens that app's detail screen.
 */
package com.lanravo.beauty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class AppAddRunnable implements Runnable {
	final More_Activity activity;
	private final String title;
	private final String appId;
	AppAddRunnable(More_Activity activity, String title, String appId) {
		this.activity = activity;
		this.title = title;
		this.appId = appId;
	}

	@Override
	public final void run() {
		View view = LayoutInflater.from(activity).inflate(R.layout.selection_app_item, null);
		TextView tv = (TextView) view.findViewById(R.id.name);
		ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		tv.setText(title);
		// MoreHandler pairs boutiqueList index i with appList entry i, so rows must be added in
		// the same order as appList.
		activity.boutiqueList.add(imageView);
		view.setOnClickListener(new AppClickListener(this, appId));
		activity.shareContainer.addView(view);
	}
}
