/*
 * Holds the six views of one favorite row, filled anew on each getView.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteHolder {
	
	TextView title;
	TextView dateline;
	TextView comments;
	TextView bangName;
	ImageView image;
	ImageView menuIcon;
}
