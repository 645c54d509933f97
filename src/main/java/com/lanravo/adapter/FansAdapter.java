/*
 * Shows a fans list whose entries are maps with the keys nickname, uid, idolnum, fansnum and face.
 * Each row is inflated fresh and filled with the nickname and both counts. If the loader already
 * returns a bitmap, a rounded avatar is set at once; if it returns null, a placeholder is set and
 * FansImageCallback fills the same ImageView when the loader calls it. A row click goes through
 * FansItemClickListener, which reads the uid from this adapter's data and starts the user screen
 * from the Fans activity held here.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.Fans;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class FansAdapter extends BaseAdapter {
	
	/**
	 * The Fans activity supplies the application context for the image loader, and
	 * FansItemClickListener starts UserActivity from it.
	 */
	Fans fans;
	/**
	 * Each element must be a HashMap; getView casts the values it displays to String.
	 */
	ArrayList data;
	LayoutInflater inflater;
	private Context context;
	
	public FansAdapter(Fans fans, Context context, ArrayList data) {
		this.fans = fans;
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount() {
		return data.size();
	}

	@Override
	public final Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		
		view = inflater.inflate(R.layout.item_fans, viewgroup, false);
		TextView nickName = (TextView)view.findViewById(R.id.fans_item_nickname);
		ImageView face = (ImageView)view.findViewById(R.id.fans_item_noavart);
		TextView idols = (TextView)view.findViewById(R.id.fans_item_count);
		TextView fans = (TextView)view.findViewById(R.id.fans_item_fanscount);
		
		String nickname = (String)((HashMap)data.get(i)).get("nickname");
		((HashMap)data.get(i)).get("uid");
		String idolnum = (String)((HashMap)data.get(i)).get("idolnum");
		String fansnum = (String)((HashMap)data.get(i)).get("fansnum");
		String faceUrl = (String)((HashMap)data.get(i)).get("face");
		
		idols.setText(idolnum);
		fans.setText(fansnum);
		nickName.setText(nickname);
		// Loading is skipped for a null or empty URL and for the bare API host address with no
		// image path; the fresh row then keeps the layout's own background.
		if(faceUrl != null && !"".equals(faceUrl) &&  !faceUrl.equals("http://api.zm.lmbang.com"))
		{
			Bitmap faceImg = null;
			ImageCallback callback = new FansImageCallback(this, face);
			// A null result is treated as not yet loaded.
			faceImg = MainTab.getSessionHelper(this.fans.getApplicationContext()).loadBitmap(faceUrl, faceUrl, callback , false);
			if (faceImg != null)
			{
				// Rounded to the shorter side, e.g. a 120x80 bitmap gives 80.
				Bitmap b = AppUtils.getRoundedBitmap(faceImg, faceImg.getHeight() > faceImg.getWidth()?faceImg.getWidth():faceImg.getHeight());
				Drawable drawable = new BitmapDrawable(b);
				face.setBackgroundDrawable(drawable);
			}
			else
			{
				face.setBackgroundResource(R.drawable.temp_face);
			}
		}
		//单击进入用户的个人信息
		view.setOnClickListener(new FansItemClickListener(this, i));
		
		return view;
	}
	
}
