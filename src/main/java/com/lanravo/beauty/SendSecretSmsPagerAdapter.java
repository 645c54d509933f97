/*
 * PagerAdapter over a list of views built in advance, where each page's key object is its view:
 * instantiateItem adds the view at that index to the ViewPager and returns it, destroyItem removes
 * it, and isViewFromObject compares by identity.
 */
package com.lanravo.beauty;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 页面适配器
 *
 */
public final class SendSecretSmsPagerAdapter extends PagerAdapter {
	public SendSecretSmsPagerAdapter(SendSecretSmsNew images, List paramList) {
		activity = images;
		this.pagerViews = paramList;

	}
final SendSecretSmsNew activity;
	/**
	 * Raw List whose entries are cast to View when pages are added or removed.
	 */
	private List pagerViews;

	@Override
	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		((ViewPager) paramView).removeView((View) this.pagerViews
				.get(paramInt));
	}

	@Override
	public final void finishUpdate(View paramView) {
	}

	@Override
	public final int getCount() {
		// A null list counts as zero pages.
		if (this.pagerViews != null)
			return this.pagerViews.size();
		return 0;
	}

	@Override
	public final Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView((View) this.pagerViews.get(paramInt), 0);
		return this.pagerViews.get(paramInt);
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	@Override
	public final void restoreState(Parcelable paramParcelable,
			ClassLoader paramClassLoader) {
	}

	@Override
	public final Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public final void startUpdate(View paramView) {
	}
	
}
