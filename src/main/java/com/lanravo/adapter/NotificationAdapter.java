/*
 * Binds notification rows from a list of maps, each holding scalar fields and a parsed JSONObject.
 * getView fills in the actor's name, time and avatar, then switches on the integer dotype to
 * choose the content text, the title and the row's click listener. Each click listener starts an
 * activity from the adapter's activity and context. Images go through the session helper's loader
 * with a callback that finds the target view again by its tag in listView. Every row also gets a
 * context menu whose item deletes the notification through the activity.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.Notification_Activity;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationAdapter extends SimpleAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * The image callbacks search this list by tag, so a loaded bitmap reaches whichever row
	 * currently carries that tag.
	 */
	PullToRefreshListView listView;
	/**
	 * Owner activity. The listeners use it as the Intent context, and it is the target of
	 * deleteNotificationAsync.
	 */
	Notification_Activity activity;
	/**
	 * This is the same list object passed to SimpleAdapter, so the inherited count matches the
	 * rows read here.
	 */
	List items = new ArrayList();

	public NotificationAdapter(Notification_Activity activity, Context context,
			List data, PullToRefreshListView view, String[] from, int[] to) {
		// The layout and the from/to mapping go to SimpleAdapter, but the overriding getView binds
		// the row itself without calling super.getView.
		super(context, data, R.layout.notification_item, from, to);
		this.items = data;
		this.context = context;
		this.activity = activity;
		this.listView = view;
		inflater=LayoutInflater.from(context);

	}

	@Override
	public final View getView(final int nIndex, View view, ViewGroup parent) {
		// Views are recycled, which is why each field a case may set is reset below before the
		// switch.
		if (view == null) {
			view = inflater
					.inflate(R.layout.notification_item, parent, false);
		}

		String notify_id = (String) ((Map) items.get(nIndex)).get("notify_id");
		String doId = (String) ((Map) items.get(nIndex)).get("doid");
		// dotype and cid must be Integer values in the map; a missing one fails when unboxed.
		int cType = (Integer) ((Map) items.get(nIndex)).get("dotype");
		String docontent = (String) ((Map) items.get(nIndex)).get("docontent");
		int cntId = (Integer) ((Map) items.get(nIndex)).get("cid");
		String timeline = (String) ((Map) items.get(nIndex)).get("dateline");
		String reduseText = (String) ((Map) items.get(nIndex)).get("disText");
		JSONObject notify_jsonObject = (JSONObject) ((Map) items.get(nIndex))
				.get("notify_jsonObject");

		TextView tvUser = (TextView) view
				.findViewById(R.id.re_notification_bangdesc);
		TextView tvContent = (TextView) view
				.findViewById(R.id.re_notification_item_content);
		TextView tvTime = (TextView) view
				.findViewById(R.id.re_notification_item_time);
		ImageView avatar = (ImageView) view
				.findViewById(R.id.re_notification_item_usericon);

		view.findViewById(R.id.member_touXiang_small);

		ImageView topic_icon = (ImageView) view
				.findViewById(R.id.rb_notification_bangicon);
		ProgressBar pb = (ProgressBar) view.findViewById(R.id.if_progress);

		view.findViewById(R.id.ke_notification_be);
		TextView tvTitle = (TextView) view.findViewById(R.id.ke_notification_topic);
		RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.item_1);
		RelativeLayout layout2 = (RelativeLayout) view.findViewById(R.id.item_2);

		// These views are hidden by default and made visible only by the cases that need them, so
		// a recycled row does not keep another type's layout.
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		topic_icon.setVisibility(View.GONE);
		// Type 17 reads the actor from the "fuser" object and uses the fuser callback and
		// listener; every other type reads "userinfo". A missing key throws JSONException, which
		// is printed and leaves name, time and avatar as the recycled view had them.
		if (cType != 17) {
			try {
				JSONObject resUser = notify_jsonObject.getJSONObject("userinfo");
				String userNickName = resUser.getString("nickname");
				String userFace = resUser.getString("face");
				String userID = resUser.getString("uid");

				tvUser.setText(userNickName);
				// dateline must be a numeric string. A non-numeric value throws
				// NumberFormatException, which the JSONException handler does not catch.
				tvTime.setText(AppUtils.formatTime(Long.parseLong(timeline)));
				// The tag and the loader key are the same string, the face URL plus doId plus
				// "_notification". For example, face "f" and doId "9" give "f9_notification", so a
				// callback whose path is this key finds this ImageView.
				String face_url = userFace + doId + "_notification";
				avatar.setTag(face_url);
				if (userFace == null || userFace.length() <= 0
						|| userFace.equals("http://api.zm.lmbang.com")) {
					avatar.setImageResource(R.drawable.missing_face);
				} else {
					// If the helper has marked this key as failed, the placeholder is shown at
					// once and loadBitmap is not called.
					boolean temp = MainTab.getSessionHelper(context
							.getApplicationContext()).isLoadFailed(userFace + doId + "_notification");
					if (temp) {
						avatar.setImageResource(R.drawable.missing_face);
					} else {
						Bitmap bitmap = MainTab.getSessionHelper(context
								.getApplicationContext()).loadBitmap(userFace, userFace + doId
								+ "_notification", new AvatarLoadCallback(
								this), false);
						// A non-null return is drawn now, rounded by its shorter side (80 for a
						// 120×80 bitmap). A null return shows the placeholder, and the
						// AvatarLoadCallback passed to the loader draws into the view it finds by
						// tag.
						if (bitmap != null) {
							Bitmap rounded = AppUtils
									.getRoundedBitmap(bitmap,
											(float) (bitmap.getHeight() > bitmap
													.getWidth() ? bitmap.getWidth()
													: bitmap.getHeight()));
							avatar.setImageBitmap(rounded);
						} else {
							avatar.setImageResource(R.drawable.missing_face);
						}
					}
				}
				// Tapping the avatar opens that user's profile, separately from the row click
				// chosen below.
				avatar.setOnClickListener(new UserProfileClickListener(this, userID));

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				JSONObject resUser = notify_jsonObject.getJSONObject("fuser");
				String userID = resUser.getString("uid");
				String userFace = resUser.getString("face");
				String userNickName = resUser.getString("nickname");
				
				tvUser.setText(userNickName);
				tvTime.setText(AppUtils.formatTime(Long.parseLong(timeline)));
				String face_url = userFace + doId + "_notification";
				avatar.setTag(face_url);
				if (userFace == null || userFace.length() <= 0
						|| userFace.equals("http://api.zm.lmbang.com")) {
					avatar.setImageResource(R.drawable.missing_face);
				} else {
					boolean temp = MainTab.getSessionHelper(context
							.getApplicationContext()).isLoadFailed(userFace + doId + "_notification");
					if (temp) {
						avatar.setImageResource(R.drawable.missing_face);
					} else {
						Bitmap bitmap = MainTab.getSessionHelper(context
								.getApplicationContext()).loadBitmap(userFace, userFace + doId
								+ "_notification", new FuserAvatarLoadCallback(
								this), false);
						if (bitmap != null) {
							Bitmap rounded = AppUtils
									.getRoundedBitmap(bitmap,
											(float) (bitmap.getHeight() > bitmap
													.getWidth() ? bitmap.getWidth()
													: bitmap.getHeight()));
							avatar.setImageBitmap(rounded);
						} else {
							avatar.setImageResource(R.drawable.missing_face);
						}
					}
				}
				avatar.setOnClickListener(new FuserProfileClickListener(this, userID));

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		// These are cleared before the switch, so types that set nothing, or whose JSON read
		// fails, show empty text and do nothing on click.
		tvTitle.setText("");
		tvContent.setText("");
		view.setOnClickListener(null);
		switch (cType) {
		case 2: // 回复了您的话题
		{
			// When disText contains the word the fixed coloured phrase starts with, that phrase
			// replaces it; otherwise disText is shown unchanged. disText must be non-null for type
			// 2.
			if (reduseText.indexOf("回复") != -1) {
				tvContent.setText(Html
						.fromHtml("<font color=\"#8CD5BC\">回复</font>了您的话题"));
			} else {
				tvContent.setText(reduseText);
			}

			try {
				JSONObject data = notify_jsonObject
						.getJSONObject("topic");
				String tid = data.getString("tid");
				CharSequence topic_list_title = (CharSequence) ((Map) items.get(nIndex)).get("notify_title");
				int floor = 0;
				// A topic without a "floor" key opens at floor 0.
				if( data.has("floor") ) {
					floor = data.getInt("floor");
				}
				tvTitle.setText(topic_list_title);
				view.setOnClickListener(new TopicReplyClickListener(this, floor, tid, topic_list_title));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}

		case 5: // 关注你的人
			// Type 5 puts its coloured phrase in the title view and leaves the content empty.
			tvContent.setText("");
			tvTitle.setText(Html.fromHtml("<font color=\"#8CD5BC\">关注</font>了你"));

			try {
				String str = "++++++++++++++" + notify_jsonObject.toString();
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("idoinfo");

				// The row opens the uid from "userinfo", the same user the avatar opens. The
				// "idoinfo" lookup comes first, so if it is absent no row listener is set.
				JSONObject data_id = notify_jsonObject
						.getJSONObject("userinfo");
				String id = data_id.getString("uid");

				String do_nick_name = data_topic.getString("nickname");
				String do_face = data_topic.getString("face");
				String do_bbtype = data_topic.getString("bbtype");
				String do_bbbirthday = data_topic.getString("bbbirthday");

				view.setOnClickListener(new IdolProfileClickListener(this, id));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 6: // 加入了bang
			// Type 6 shows the second layout and the bang icon, both hidden above for other types.
			layout2.setVisibility(View.VISIBLE);
			tvContent
					.setText(Html.fromHtml("<font color=\"#8CD5BC\">加入</font>了"));
			try {
				JSONObject bang_data = notify_jsonObject
						.getJSONObject("bang");
				String bid = bang_data.getString("bid");
				String bpic = bang_data.getString("bpic");
				String bangname = bang_data.getString("bangname");

				topic_icon.setVisibility(View.VISIBLE);
				tvTitle.setText(bangname);

				// The icon's tag is bpic plus doId, the same key given to the loader, so
				// ProgressAvatarLoadCallback can find the icon.
				topic_icon.setTag(bpic + doId);
				if (bpic == null || bpic.length() <= 0
						|| bpic.equals("http://api.zm.lmbang.com")) {
					topic_icon.setImageResource(R.drawable.missing_face);
					pb.setVisibility(View.GONE);
				} else {
					// The bar shows while the image is pending. It is hidden here when a bitmap
					// comes back at once, or by ProgressAvatarLoadCallback, which holds this same
					// bar.
					pb.setVisibility(View.VISIBLE);
					Bitmap bitmap = MainTab.getSessionHelper(context
							.getApplicationContext()).loadBitmap(bpic, bpic + doId,
							new ProgressAvatarLoadCallback(this, pb),
							false);
					if (bitmap != null) {
						Bitmap rounded = AppUtils
								.getRoundedBitmap(bitmap,
										(float) (bitmap.getHeight() > bitmap
												.getWidth() ? bitmap.getWidth()
												: bitmap.getHeight()));
						topic_icon.setImageBitmap(rounded);
						pb.setVisibility(View.GONE);
					} else {
						topic_icon
								.setImageResource(R.drawable.missing_face);
					}
				}

				view.setOnClickListener(new BangTopicListClickListener(this,
						bid));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 13:

			tvContent.setText(docontent);
			try {
				CharSequence topic_list_title = (CharSequence) ((Map) items
						.get(nIndex)).get("blog_title");
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("blog");
				String tid = (String) data_topic.get("id");
				// Types 13 and 14 need an integer "floor" in the blog object. The cast fails on
				// any other JSON type, and a missing key throws JSONException.
				int newfloor = (Integer) data_topic.get("floor");

				tvTitle.setText(topic_list_title);
				view.setOnClickListener(new TopicFloorClickListener(this,
						newfloor, tid, topic_list_title));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			break;
		case 10:
			tvContent.setText(docontent);
			try {
				CharSequence topic_list_title = (CharSequence) ((Map) items
						.get(nIndex)).get("blog_title");
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("blog");
				String tid = (String) data_topic.get("id");

				tvTitle.setText(topic_list_title);
				view.setOnClickListener(new BlogClickListener(this, tid,
						topic_list_title));

			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			break;
		case 15:
			tvContent.setText(reduseText);

			try {
				CharSequence topic_list_title = (CharSequence) ((Map) items
						.get(nIndex)).get("blog_title");
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("blog");
				// Type 15 reads the id from "tid", while types 10, 13 and 14 read "id" from the
				// same blog object.
				String tid = (String) data_topic.get("tid");

				tvTitle.setText(topic_list_title);
				view.setOnClickListener(new TopicTidClickListener(this, tid,
						topic_list_title));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 14: // 设置了话题标记
			tvContent.setText(Html
					.fromHtml("<font color=\"#8CD5BC\">设置</font>了话题标记"));

			try {
				CharSequence topic_list_title = (CharSequence) ((Map) items
						.get(nIndex)).get("blog_title");
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("blog");
				String tid = (String) data_topic.get("id");
				int newfloor = (Integer) data_topic.get("floor");

				tvTitle.setText(topic_list_title);
				view.setOnClickListener(new TopicMarkClickListener(this,
						newfloor, tid, topic_list_title));

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 11: // 您的照片被评论
			tvContent.setText(Html
					.fromHtml("<font color=\"#8CD5BC\">评论</font>了你的照片"));

			try {
				JSONObject data_topic = notify_jsonObject
						.getJSONObject("photo");
				String pidOLD = data_topic.getString("pid");

				JSONObject data_topics = notify_jsonObject
						.getJSONObject("userinfo");
				// The title shows the "content" field of "userinfo", not anything from "photo".
				String content = data_topics.getString("content");
				tvTitle.setText(content);
				view.setOnClickListener(new CommentPhotoClickListener(this));

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		}

		// Every row, whatever its type, gets a new context-menu listener bound to its current
		// position and notify_id.
		view.setOnCreateContextMenuListener(new ItemContextMenuListener(this, nIndex, notify_id));
		return view;
	}
}
