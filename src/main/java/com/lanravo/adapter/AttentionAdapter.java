/*
 * Backs a list of user rows: each row shows a nickname, two counts and a rounded avatar, read from
 * the HashMap at the same position in the list given to the constructor. getView inflates the row,
 * fills it from that map and loads the avatar through the session helper's bitmap loader. A click
 * on the row goes to a listener that receives the position.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.Attention;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class AttentionAdapter extends BaseAdapter {

	Attention activity;
    LayoutInflater inflater;
    private Context context;
    /**
     * Raw list of HashMap entries. getView casts nickname, idolnum, fansnum and face to String, so
     * each must hold a String value.
     */
    ArrayList data;
    
    public AttentionAdapter(Attention activity,Context context, ArrayList data) {
    	this.activity = activity;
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
        // The position serves as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

	@Override
	public final View getView(int nIndex, View view, ViewGroup viewgroup) {
		// A new row is inflated on every call instead of reusing the supplied view, so nothing
		// from another row carries over.
		view = inflater.inflate(R.layout.attention_2,
				viewgroup, false);

		TextView tvName = (TextView) view
				.findViewById(R.id.att_fan_tv_name);

		ImageView tvIcon = (ImageView) view
				.findViewById(R.id.att_attention_fan_icon);

		TextView tvAttention = (TextView) view
				.findViewById(R.id.att_attention_fan_focus);

		TextView tvFan = (TextView) view
				.findViewById(R.id.att_attention_fan_fans);

		String userNickName = (String) ((HashMap) (data.get(nIndex))).get("nickname");
		((HashMap) (data.get(nIndex))).get("uid");

		String nIdolNum = (String) ((HashMap) (data.get(nIndex))).get("idolnum");
		String nFansNum = (String) ((HashMap) (data.get(nIndex))).get("fansnum");
		String userFace = (String) ((HashMap) (data.get(nIndex))).get("face");

		tvAttention.setText(nIdolNum);
		tvFan.setText(nFansNum);
		tvName.setText(userNickName);

		// Only a non-empty face that differs from the bare API host string is loaded. Otherwise
		// the icon keeps the layout's own background.
		if ((userFace != null) && !"".equals(userFace) && !userFace.equals("http://api.zm.lmbang.com")) {
			Bitmap bitmap = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(userFace, userFace,
					new BackgroundImageCallback(this, tvIcon), false);

			if (bitmap != null) {
				// The shorter side is the rounding argument, e.g. a 120×80 bitmap passes 80.
				Bitmap rounded = AppUtils
						.getRoundedBitmap(bitmap,
								(float) (bitmap.getHeight() > bitmap.getWidth() ? bitmap
										.getWidth() : bitmap.getHeight()));
				BitmapDrawable bd = new BitmapDrawable(rounded);
				tvIcon.setBackgroundDrawable(bd);
			} else {
				tvIcon.setBackgroundResource(R.drawable.missing_face);
			}
		}

		view.setOnClickListener(new FansUserClickListener(this, nIndex));
		
		return view;
	}

}
