/*
 * Holds the views of one topic detail row, so that listeners such as LikeClickListener2 and
 * TopicPopupClickListener can reach that row's like button image and quote anchor.
 */
package com.lanravo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TopicViewHolder2 {
	View divider;
	RelativeLayout statusLayout;
	ImageView loadingImage;
	ImageView badgeView;
	TextView titleView;
	
	RelativeLayout actionLayout;
	LinearLayout footerLayout;
	
	ImageView avatarView;
	TextView anchorView;
	TextView timeView;
	TextView replyView;
	
	TextView nameView;
	RelativeLayout contentLayout;
	TextView likeCountView;
	TextView commentCountView;

}
