/*
 * Feeds a list view with one row per string in the items array, and highlights the row whose
 * position equals the static selectedIndex with a background drawable.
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

public final class CategoryAdapter extends BaseAdapter {
	/**
	 * Static, so every CategoryAdapter instance shares it. getView compares it with each position,
	 * and its starting value of 0 highlights the first row until it is changed.
	 */
	public static int selectedIndex = 0;
	
	private String[] items;
	private Context context;
	@SuppressWarnings("unused")
	private Activity activity;
	
	public CategoryAdapter(String[] i, Context c, Activity a) {
		items = i;
		activity = a;
		context = c;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.categoryrow, null);
        TextView itemTitle = (TextView)view.findViewById(R.id.row_title);
        itemTitle.setText(items[position]);
        if (selectedIndex == position){
        	itemTitle.setBackgroundResource(R.drawable.categorybg);
        }
        return view;
	}

}
