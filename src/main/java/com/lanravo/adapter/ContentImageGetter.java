/*
 * Html.ImageGetter that turns an img source name from parsed post HTML into a drawable taken from
 * the app's own resources. TopicDetailAdapter passes it to Html.fromHtml.
 */
package com.lanravo.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import com.lanravo.beauty.R;

final class ContentImageGetter implements Html.ImageGetter
{
	final TopicDetailAdapter adapter;
    
	ContentImageGetter(TopicDetailAdapter adapter)
	{
    	this.adapter = adapter;
    }

    @Override
    public final Drawable getDrawable(String source) 
	{
		int id = adapter.topicDetail.getResources().getIdentifier(source, "drawable",
				adapter.topicDetail.getPackageName());
		Drawable d = null;
		// 找不到对应资源时使用默认图片
		if (id == 0) 
		{				
			d = adapter.topicDetail.getResources().getDrawable(R.drawable.ef0001ef);
		} 
		else 
		{
			d = adapter.topicDetail.getResources().getDrawable(id);
		}
		// Draws at half the intrinsic size, e.g. a 48x48 drawable gets bounds 0,0,24,24.
		d.setBounds(0, 0, d.getIntrinsicWidth()/2, d.getIntrinsicHeight()/2);
		return d;
	}
}
