/*
 * Shows each view of the given list as one page of a ViewPager. instantiateItem adds the page's
 * view to the container and returns that same view as the page key, and destroyItem removes it.
 * isViewFromObject therefore matches a view to its key by identity.
 */
package com.lanravo.beauty;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class TopicDetailPagerAdapter extends PagerAdapter {
	final TopicDetail detail;
    private List pages;

    public TopicDetailPagerAdapter(TopicDetail d, List list) {
    	detail = d;
        this.pages = list;
    }

    @Override
    public final void destroyItem(View container, int position, Object arg2) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }

    public final void finishUpdate(View arg0) {

    }
    
    public final int getCount() {
        // A null list gives zero pages instead of failing.
        return pages != null ? pages.size() : 0;
    }


    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pages.get(position), 0);
        return pages.get(position);
    }

    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public final void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    public final Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read back.
        return null;
    }

    public final void startUpdate(View arg0) {

    }
}
