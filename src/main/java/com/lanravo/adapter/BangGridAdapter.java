/*
 * Fills a three-column grid with items that are HashMaps holding "bpic", "title" and "bid".
 * getView recycles cells through a BangGridHolder kept as the view tag and sizes every cell from
 * the screen size read once in the constructor. It loads each picture through the session helper
 * with a BangImageCallback that fills the same holder if the bitmap arrives later. A tap on a cell
 * goes to a BangTopicClickListener carrying that item's "bid".
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.beauty.Bang_Activity;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class BangGridAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private Context context;
	private int screenWidth;
	private int screenHeight;
	
	Bang_Activity activity;
	
	public BangGridAdapter(Bang_Activity activity, ArrayList items, Context context) {
		this.items = items;
		this.context = context;
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BangGridHolder holder;
		// Only a fresh cell inflates the layout and looks up its views; a recycled cell reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new BangGridHolder(this);
			convertView = inflater.inflate(R.layout.bang_list_adapter, null);
			// image
			holder.image = (ImageView) convertView
					.findViewById(R.id.bang_img);
			// title
			holder.title = (TextView) convertView
					.findViewById(R.id.bang_title);
			// container
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.bang_icon_font);
			convertView.setTag(holder);
		} else {
			holder = (BangGridHolder) convertView.getTag();
		}
		
		// size each cell so that three columns fill the screen
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
		int rows;
		// rows is the item count divided by three, rounded up: 7 items give 7 / 3 + 1 = 3 rows,
		// and 6 items give 2.
		if (items.size() % 3 == 0) {
			rows = items.size() / 3;
		} else {
			rows = items.size() / 3 + 1;
		}
		// Rows share the screen height left after 185 dip. For example, a 1920 px screen where 185
		// dip is 555 px, with 3 rows, gives (1920 - 555) / 3 = 455 px per cell, and a 1080 px
		// width gives 360.
		int height = (screenHeight - AppUtils.dipToPx(activity, 185.0F)) / rows;
		int width = screenWidth / 3;
		p.height = height;
		p.width = width;
		
		int iconHeight;
		// The icon is a square 45 dip smaller than the cell's shorter side: with 360 x 455 and 45
		// dip as 135 px, it is 225 px.
		if (width > height) {
			iconHeight = height - AppUtils.dipToPx(context, 45.0F);
		} else {
			iconHeight = width - AppUtils.dipToPx(activity, 45.0F);
		}
		LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
		p1.height = iconHeight;
		p1.width = iconHeight;
		
			String url = ((HashMap) items.get(position)).get("bpic").toString();
			// Clearing first keeps a recycled cell from showing the previous item's picture while
			// this one loads.
			holder.image.setImageDrawable(null);
			if (url != null && !"".equals(url) && !url.equals("http://api.example")) {
				Bitmap bitmap = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(url, url, new BangImageCallback(
						this, holder), false);
				if (bitmap != null)
					holder.image.setImageDrawable(new BitmapDrawable(bitmap));
			}
		// bang title
		holder.title.setText(((HashMap) items.get(position)).get("title")
				.toString());
		String clickup = ((HashMap) items.get(position)).get("bid").toString();
		convertView.setOnClickListener(new BangTopicClickListener(this, clickup));
		return convertView;
	}
	
}
