/*
 * Grid adapter that shows one square cell per AuthToken in its list. Each cell gets an image
 * loaded from the URL in getUserId, a title from getSecret, and a background chosen by
 * getExpiresIn. Views are recycled through a ChoiceHolder stored as the view's tag. Cell size is
 * derived from the screen width, which the constructor measures once. Image loads that finish
 * later come back through ImageDrawableCallback, which writes into the same holder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.beauty.ChooseBangFlag;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.model.AuthToken;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;

public final class ChooseBangAdapter extends BaseAdapter
{
	// context
	private Context context;
	// inflater
	private LayoutInflater inflater;
	// 数据列表
	ArrayList items;
	// 初始位置
	int selectedPosition = -1;
	ChooseBangFlag chooseBangFlag;
	// 屏幕宽度
    private int screenWidth;
	// 屏幕高度
    private int screenHeight;
    
	public ChooseBangAdapter(ArrayList items, Context context, ChooseBangFlag chooseBangFlag) 
	{
		this.items = items;
		this.context = context;
		this.chooseBangFlag = chooseBangFlag;
		
		this.inflater = LayoutInflater.from(context);
		
		// Screen size is read once, from the activity's default display; getView sizes every cell
		// from screenWidth.
		DisplayMetrics dm = new DisplayMetrics();
		chooseBangFlag.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
	}
	
	public final int getSelectedPosition() 
	{
        return selectedPosition;
    }

	@Override
	public final int getCount() 
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) 
	{
		ChoiceHolder holder;
		if (convertView == null) // 加载解析
		{
			holder = new ChoiceHolder(this);
			convertView = inflater.inflate(R.layout.homepage_gridview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.avatar);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		}
		else // 读取缓存的holder
		{
			holder = (ChoiceHolder) convertView.getTag();
		}

		// Cells are squares a third of the screen width wide, e.g. 1080 px gives 360 x 360; the
		// avatar is also square, with that side minus the value AppUtils.dipToPx returns for 55.
		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)holder.container.getLayoutParams();
		lp2.height = screenWidth/3;
		lp2.width = screenWidth/3;
        int avatarWidth = screenWidth/3 - AppUtils.dipToPx(context,55);
        holder.image.getLayoutParams().height = avatarWidth;
        holder.image.getLayoutParams().width = avatarWidth;
        
		int tempHeight = holder.image.getHeight();
		
		//帮地址
		String url = ((AuthToken) items.get(position)).getUserId().toString();
		// Cleared before loading so a recycled cell doesn't keep the previous item's image while
		// the new one loads.
		holder.image.setImageDrawable(null);
		
		// Loads only for a non-empty URL that differs from one fixed URL string. A non-null return
		// is shown at once; otherwise the image stays empty until ImageDrawableCallback receives
		// the bitmap.
		if (url != null && !"".equals(url)&&!url.equals("http://api.service.example")) 
		{
			Bitmap originBitmap = MainTab.getSessionHelper(chooseBangFlag.getApplicationContext()).loadImage(url, url,
					new ImageDrawableCallback(this,holder), false);
			
			if (originBitmap != null) 
			{
				holder.image.setImageDrawable(new BitmapDrawable(originBitmap));
			}
		}
		//帮标题
		holder.title.setText(((AuthToken) items.get(position)).getSecret().toString());
		//帮token
		String token = ((AuthToken) items.get(position)).getToken().toString();
		convertView.setOnClickListener(new TopicBidClickListener(this,token));
		
		//区分有权限和没有权限的帮
		if(((AuthToken) items.get(position)).getExpiresIn() == 0)
		{
			holder.container.setBackgroundColor(chooseBangFlag.getResources().getColor(R.color.gridview_normal_bg));
		}
		else
		{
			holder.container.setBackgroundResource(R.drawable.choose_bang_flag_item_bg);
		}
		
		convertView.setOnClickListener(new ChoiceClickListener(this,position));
		
		return convertView;
	}
}
