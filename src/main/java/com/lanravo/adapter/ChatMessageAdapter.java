/*
 * Builds chat rows from a list of UserProfile messages, reading the list backwards so that
 * position 0 is its last element. getView inflates a new row on every call. It picks the
 * own-message layout when the message's getCreatedAt value equals Login.getUid, and the
 * other-sender layout otherwise. It then fills voice length, picture, HTML text, time label and
 * avatar, and attaches click and context-menu listeners. Images come from MainTab's session helper
 * loadBitmap; when that returns null a placeholder is set. The resend listener chain reads the
 * package-level fields context, activity, groupId and publisher.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c.a.a.a.j;
import com.lanravo.beauty.App;
import com.lanravo.beauty.Login;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.SendSecretSmsNew;
import com.lanravo.chat.sender.ChatSender;
import com.lanravo.model.UserProfile;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.VoiceRecorder;
import com.lanravo.widget.TopicEmojiTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class ChatMessageAdapter extends BaseAdapter {

	Context context;
	/**
	 * Raw list whose elements are cast to UserProfile on each read; getItem and getView index it
	 * from the end.
	 */
	List messages;
	private Html.ImageGetter imageGetter;
	VoiceRecorder eventListener;
	public boolean loadingEnabled = true;
	public boolean autoPlay = true;
	public AnimationDrawable animation;
	SendSecretSmsNew activity;
	int selectedPosition = -1;
	String groupId;
	ChatSender sender;
	j publisher;
	public static String qiniuBucket = "media.example";
	private int pendingPosition = -1;
	/**
	 * Computed once when the class initialises, so it reads media.example.qiniudn.com and does not
	 * follow later changes to qiniuBucket.
	 */
	public static String qiniuDomain = qiniuBucket + ".qiniudn.com";
	/**
	 * Shared across getView calls; it holds the bitmap decoded for the latest own-message row that
	 * has a local picture file.
	 */
	private Bitmap currentBitmap;
	private App app;

	public ChatMessageAdapter(Context context, List messages,
			Html.ImageGetter imageGetter, VoiceRecorder eventListener,
			SendSecretSmsNew activity, App app, String groupId, ChatSender sender, j publisher) {
		this.context = context;
		this.messages = messages;
		this.imageGetter = imageGetter;
		this.eventListener = eventListener;
		this.activity = activity;
		this.app = app;
		this.groupId = groupId;
		this.sender = sender;
		this.publisher = publisher;
		for (int i = 0; i < messages.size(); i++) {
			String name = "-----adapter"
					+ ((UserProfile) messages.get(i)).getName();
		}
	}

	public int getCount() {
		String count = "size" + messages.size();
		return messages.size();
	}

	/**
	 * Same reverse mapping as getView: with 5 messages, position 0 returns element 4 and position
	 * 4 returns element 0.
	 */
	public Object getItem(int position) {
		return messages.get(messages.size() - 1 - position);
	}

	/**
	 * The id is the position itself, so an item's id shifts when messages are added to the list.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored, and every call inflates a fresh row with a new ViewHolder, so no
	 * state from a recycled row carries over.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.chat_right_row, null);
		ViewHolder viewHolder = new ViewHolder();
		view.setTag(viewHolder);
		UserProfile groupChatMsg;
		try {
			
			// A position at or beyond the list size returns the inflated row with nothing bound.
			if (position < messages.size()) {
				groupChatMsg = (UserProfile) messages.get(messages.size() - 1
						- position);
				UserProfile preGroupChatMsg;
				// The row shown just above is the element one index higher: with 5 messages,
				// position 2 reads element 2 and compares it with element 3. At position 0 the
				// message is compared with itself, which gives a gap of 0, and the time label is
				// then shown.
				if (position != 0) {
					preGroupChatMsg = (UserProfile) messages
							.get(messages.size() - 1 - position + 1);
				} else {
					preGroupChatMsg = (UserProfile) messages.get(messages.size()
							- 1 - position);
				}
				viewHolder.contentLayout = (RelativeLayout) view
						.findViewById(R.id.card_layout);
				viewHolder.bubbleLayout = (RelativeLayout) view
						.findViewById(R.id.status_msg_panel);
				viewHolder.leftVoiceIcon = (ImageView) view
						.findViewById(R.id.left_voice_imgview);
				viewHolder.rightVoiceIcon = (ImageView) view
						.findViewById(R.id.voice_imgview);
				viewHolder.countText = (TextView) view
						.findViewById(R.id.chat_message_countext);
				viewHolder.nameText = (TextView) view
						.findViewById(R.id.chat_message_uname);
				viewHolder.timeText = (TextView) view
						.findViewById(R.id.status_msg_date);
				viewHolder.replyText = (TextView) view
						.findViewById(R.id.status_msg_reply_text);
				viewHolder.subText = (TextView) view
						.findViewById(R.id.voice_subtext);
				viewHolder.messageText = (TopicEmojiTextView) view
						.findViewById(R.id.chat_message_cttet_tv);
				// The date layout and its views serve both branches: a type outside 100–104 and
				// 200 is drawn there for own messages too.
				viewHolder.leftMessageText = (TopicEmojiTextView) view
						.findViewById(R.id.left_message);
				viewHolder.dateLayout = (RelativeLayout) view
						.findViewById(R.id.chat_from_layout);
				viewHolder.fromMessageText = (TopicEmojiTextView) view
						.findViewById(R.id.message);
				viewHolder.sendIcon = (ImageView) view
						.findViewById(R.id.chat_from);
				viewHolder.detailText = (TextView) view
						.findViewById(R.id.date_detail);

				String id = groupChatMsg.getId();

				// This value is compared with the logged-in uid to choose the layout and is passed
				// to the avatar click listeners. If it is null, equals throws and the outer catch
				// returns the row as far as it was bound.
				String uid = groupChatMsg.getCreatedAt();
				String picture = groupChatMsg.getPicture();
				String voiceUrl = groupChatMsg.getVoiceUrl();
				String bucket = groupChatMsg.getBucket();
				if (bucket == null) {
					bucket = "";
				}
				String pictureLog = picture + "picture";
				// The stored sizes are truncated to int and are used only for other senders'
				// pictures, where 0 in either one skips resizing.
				int imageWidth = (int) groupChatMsg.getImageWidth();
				int imageHeight = (int) groupChatMsg.getImageHeight();
				String isRead = groupChatMsg.getSendState();
				String messageType = groupChatMsg.getMessageType();
				// Own messages use the right-hand bubble views; only this branch shows send-state
				// indicators and the resend icon.
				if (uid.equals(Login.getUid(context))) {
					viewHolder.rightNameText = (TopicEmojiTextView) view
							.findViewById(R.id.right_user_name);
					viewHolder.voiceLayout = (RelativeLayout) view
							.findViewById(R.id.voice_layout);
					viewHolder.rightMessageText = (TopicEmojiTextView) view
							.findViewById(R.id.right_message);
					viewHolder.statusIcon = (ImageView) view
							.findViewById(R.id.status_icon);
					viewHolder.sendProgress = (ProgressBar) view
							.findViewById(R.id.status_progress);
					viewHolder.deleteButton = (Button) view
							.findViewById(R.id.delete_button);
					viewHolder.rightDateLayout = (RelativeLayout) view
							.findViewById(R.id.date_layout);
					viewHolder.unreadIcon = (ImageView) view
							.findViewById(R.id.status_unread);
					// Tapping the unread icon starts the resend confirmation for this message and
					// its type.
					viewHolder.unreadIcon
							.setOnClickListener(new ResendClickListener(this, groupChatMsg, viewHolder, messageType));
					viewHolder.leftProgress = (ProgressBar) view
							.findViewById(R.id.status_resend_pro);
					viewHolder.rightProgress = (ProgressBar) view
							.findViewById(R.id.voice_progress);
					viewHolder.contentText = (TopicEmojiTextView) view
							.findViewById(R.id.bubble_content_text);
					viewHolder.rightLayout = (RelativeLayout) view
							.findViewById(R.id.right_layout);
					viewHolder.timeText.setVisibility(View.GONE);
					viewHolder.leftAvatar = (ImageView) view
							.findViewById(R.id.left_avatar);
					viewHolder.leftAvatar
							.setOnClickListener(new OpenUserClickListener(this, uid));
					viewHolder.contentText.setVisibility(View.VISIBLE);
					viewHolder.contentLayout.setVisibility(View.GONE);
					viewHolder.nameText.setVisibility(View.GONE);
					viewHolder.bubbleLayout.setVisibility(View.VISIBLE);
					viewHolder.timeText.setVisibility(View.VISIBLE);
					viewHolder.rightVoiceIcon.setVisibility(View.GONE);
					viewHolder.leftVoiceIcon.setVisibility(View.GONE);

					// Send state "0" shows the tappable unread icon and "1" hides all indicators.
					// "2" shows rightProgress for type 101 and leftProgress otherwise. Any other
					// value leaves the layout's defaults.
					if ("0".equals(isRead)) {
						viewHolder.unreadIcon.setVisibility(View.VISIBLE);
						viewHolder.leftProgress.setVisibility(View.GONE);
						viewHolder.rightProgress.setVisibility(View.GONE);
					} else if ("1".equals(isRead)) {
						viewHolder.unreadIcon.setVisibility(View.GONE);
						viewHolder.leftProgress.setVisibility(View.GONE);
						viewHolder.rightProgress.setVisibility(View.GONE);
					} else if ("2".equals(isRead)) {
						viewHolder.unreadIcon.setVisibility(View.GONE);
						if ("101".equals(messageType)) {
							viewHolder.rightProgress
									.setVisibility(View.VISIBLE);
						} else {
							viewHolder.leftProgress.setVisibility(View.VISIBLE);
						}
					}

					if (null != voiceUrl && !"".equals(voiceUrl)) {

						// 声音数据填充
						viewHolder.dateText = (TextView) view
								.findViewById(R.id.voice_text);
						// Length parses as a float: null or empty gives 0, and a non-numeric value
						// throws into the outer catch.
						float mseconds = 0;

						if (null != groupChatMsg.getLength()
								&& !"".equals(groupChatMsg.getLength())) {
							mseconds = Float.parseFloat(groupChatMsg.getLength());
						}
						// The duration label is visible only for send state "1".
						if ("1".equals(isRead)) {
							viewHolder.dateText.setVisibility(View.VISIBLE);

						} else {
							viewHolder.dateText.setVisibility(View.GONE);
						}
						viewHolder.dateText.setText((int) mseconds + "''");
						viewHolder.contentText.setVisibility(View.GONE);
						viewHolder.rightVoiceIcon.setVisibility(View.VISIBLE);
						LayoutParams para;
						para = viewHolder.rightVoiceIcon.getLayoutParams();
						// Width grows 8 px per unit up to 10 and 1 px per unit after that: 1 gives
						// 75, 10 gives 147, 30 gives 167, and 0 gives 67.
						if (mseconds <= 10) {
							para.width = (int) (75 + 8 * (mseconds - 1));
						} else {
							para.width = (int) (147 + 1 * (mseconds - 10));
						}
						para.height = LayoutParams.WRAP_CONTENT;
						viewHolder.rightVoiceIcon.setLayoutParams(para);
						viewHolder.rightVoiceIcon
								.setImageResource(R.drawable.chatfrom_voice_playing);
					}

					// Sources are tried in order. An existing local file is decoded here, and a
					// "lm" bucket value is loaded as given. A value without "/" becomes a
					// thumbnail on the media host, and any other value gets a placeholder only for
					// type 101.
					if (picture != null && picture.length() > 0) {
						pictureLog += "+++picture" + picture;
						if (new File(picture).exists()) {
							viewHolder.contentText.setVisibility(View.GONE);
							viewHolder.rightVoiceIcon.setVisibility(View.VISIBLE);
							viewHolder.rightVoiceIcon.setTag(picture);
							Options opts = new Options();
							opts.inJustDecodeBounds = true;
							// With inJustDecodeBounds set, decodeFile only fills outWidth and
							// outHeight and returns null. This also clears currentBitmap, so a
							// failed decode below leaves it null rather than holding the previous
							// row's bitmap.
							currentBitmap = BitmapFactory.decodeFile(picture,
									opts);

							int dstWidth = opts.outWidth;
							int dstHeight = opts.outHeight;
							// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which
							// halves memory for the decoded picture.
							opts.inPreferredConfig = Bitmap.Config.RGB_565;
							opts.inPurgeable = true;
							opts.inInputShareable = true;

							opts.inJustDecodeBounds = false;
							// The sample size comes from AppUtils.calculateInSampleSize, given the
							// real size and a 480x800 target.
							opts.inSampleSize = AppUtils.calculateInSampleSize(dstWidth, dstHeight,
									480, 800);
							try (FileInputStream pictureStream = new FileInputStream(new File(picture))) {
								currentBitmap = BitmapFactory.decodeStream(
										pictureStream,
										null, opts);
							} catch (IOException e) {
								e.printStackTrace();
							} catch (OutOfMemoryError error) {

							}

							if (currentBitmap != null) {
								int bW = currentBitmap.getWidth();
								int bH = currentBitmap.getHeight();
								// The longer side is set to 100 dp and the other side is scaled
								// with the multiplication done before the division. A 400x300
								// bitmap, where 100 dp is 200 px, becomes 200x150.
								if (bW >= bH) {
									LayoutParams para;
									para = viewHolder.rightVoiceIcon
											.getLayoutParams();
									para.width = AppUtils.dipToPx(context,
											100);
									para.height = para.width * bH / bW;
									viewHolder.rightVoiceIcon.setLayoutParams(para);
								} else {
									LayoutParams para;
									para = viewHolder.rightVoiceIcon.getLayoutParams();
									para.height = AppUtils.dipToPx(context,
											100);
									para.width = para.height * bW / bH;
									viewHolder.rightVoiceIcon.setLayoutParams(para);
								}

								viewHolder.rightVoiceIcon.setImageBitmap(currentBitmap);
							}

						} else {
							pictureLog += "+++picture" + picture;
							if ("lm".equals(bucket)) {
								pictureLog += "+++picture" + picture;
								viewHolder.contentText.setVisibility(View.GONE);
								viewHolder.rightVoiceIcon.setVisibility(View.VISIBLE);
								viewHolder.rightVoiceIcon.setTag(picture);
								// The picture value serves as both the URL and the cache key, and
								// UserAvatarCallback receives the holder.
								Bitmap bitmap = MainTab.getSessionHelper(
										context.getApplicationContext())
										.loadBitmap(picture,
												picture,
												new UserAvatarCallback(this, viewHolder),
												false);

								if (bitmap == null) {
									viewHolder.rightVoiceIcon
											.setImageResource(R.color.load_color);
								} else {
									viewHolder.rightVoiceIcon.setImageBitmap(bitmap);
								}
							} else {
								if (!picture.contains("/")) {
									viewHolder.contentText.setVisibility(View.GONE);
									viewHolder.rightVoiceIcon.setVisibility(View.VISIBLE);
									viewHolder.rightVoiceIcon.setTag(picture);
									// Both arguments are the same URL: the picture key appended to
									// the media host with a 100x100 thumbnail query.
									Bitmap bitmap = MainTab
											.getSessionHelper(
													context.getApplicationContext())
											.loadBitmap("http://media.example/" + picture
															+ "?imageMogr/v2/thumbnail/100x100^",
													"http://media.example/" + picture
															+ "?imageMogr/v2/thumbnail/100x100^",
													new UserAvatarCallbackAlt(this, viewHolder), false);
	
									if (bitmap == null) {
										viewHolder.rightVoiceIcon
												.setImageResource(R.color.load_color);
									} else {
										viewHolder.rightVoiceIcon
												.setImageBitmap(bitmap);
									}
								} else {
									// A path containing "/" that is not an existing file only gets
									// the placeholder drawable for type 101; other types keep the
									// text view.
									if ("101".equals(groupChatMsg.getMessageType())) {
										viewHolder.contentText.setVisibility(View.GONE);
										viewHolder.rightVoiceIcon.setVisibility(View.VISIBLE);
										viewHolder.rightVoiceIcon.setTag(picture);
										viewHolder.rightVoiceIcon
												.setImageResource(R.drawable.dialog_mute_bg_chat);
									}
								}
							}
						}
					}
				} else {
					// Other senders' messages use the card layout, and the date goes in nameText
					// instead of timeText.
					viewHolder.contentLayout.setVisibility(View.VISIBLE);
					viewHolder.bubbleLayout.setVisibility(View.GONE);
					// contentText and rightLayout are bound to left-side views here. The shared
					// code after the branches therefore writes text, visibility and listeners to
					// whichever side this row uses.
					viewHolder.contentText = (TopicEmojiTextView) view
							.findViewById(R.id.left_user_name);
					viewHolder.rightLayout = (RelativeLayout) view
							.findViewById(R.id.left_right_layout);
					viewHolder.nameText.setVisibility(View.VISIBLE);
					viewHolder.timeText.setVisibility(View.GONE);
					viewHolder.itemLayout = (RelativeLayout) view
							.findViewById(R.id.content_layout);
					viewHolder.leftAvatar = (ImageView) view
							.findViewById(R.id.avatar);
					viewHolder.leftAvatar
							.setOnClickListener(new OpenUserClickListenerAlt(this, uid));
					viewHolder.imageLayout = (RelativeLayout) view
							.findViewById(R.id.image_layout);
					String logMessageType = "groupChatMsg.getMessageType()"
							+ groupChatMsg.getMessageType();
					viewHolder.resendButton = (Button) view
							.findViewById(R.id.resend);

					viewHolder.contentText.setVisibility(View.VISIBLE);
					viewHolder.rightVoiceIcon.setVisibility(View.GONE);
					viewHolder.leftVoiceIcon.setVisibility(View.GONE);

					if (null != voiceUrl && !"".equals(voiceUrl)) {
						float mseconds = 0;
						// 声音数据填充
						if (null != groupChatMsg.getLength()
								&& !"".equals(groupChatMsg.getLength())) {
							mseconds = Float.parseFloat(groupChatMsg.getLength());
						}

						viewHolder.leftVoiceText = (TextView) view
								.findViewById(R.id.left_voice_text);
						viewHolder.voiceRowLayout = (ImageView) view
								.findViewById(R.id.left_voice_row);
						viewHolder.leftVoiceText.setVisibility(View.VISIBLE);
						// Voice status "0" shows the left_voice_row indicator; any other value
						// hides it.
						if ("0".equals(groupChatMsg.getVoiceStatus())) {
							viewHolder.voiceRowLayout.setVisibility(View.VISIBLE);
						} else {
							viewHolder.voiceRowLayout.setVisibility(View.GONE);
						}
						viewHolder.leftVoiceText.setText((int) mseconds + "''");
						viewHolder.contentText.setVisibility(View.GONE);
						viewHolder.leftVoiceIcon.setVisibility(View.VISIBLE);
						LayoutParams para;
						para = viewHolder.leftVoiceIcon.getLayoutParams();
						if (mseconds <= 10) {
							para.width = (int) (75 + 8 * (mseconds - 1));
						} else {
							para.width = (int) (147 + 1 * (mseconds - 10));
						}
						para.height = LayoutParams.WRAP_CONTENT;
						viewHolder.leftVoiceIcon.setLayoutParams(para);
						viewHolder.leftVoiceIcon
								.setImageResource(R.drawable.chatto_voice_playing);
					}

					if (picture != null && picture.length() > 0) {
						viewHolder.contentText.setVisibility(View.GONE);
						viewHolder.leftVoiceIcon.setVisibility(View.VISIBLE);
						// Without a local file, the stored dimensions size the picture, and a 0 in
						// either one skips resizing and the division. For example, 600x400 with
						// 100 dp = 200 px gives 200x133.
						if (imageWidth != 0 && imageHeight != 0) {
							if (imageWidth >= imageHeight) {
								LayoutParams para;
								para = viewHolder.leftVoiceIcon
										.getLayoutParams();
								para.width = AppUtils.dipToPx(context, 100);
								// 高度按比例设置，保持图片不变形
								para.height = imageHeight * para.width / imageWidth;
								viewHolder.leftVoiceIcon.setLayoutParams(para);
							} else {
								LayoutParams para;
								para = viewHolder.leftVoiceIcon.getLayoutParams();
								para.height = AppUtils
										.dipToPx(context, 100);
								// 宽度按比例设置，保持图片不变形
								para.width = imageWidth * para.height / imageHeight;
								viewHolder.leftVoiceIcon.setLayoutParams(para);
							}
						}

						viewHolder.leftVoiceIcon.setTag(picture);
						String url = null;
						// A "lm" bucket value is already a full URL; anything else is treated as a
						// key on the media host.
						if ("lm".equals(bucket)) {
							url = picture;
						} else {
							url = "http://media.example/" + picture
									+ "?imageMogr/v2/thumbnail/100x100^";
						}

						Bitmap bitmap = MainTab.getSessionHelper(
								context.getApplicationContext())
								.loadBitmap(url, url,
										new FaceImageCallback(this, viewHolder),
										false);
						
						if (bitmap == null) {
							viewHolder.leftVoiceIcon
									.setImageResource(R.color.load_color);
						} else {
							viewHolder.leftVoiceIcon.setImageBitmap(bitmap);
						}
					} else {
						if ("101".equals(groupChatMsg.getMessageType())) {
							viewHolder.contentText.setVisibility(View.GONE);
							viewHolder.leftVoiceIcon.setVisibility(View.VISIBLE);
							viewHolder.leftVoiceIcon.setTag(picture);
							viewHolder.leftVoiceIcon.setImageResource(R.drawable.dialog_mute_bg_chat);
						}
					}
					// Type 200 exists only in this branch. It shows the content in countText and
					// hides the image, message text and bubble.
					if ("200".equals(groupChatMsg.getMessageType())) {
						viewHolder.countText.setVisibility(View.VISIBLE);
						viewHolder.countText.setText(groupChatMsg.getContent());
						viewHolder.imageLayout.setVisibility(View.GONE);
						viewHolder.messageText.setVisibility(View.GONE);
						viewHolder.rightLayout.setVisibility(View.GONE);
					}

				}
				String nicknameLog = groupChatMsg.getLanguage() + "groupChatMsg.getLanguage())";
				// The getLanguage value is rendered as HTML via HtmlUtils.formatHtml, with
				// imageGetter supplying inline images.
				Spanned span = Html.fromHtml(HtmlUtils.formatHtml(groupChatMsg.getLanguage()),
						imageGetter, null);
				viewHolder.messageText.setText(span);
				// This runs after both branches and overrides their visibility. A type such as
				// "300" ends with only the date layout and detailText showing, whichever side
				// built it.
				if (!"100".equals(messageType) && !"101".equals(messageType)
						&& !"102".equals(messageType)
						&& !"103".equals(messageType)
						&& !"104".equals(messageType)
						&& !"200".equals(messageType)) {
					viewHolder.dateLayout.setVisibility(View.VISIBLE);
					viewHolder.rightLayout.setVisibility(View.GONE);
					viewHolder.contentText.setVisibility(View.GONE);
					viewHolder.leftMessageText.setVisibility(View.GONE);
					viewHolder.fromMessageText.setVisibility(View.GONE);
					viewHolder.replyText.setVisibility(View.GONE);
					viewHolder.sendIcon.setVisibility(View.GONE);
					viewHolder.detailText.setVisibility(View.VISIBLE);
					viewHolder.detailText.setText(groupChatMsg.getContent());
				}

				// A picture takes precedence over voice for the row's click action; with neither,
				// any listener is cleared.
				if (picture != null && picture.length() > 0) {
					viewHolder.rightLayout
							.setOnClickListener(new OpenGroupImageClickListener(
									this, id));
				} else {
					if (null != voiceUrl && voiceUrl.length() > 0) {
						viewHolder.rightLayout
								.setOnClickListener(new VoicePlayClickListener(
										this, position, uid,
										groupChatMsg,
										viewHolder, parent, voiceUrl));
					} else {
						viewHolder.rightLayout.setOnClickListener(null);
					}

				}
				ImageView left_avatar = viewHolder.leftAvatar;

				// For own messages this fills bubble_content_text, and for others left_user_name,
				// matching the branch's earlier binding.
				span = Html.fromHtml(HtmlUtils.formatHtml(groupChatMsg.getContent()),
						imageGetter, null);
				viewHolder.contentText.setText(span);
				TopicEmojiTextView tv = viewHolder.contentText;
				String dateline;
				String preDate;

				dateline = groupChatMsg.getDateline();
				preDate = preGroupChatMsg.getDateline();
				// A null or non-numeric dateline throws here. The outer catch then returns the row
				// without the time label, avatar or context menu.
				long datelineLong = Long.parseLong(dateline);
				long preLong = Long.parseLong(preDate);
				String dateLog = "dateline" + datelineLong + "preDateline"
						+ preLong;
				String sysLog = "System.currentTimeMillis()"
						+ System.currentTimeMillis();

				// 与上一条消息间隔为0或超过5分钟时显示时间
				if (uid.equals(Login.getUid(context))) {
					// The difference is compared directly, so a negative gap also hides the label.
					// A gap of 299,999 ms hides it and 300,001 ms shows it.
					if (datelineLong - preLong != 0 && datelineLong - preLong <= 5 * 60 * 1000) {
						viewHolder.timeText.setVisibility(View.GONE);
					} else {
						viewHolder.timeText.setVisibility(View.VISIBLE);
						viewHolder.timeText.setText(AppUtils
								.formatDate(datelineLong));
					}
				} else {
					if (datelineLong - preLong != 0 && datelineLong - preLong <= 5 * 60 * 1000) {
						viewHolder.nameText.setVisibility(View.GONE);
					} else {
						viewHolder.nameText.setVisibility(View.VISIBLE);
						viewHolder.nameText.setText(AppUtils
								.formatDate(datelineLong));
					}

				}

				// The avatar URL comes from getFollowers. The bare API base string counts as no
				// avatar and gets the default image.
				String avatarUrl = groupChatMsg.getFollowers();
				if (avatarUrl != null && avatarUrl.length() > 0 && !avatarUrl.equals("http://api.chat.example")) {
					left_avatar.setTag(avatarUrl);
					Bitmap bitmap = MainTab.getSessionHelper(
							context.getApplicationContext()).loadBitmap(
							avatarUrl, avatarUrl,
							new ImageViewLoadCallback(this, left_avatar), false);
					if (bitmap == null) {
						left_avatar
								.setImageResource(R.drawable.default_avatar);
					} else {
						left_avatar.setImageBitmap(bitmap);
					}
				} else {
					viewHolder.leftAvatar.setImageResource(R.drawable.default_avatar);
				}

				// The context menu gets the message and the list position rather than the reversed
				// element index.
				viewHolder.rightLayout
						.setOnCreateContextMenuListener(new MessageContextMenuListener(
								this, groupChatMsg, position));
			}
		} catch (OutOfMemoryError e) {
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}
}
