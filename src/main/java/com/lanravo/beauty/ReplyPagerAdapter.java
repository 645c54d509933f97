/*
 * PagerAdapter over a fixed list of page views held for a Reply screen. Each page object is the
 * View itself, so instantiateItem adds the view and returns it, and isViewFromObject is an
 * identity check. destroyItem removes the view at that position. saveState returns null and
 * restoreState does nothing, so no pager state is kept.
 */
package com.lanravo.beauty;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ReplyPagerAdapter extends PagerAdapter {
	final Reply reply;
	/**
	 * Every element must be a View, or the casts in instantiateItem and destroyItem fail.
	 */
	private List pages;
	public ReplyPagerAdapter(Reply activity, List pages ){
		reply = activity;
		this.pages = pages;
	}
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));

	}
	@Override
	public final void finishUpdate(View container) {

	}
	@Override
	public final int getCount() {
		// A null list counts as zero pages.
		return pages != null ? pages.size() : 0;
	}
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}
	@Override
	public final Parcelable saveState() {
		return null;
	}
	@Override
	public final void startUpdate(View container) {

	}
}
