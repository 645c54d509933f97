/*
 * Feeds a list of Topic objects into list rows, and reuses each row's views through a
 * RecommendTopicViewHolder kept as the row's tag. For each row, getView fills the text fields,
 * shows up to four thumbnails and the avatar, switches the hot and essence badges, and binds new
 * click listeners that carry the topic's uid and tid. Pictures come from the session helper's
 * loadBitmap. A non-null return is drawn at once, and the per-view callback classes, matched
 * through view tags, handle pictures that arrive later. The click listeners use the package-level
 * activity field to start other screens.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravo.beauty.HomePage_Activity;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.model.Topic;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;

public final class RecommendTopicAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to Topic. Its size is the row count, and the position
	 * serves as the item id.
	 */
	private ArrayList topics;
	private Context context;
	HomePage_Activity activity;
	private LayoutInflater inflater;

	public RecommendTopicAdapter(ArrayList topics, Context context, HomePage_Activity activity) {
		this.topics = topics;
		this.context = context;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return topics.size();
	}

	@Override
	public final Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		RecommendTopicViewHolder holder;
		// On first use the row layout is inflated, and its twelve child views are cached in a new
		// holder stored as the row's tag. A recycled row gets its holder back from that tag, so
		// every view below must be set on both branches of each check.
		if (convertView == null) {
			holder = new RecommendTopicViewHolder();
			convertView = inflater.inflate(R.layout.recommend_topic_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_user_topic_item_tv);
			holder.title = (TextView) convertView.findViewById(R.id.topic_title_topic_item_tv);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname_topic_item_tv);
			holder.time = (TextView) convertView.findViewById(R.id.time_topic_item_tv);
			holder.content = (TextView) convertView.findViewById(R.id.content_topic_item_tv);
			holder.thumbOne = (ImageView) convertView.findViewById(R.id.content_image_1_topic_item_iv);
			holder.thumbTwo = (ImageView) convertView.findViewById(R.id.content_image_2_topic_item_iv);
			holder.thumbThree = (ImageView) convertView.findViewById(R.id.content_image_3_topic_item_iv);
			holder.thumbFour = (ImageView) convertView.findViewById(R.id.content_image_4_topic_item_iv);
			holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.content_image_container);
			holder.hotBadge = (ImageView) convertView.findViewById(R.id.hot_badge_for_topic_item_iv);
			holder.essenceBadge = (ImageView) convertView.findViewById(R.id.essence_badge_for_topic_item_iv);
			convertView.setTag(holder);
		} else {
			holder = (RecommendTopicViewHolder) convertView.getTag();
		}
		
		// A new listener on each call replaces the one a recycled row held, so a tap opens the
		// user of the topic now shown.
		String uid = ((Topic) this.topics.get(position)).getUid();
		holder.avatar.setOnClickListener(new RecommendUserClickListener(this, uid));

		holder.content.setText(((Topic) this.topics.get(position)).getContent());
		holder.nickname.setText(((Topic) this.topics.get(position)).getNickname());
		// The dateline string is parsed as a long and then formatted by AppUtils. A value that is
		// not a decimal long makes parseLong throw NumberFormatException.
		holder.time.setText(AppUtils.formatTime(Long.parseLong(((Topic) this.topics.get(position)).getDateline())));
		holder.title.setText(((Topic) this.topics.get(position)).getTitle());

		// The image strip is hidden when the topic has no images. Visibility is set again on the
		// other branch because the row may come from one that hid the strip.
		if (((Topic) this.topics.get(position)).getImages().size() <= 0) {
			holder.imageContainer.setVisibility(View.GONE);
		} else {
			holder.imageContainer.setVisibility(View.VISIBLE);
		}

		// the bare API host stands for "no image"
		String avatar = ((Topic) this.topics.get(position)).getFace();
		// The tag is set before loading, even for an empty face. A late RecommendCoverCallback for
		// this row's earlier topic then finds a different tag and does nothing.
		holder.avatar.setTag(avatar);
		if (avatar == null || "".equals(avatar) || avatar.equals("http://api.service.example")) {
			holder.avatar.setBackgroundResource(R.drawable.default_avatar_background);
		} else {
			// If the result is not null it is drawn at once. Otherwise the default background is
			// shown, and the callback passed in is what may draw the picture later.
			Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(avatar, avatar, new RecommendCoverCallback(this, holder), Boolean.valueOf(false));
			if (cachedImage != null) {
				// The shorter side is used as the rounding value. For a bitmap 120 wide and 80
				// high, the height test fails and 80 is used.
				int short_side = cachedImage.getHeight() > cachedImage.getWidth() ? cachedImage.getWidth() : cachedImage.getHeight();
				Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, (float) short_side);
				Drawable d = new BitmapDrawable(roundconer);
				holder.avatar.setBackgroundDrawable(d);
			} else {
				holder.avatar.setBackgroundResource(R.drawable.default_avatar_background);
			}
		}

		// Thumbnail slot n is filled only when the list has at least n entries. With two images,
		// slots one and two are processed and slots three and four are hidden.
		ArrayList images = ((Topic) this.topics.get(position)).getImages();
		if (images.size() > 0) {
			String thumb1 = (String) images.get(0);
			// An empty entry or the bare host hides only this slot, so later slots can still show.
			if (thumb1 == null || "".equals(thumb1) || thumb1.equals("http://api.service.example")) {
				holder.thumbOne.setVisibility(View.GONE);
			} else {
				holder.thumbOne.setVisibility(View.VISIBLE);
				// The tag is updated only on a visible slot, and RecommendThumbOneCallback
				// compares against it.
				holder.thumbOne.setTag(thumb1);
				Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(thumb1, thumb1, new RecommendThumbOneCallback(this, holder), Boolean.valueOf(false));
				if (cachedImage != null) {
					Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, 10.0F);
					Drawable d = new BitmapDrawable(roundconer);
					holder.thumbOne.setBackgroundDrawable(d);
				} else {
					// Clearing the background stops a recycled row from showing the previous
					// topic's picture while this one loads.
					holder.thumbOne.setBackgroundDrawable(null);
				}
			}
		} else {
			holder.thumbOne.setVisibility(View.GONE);
		}

		if (images.size() >= 2) {
			String thumb2 = (String) images.get(1);
			if (thumb2 == null || "".equals(thumb2) || thumb2.equals("http://api.service.example")) {
				holder.thumbTwo.setVisibility(View.GONE);
			} else {
				holder.thumbTwo.setVisibility(View.VISIBLE);
				holder.thumbTwo.setTag(thumb2);
				Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(thumb2, thumb2, new RecommendThumbTwoCallback(this, holder), Boolean.valueOf(false));
				if (cachedImage != null) {
					Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, 10.0F);
					Drawable d = new BitmapDrawable(roundconer);
					holder.thumbTwo.setBackgroundDrawable(d);
				} else {
					holder.thumbTwo.setBackgroundDrawable(null);
				}
			}
		} else {
			holder.thumbTwo.setVisibility(View.GONE);
		}

		if (images.size() >= 3) {
			String thumb3 = (String) images.get(2);
			if (thumb3 == null || "".equals(thumb3) || thumb3.equals("http://api.service.example")) {
				holder.thumbThree.setVisibility(View.GONE);
			} else {
				holder.thumbThree.setVisibility(View.VISIBLE);
				holder.thumbThree.setTag(thumb3);
				Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(thumb3, thumb3, new RecommendThumbThreeCallback(this, holder), Boolean.valueOf(false));
				if (cachedImage != null) {
					Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, 10.0F);
					Drawable d = new BitmapDrawable(roundconer);
					holder.thumbThree.setBackgroundDrawable(d);
				} else {
					holder.thumbThree.setBackgroundDrawable(null);
				}
			}
		} else {
			holder.thumbThree.setVisibility(View.GONE);
		}

		if (images.size() >= 4) {
			String thumb4 = (String) images.get(3);
			if (thumb4 == null || "".equals(thumb4) || thumb4.equals("http://api.service.example")) {
				holder.thumbFour.setVisibility(View.GONE);
			} else {
				holder.thumbFour.setVisibility(View.VISIBLE);
				holder.thumbFour.setTag(thumb4);
				Bitmap cachedImage = MainTab.getSessionHelper(this.activity.getApplicationContext()).loadBitmap(thumb4, thumb4, new RecommendThumbFourCallback(this, holder), Boolean.valueOf(false));
				if (cachedImage != null) {
					Bitmap roundconer = AppUtils.getRoundedBitmap(cachedImage, 10.0F);
					Drawable d = new BitmapDrawable(roundconer);
					holder.thumbFour.setBackgroundDrawable(d);
				} else {
					holder.thumbFour.setBackgroundDrawable(null);
				}
			}
		} else {
			holder.thumbFour.setVisibility(View.GONE);
		}

		String isEssence_text = ((Topic) this.topics.get(position)).getEssenceFlag();
		String isHot_text = ((Topic) this.topics.get(position)).getHotFlag();
		// Each badge appears only when its flag is exactly "1". Any other value hides it, which
		// also resets a recycled row.
		if ("1".equals(isEssence_text)) {
			holder.essenceBadge.setVisibility(View.VISIBLE);
		} else {
			holder.essenceBadge.setVisibility(View.GONE);
		}

		if (isHot_text.equals("1")) {
			holder.hotBadge.setVisibility(View.VISIBLE);
		} else {
			holder.hotBadge.setVisibility(View.GONE);
		}

		((Topic) this.topics.get(position)).getSummary();
		String tid = ((Topic) this.topics.get(position)).getTid();
		// Tapping anywhere else on the row opens this position's topic through
		// RecommendTopicClickListener.
		convertView.setOnClickListener(new RecommendTopicClickListener(this, tid));
		return convertView;
	}

}
