/*
 * Pages through a fixed list of already-built Views. instantiateItem adds the View at a position
 * to the pager and returns that same View as the page key. That is why isViewFromObject can
 * compare by identity, and destroyItem removes the View again. No state is saved or restored.
 */
package com.lanravo.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
	
	/**
	 * Each element must be a View, because the adapter casts it when adding it to the pager.
	 */
	private List items;
	
	public ViewListPagerAdapter(List items ) {
		this.items = items;
	}
	
	@Override
	public final void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}

	@Override
	public final void finishUpdate(View view) {

	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object instantiateItem(View view, int position) {
		// Any exception from addView is swallowed, for example when the View still has a parent.
		// The View is returned either way, so the pager still tracks it.
		try {
			((ViewPager) view).addView( (View)items.get( position ));
		} catch (Exception e) {}
		return items.get( position );
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {

	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View view) {

	}
	
}
