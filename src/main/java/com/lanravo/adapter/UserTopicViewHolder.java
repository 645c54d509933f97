/*
 * Caches the views of one user topic row for UserTopicAdapter and UserTopicImageCallback.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserTopicViewHolder {
	
	TextView title;
	TextView dateline;
	TextView comments;
	TextView bangNameView;
	ImageView bimage;
	ImageView nopics;

}
