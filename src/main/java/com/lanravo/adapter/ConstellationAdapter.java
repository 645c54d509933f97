/*
 * Feeds a list of constellations to a list view from three arrays indexed by the same position:
 * icon resource ids, titles and subtitles. getView builds a row for a position and marks it when
 * its title equals the static UserSetting.constellation. Rows read that value only while being
 * built, so the list has to be redrawn before a changed selection shows.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.beauty.R;
import com.lanravo.beauty.UpdateConstell;
import com.lanravo.beauty.UserSetting;

public final class ConstellationAdapter extends BaseAdapter {
	/**
	 * titles and subtitles must be at least as long as iconIds, since getCount uses its length and
	 * getView indexes all three arrays with the same position.
	 */
	private String[] subtitles;
	private String[] titles;
	private int[] iconIds;
	private Context context;
	private LayoutInflater inflater;

	private UpdateConstell uc;
	public ConstellationAdapter(String[] subtitles, String[] titles, int[] iconIds, UpdateConstell updateconstell, Context context) {
		this.iconIds = iconIds;
		this.titles = titles;
		this.subtitles = subtitles;
		this.uc = updateconstell;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return iconIds.length;
	}

	@Override
	public final Object getItem(int i) {
		// The item is the title, which is also the value compared with the selected constellation.
		return titles[i];
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		// A new row is inflated for every position; the passed-in view is not reused.
		RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.about_item, null);
		ImageView image = (ImageView) layout.findViewById(R.id.img);
		ImageView image_curent = (ImageView) layout
				.findViewById(R.id.img_current);
		TextView tv_constallation = (TextView) layout
				.findViewById(R.id.tv_constallation_introduce);
		TextView tv = (TextView) layout.findViewById(R.id.line1);
		image.setBackgroundResource(iconIds[position]);
		tv.setText(titles[position]);
		tv_constallation.setText(subtitles[position]);
		// Hidden first, then shown only on an exact title match, so a null setting leaves every
		// row unmarked.
		image_curent.setVisibility(View.GONE);
		// mark the currently selected constellation
		if(UserSetting.constellation!=null && UserSetting.constellation.equals(titles[position]))
		{
			image_curent.setVisibility(View.VISIBLE);
		}
		else
		{
			image_curent.setVisibility(View.GONE);
		}
		return layout;
	}
}
