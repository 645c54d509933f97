/*
 * Html.ImageGetter that resolves an image source name to a drawable resource in the app's package,
 * or to ef0001ef when no resource matches.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TitleImageGetter implements Html.ImageGetter{
	final Topic_list activity;
	
	TitleImageGetter(Topic_list l){
		activity = l;
	}
	
    @Override
    public final Drawable getDrawable(String arg0) {
    	int identifier = activity.getResources().getIdentifier(arg0, "drawable", activity.getPackageName());
    	Drawable drawable;
    	// getIdentifier returns 0 when no drawable has that name.
    	if (identifier == 0) {
    		drawable = activity.getResources().getDrawable(R.drawable.ef0001ef);
    	} else {
    		drawable = activity.getResources().getDrawable(identifier);
    	}
    	// Html needs bounds on the drawable to size it; each image becomes a square avatarSize
    	// pixels wide.
    	drawable.setBounds(0, 0, activity.avatarSize, activity.avatarSize);
    	return drawable;
  	}
}
