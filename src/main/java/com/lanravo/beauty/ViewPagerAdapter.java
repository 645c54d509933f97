/*
 * Pager adapter over a fixed list of page views for SendSecretSms. Each page is the View itself:
 * it is added to the pager on instantiate and removed on destroy, and no state is saved or
 * restored.
 */
package com.lanravo.beauty;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

    public ViewPagerAdapter(SendSecretSms owner, List views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        // The returned key is the page View itself, which is what isViewFromObject compares with
        // ==.
        return views.get(position);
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

    private List views;
    final SendSecretSms owner;
}
