/*
 * Shows past search keywords as a list of single text rows. Each list element is a HashMap. Its
 * "keyword" entry is converted with toString and placed in the row's text view, and the position
 * serves as the item id.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanravo.beauty.R;
import com.lanravo.beauty.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchHistoryAdapter extends BaseAdapter {

	private ArrayList keywords;
	private Context context;
	private SearchActivity activity;

	public SearchHistoryAdapter(ArrayList keywords, Context context, SearchActivity activity) {
		this.keywords = keywords;
		this.context = context;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.keywords.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.keywords.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and only its text changes, so findViewById runs on
		// every call.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.activity);
			convertView = inflater.inflate(R.layout.search_keyword_history_item, null);
		}

		TextView text = (TextView) convertView.findViewById(R.id.keyword_item_tv);
		// A map with no "keyword" entry makes toString throw NullPointerException.
		String keyword = ((HashMap) this.keywords.get(position)).get("keyword").toString();
		text.setText(keyword);

		return convertView;
	}
}
