/*
 * Groups one search row's views, and SearchTopicCoverCallback later draws into its cover.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SearchTopicViewHolder {
	TextView author;
	ImageView cover;
	TextView title;
	TextView date;
	TextView comments;
	ImageView picMarker;
}
