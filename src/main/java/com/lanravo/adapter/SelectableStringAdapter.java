/*
 * Shows an array of strings as tag rows and highlights the one whose index equals selectedPosition
 * with a pressed background. Every getView call inflates a new row, so unselected rows keep the
 * layout's default look without any reset.
 */
package com.lanravo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanravo.beauty.R;

public final class SelectableStringAdapter extends BaseAdapter {
	private String[] items;
	private Context context;
	private Activity activity;
	/**
	 * Static, so every instance of this adapter shares one selection. It starts at 0, which
	 * highlights the first item until the value is changed.
	 */
	public static int selectedPosition = 0;

	public SelectableStringAdapter(String[] items, Context context, Activity activity) {
		this.items = items;
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		convertView = inflater.inflate(R.layout.expert_tag, null);
		TextView tv = (TextView) convertView.findViewById(R.id.expert_tag);
		tv.setText(items[position]);
		if (selectedPosition == position)
			tv.setBackgroundResource(R.drawable.press_expertag_bg);
		return convertView;
	}
}
