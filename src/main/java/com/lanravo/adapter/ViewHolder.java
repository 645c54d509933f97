/*
 * Holds one list row's cached views so the adapters and their listeners reach its widgets through
 * fields instead of looking them up again. The fields are package-private and start null; nothing
 * here fills them, so code in the package assigns them, and VoicePlayClickListener checks
 * voiceRowLayout for null before using it.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.TopicEmojiTextView;

final class ViewHolder {	
	/**
	 * The left and right icons are the targets of the image callbacks and of the voice play
	 * animations.
	 */
	ImageView leftVoiceIcon;
	ImageView rightVoiceIcon;
	RelativeLayout voiceLayout;
	/**
	 * VoicePlayClickListener overwrites this with the icon of the row whose playback it stops.
	 */
	ImageView playingIcon;
	
	TextView nameText;
	TextView timeText;
	ImageView sendIcon;
	RelativeLayout contentLayout;
	TopicEmojiTextView contentText;
	RelativeLayout bubbleLayout;
	TextView replyText;
	ImageView leftAvatar;

	RelativeLayout itemLayout;
	
	ImageView unreadIcon;
	TextView countText;
	
	RelativeLayout leftLayout;
	TopicEmojiTextView leftNameText;
	TopicEmojiTextView leftMessageText;
	ProgressBar leftProgress;
	RelativeLayout rightLayout;
	TopicEmojiTextView rightNameText;
	TopicEmojiTextView rightMessageText;
	ProgressBar rightProgress;
	Button resendButton;
	RelativeLayout imageLayout;
	ProgressBar progressBar;
	ImageView imageView;
	TextView titleText;
	TextView detailText;
	TextView subText;
	RelativeLayout dateLayout;
	TextView dateText;
	TopicEmojiTextView messageText;

	ImageView statusIcon;
	/**
	 * VoicePlayClickListener hides this when another user's message with gender "0" is played.
	 */
	ImageView voiceRowLayout;
	TextView leftVoiceText;
	TopicEmojiTextView fromMessageText;
	ProgressBar sendProgress;
	RelativeLayout rightDateLayout;
	Button deleteButton;
}
