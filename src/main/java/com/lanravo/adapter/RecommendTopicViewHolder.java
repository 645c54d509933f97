/*
 * Holds the child views of one recommend row, so getView can refill a recycled row without looking
 * each view up again.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RecommendTopicViewHolder {
	ImageView avatar;
	TextView title;
	TextView nickname;
	TextView time;
	TextView content;
	ImageView thumbOne;
	ImageView thumbTwo;
	ImageView thumbThree;
	ImageView thumbFour;
	ImageView hotBadge;
	ImageView essenceBadge;
	LinearLayout imageContainer;
}
