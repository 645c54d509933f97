/*
 * Binds each row of a secret-message conversation. The user's own messages use the right-hand
 * layout and other people's messages use the left-hand one. Each row shows either text or a
 * picture scaled to 100dp on its longer side, plus a time and an avatar. Pictures and avatars load
 * through the session helper under a tag, which the matching callback uses to find the view later.
 * The context, list view and activity sit in package fields that the helper listeners and
 * callbacks read. getView resets visibility and click listeners on every call, because rows are
 * recycled.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.SendSecretSms;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SecretSmsDetailAdapter extends SimpleAdapter

{
	public SecretSmsDetailAdapter(SendSecretSms sendSecretSms, Context context, PullToRefreshListView listView,
			List<? extends Map<String, ?>> data, String[] from, int[] to)
	{
		super(context, data, R.layout.secret_sms_detail_item, from, to);
		// The caller's list is kept by reference with an unchecked cast, so later changes to it
		// show up in getView; every row must hold the keys read below.
		dataList = (List<Map<String, Object>>) data;
		this.context = context;
		activity = sendSecretSms;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
	}

	List<Map<String, Object>> dataList = new ArrayList<Map<String,Object>>();
	Context context;
	PullToRefreshListView listView;
	SendSecretSms activity;
	
	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
			convertView = inflater.inflate(R.layout.secret_sms_detail_item, null);
		
		// A position past the end of the list returns the view without binding it.
		if(position <= dataList.size()-1)
		{
			RelativeLayout left = (RelativeLayout) convertView.findViewById(R.id.left);
			RelativeLayout right = (RelativeLayout) convertView.findViewById(R.id.right);
			ImageView lImageView = (ImageView) convertView.findViewById(R.id.l_img);
			ImageView rImageView = (ImageView) convertView.findViewById(R.id.r_img);
			String uidImg = (String) dataList.get(position).get("face");
			final CharSequence contentString = (CharSequence) dataList.get(position).get("content");
			String dateline = (String) dataList.get(position).get("dateline");
			final String smsUid = (String) dataList.get(position).get("sms_uid");
			final String smsId = (String) dataList.get(position).get("id");
			dataList.get(position).get("nickname");
			// isMe, width and height must be present: unboxing a null Boolean or Integer throws.
			Boolean isMe = (Boolean) dataList.get(position).get("isMe");
			String resouceImgPath = (String) dataList.get(position).get("original");
			String thumbImgPath = (String) dataList.get(position).get("picture");
			int imgWidth = (Integer) dataList.get(position).get("width");
			int imgHeight = (Integer) dataList.get(position).get("height");
			
			TextView content = null;
			RelativeLayout container = null;
			TextView time = null;
			ImageView icon = null;
			
			// Own messages: the avatar opens the logged-in user's profile, not the profile for the
			// row's sms_uid.
			if(isMe)
			{
				content = (TextView)convertView.findViewById(R.id.right_text);
				container = (RelativeLayout) convertView.findViewById(R.id.right_text_container);
				time = (TextView)convertView.findViewById(R.id.right_time);
				icon = (ImageView) convertView.findViewById(R.id.right_icon);
				icon.setOnClickListener(new UserProfileClickListener2(this));
				
				// Text is made visible and both pictures are hidden first, since a recycled row
				// may have shown a picture.
				content.setVisibility(View.VISIBLE);
				
				left.setVisibility(View.GONE);
				right.setVisibility(View.VISIBLE);
				rImageView.setVisibility(View.GONE);
				lImageView.setVisibility(View.GONE);
				
				// A non-empty picture path replaces the text with the picture view.
				if(thumbImgPath != null && thumbImgPath.length()>0)
				{
					content.setVisibility(View.GONE);
					rImageView.setVisibility(View.VISIBLE);
					
					// scale the picture so that its longer side is 100dp
					if(imgWidth >= imgHeight) {
						
						ViewGroup.LayoutParams imgParams = rImageView.getLayoutParams();

						imgParams.width = AppUtils.dipToPx(context, 100);

						// Example: a 400x200 picture with 100dp = 300px gives a height of
						// 300*200/400 = 150px; integer division truncates.
						imgParams.height = imgParams.width*imgHeight / imgWidth;

						rImageView.setLayoutParams(imgParams);
					} else {
						
						ViewGroup.LayoutParams imgParams = rImageView.getLayoutParams();

						imgParams.height = AppUtils.dipToPx(context, 100);

						// Example: a 200x400 picture gives a width of 300*200/400 = 150px;
						// imgHeight must be nonzero here.
						imgParams.width = imgParams.height*imgWidth / imgHeight;

						rImageView.setLayoutParams(imgParams);
					}
					
					// The tag is the same path passed as loadImage's tag argument, which the
					// callback searches for; a null result shows the mb placeholder.
					rImageView.setTag(thumbImgPath);
					Bitmap bitmap = MainTab.getSessionHelper(context.getApplicationContext()).loadImage(thumbImgPath, thumbImgPath, new SelfPictureLoadCallback(this), false);
					if(bitmap == null)
						rImageView.setImageResource(R.drawable.mb);
					else
						rImageView.setImageBitmap(bitmap);
				}
			}
			else
			{
				left.setVisibility(View.VISIBLE);
				right.setVisibility(View.GONE);
				
				content = (TextView)convertView.findViewById(R.id.left_text);
				container = (RelativeLayout) convertView.findViewById(R.id.left_text_container);
				time = (TextView)convertView.findViewById(R.id.left_text_time);
				icon = (ImageView) convertView.findViewById(R.id.left_text_icon);
				// Others' messages: the avatar opens the sender's profile through sms_uid.
				icon.setOnClickListener(new OtherUserClickListener(this, smsUid));
				
				content.setVisibility(View.VISIBLE);
				rImageView.setVisibility(View.GONE);
				lImageView.setVisibility(View.GONE);
				
				if(thumbImgPath != null && thumbImgPath.length()>0)
				{
					content.setVisibility(View.GONE);
					lImageView.setVisibility(View.VISIBLE);
					
					if(imgWidth >= imgHeight) {
						
						ViewGroup.LayoutParams imgParams = lImageView.getLayoutParams();

						imgParams.width = AppUtils.dipToPx(context, 100);

						imgParams.height = imgParams.width*imgHeight / imgWidth;

						lImageView.setLayoutParams(imgParams);
					} else {
						
						ViewGroup.LayoutParams imgParams = lImageView.getLayoutParams();

						imgParams.height = AppUtils.dipToPx(context, 100);

						imgParams.width = imgParams.height*imgWidth / imgHeight;

						lImageView.setLayoutParams(imgParams);
					}
					
					
					lImageView.setTag(thumbImgPath);
					Bitmap bitmap = MainTab.getSessionHelper(context.getApplicationContext()).loadImage(thumbImgPath, thumbImgPath, new OtherPictureLoadCallback(this), false);
					if(bitmap == null)
						lImageView.setImageResource(R.drawable.mb);
					else
						lImageView.setImageBitmap(bitmap);
				}
			}
			
			// The viewer listener is set only when an original image exists, and is cleared
			// otherwise so a recycled row keeps no stale handler; it is given the thumbnail path.
			if(resouceImgPath != null && resouceImgPath.length()>0)
			{
				container.setOnClickListener(new ViewImageClickListener(this, thumbImgPath));
			}
			else
			{
				container.setOnClickListener(null);
			}
			
			// Text is set even when hidden, so a recycled row never keeps old text.
			content.setText(contentString);
			
			if (dateline != null && dateline.length() > 0)
			{
				// dateline must be a decimal number string, or parseLong throws.
				time.setText(AppUtils.formatTime(Long.parseLong(dateline)));
			}
			else
			{
				time.setText("");
			}
			
			// Empty avatar URLs and one fixed URL value get the default face without any load.
			if(uidImg != null && uidImg.length()>0 && !uidImg.equals("http://api.example"))
			{
				icon.setTag(uidImg);
				Bitmap bitmap = MainTab.getSessionHelper(context.getApplicationContext()).loadImage(uidImg, uidImg, new FacePictureLoadCallback(this), false);
				if(bitmap == null)
					icon.setImageResource(R.drawable.wxy_app_v330_noface2);
				else
					icon.setImageBitmap(bitmap);
			}
			else
			{
				icon.setImageResource(R.drawable.wxy_app_v330_noface2);
			}
			
			// Set on every call with this row's position and ids, replacing any listener left from
			// an earlier use of the view.
			container.setOnLongClickListener(new LongPressMenuListener(this, content, smsId, smsUid, position));
		}
		return convertView;
	}
	
}
