/*
 * Holds one home-page row's views so TopicListAdapter looks them up once; TopicImageCallback reads
 * the avatarView tag through it.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TopicViewHolder {
	
	TopicViewHolder() {}
	
	ImageView avatarView;
	ImageView badgeView;

	TextView nameView;
	TextView sourceView;
	TextView timeView;
	TextView contentView;
}
