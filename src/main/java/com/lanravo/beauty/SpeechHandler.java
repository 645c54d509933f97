/*
 * Ends a voice recording when it receives message code 1. It resets the record controls, builds a
 * voice entry at the top of the chat list and creates or refreshes the list adapter. It then saves
 * a matching StatusDetail on an UploadThread and sends code 333 to the activity's handler. Both
 * records carry "2" when a network is available and "0" when none is.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lanravo.adapter.ChatMessageAdapter;
import com.lanravo.model.StatusDetail;
import com.lanravo.model.UserProfile;
import com.lanravo.utils.AppUtils;

import java.net.SocketException;

import org.json.JSONException;
import org.json.JSONObject;

final class SpeechHandler extends Handler {
	final SendSecretSmsNew activity;

	SpeechHandler(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	/**
	 * Only code 1 is handled; every other code is ignored.
	 */
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			Toast.makeText(activity, "\u8BED\u97F3\u4E0D\u8D85\u8FC760\u79D2\uFF01", Toast.LENGTH_LONG)
					.show();
			try {
				// Starts as true and turns false only when the network check returns false, so a
				// SocketException from the check leaves it true.
				boolean flag = true;
				// The timer is cancelled and cleared first so that it cannot fire again for this
				// recording.
				if (activity.recordTimer != null) {
					activity.recordTimer.cancel();
					activity.recordTimer = null;
				}
				activity.recordSent = true;
				activity.recording = false;
				try {
					if (!AppUtils.isNetworkAvailable(activity))
						flag = false;
				} catch (SocketException socketexception1) {
					socketexception1.printStackTrace();
				}
				activity.recordPanel.setVisibility(View.GONE);
				activity.recordHintCancel.setVisibility(View.GONE);
				activity.voiceSwitchButton.setVisibility(View.VISIBLE);
				activity.moreButton.setVisibility(View.VISIBLE);
				activity.recordTimeText.setVisibility(View.GONE);
				activity.volumeView.setVisibility(View.GONE);
				activity.recordTipText.setVisibility(View.VISIBLE);
				activity.recordTipText.setText(activity.getResources().getString(
						0x7f060040));
				activity.recordButton.setText("\u6309\u4F4F    \u8BF4\u8BDD");
				activity.recordButton.setBackgroundResource(0x7f020597);
				activity.onRecordStop();
				activity.recorder.stop();
				activity.resetRecordView();
				activity.recordPending = false;
				// The current time in milliseconds, as text, becomes the chat id and is stored in
				// the list entry and in the saved record.
				activity.chatId = (new StringBuilder(String.valueOf(System
						.currentTimeMillis()))).toString();
				// Whole seconds, rounded down: 12,750 ms after recordStartTime gives 12.
				activity.recordSeconds = (System.currentTimeMillis() - activity.recordStartTime) / 1000L;
				activity.currentMessage = null;
				activity.currentMessage = new UserProfile();
				activity.currentMessage.setPhone("qn");
				activity.currentMessage.setStatuses((new StringBuilder(String.valueOf(activity.recordSeconds)))
						.toString());
				activity.currentMessage.setFriends("102");
				activity.currentMessage.setName("");
				activity.currentMessage.setAvatarUrl("");
				activity.currentMessage.setCreatedAt(Login.getUid(activity));
				activity.currentMessage.setLocation(activity.recordFileName);
				activity.currentMessage.setTimezone(activity.chatId);
				activity.currentMessage.setLanguage(Login.getNickname(activity));
				activity.currentMessage.setLatitude(0.0D);
				activity.currentMessage.setLongitude(0.0D);
				activity.currentMessage.setWebsite("");
				activity.currentMessage.setCountry(activity.chatId);
				if (flag)
					activity.currentMessage.setCity("2");
				else
					activity.currentMessage.setCity("0");
				activity.currentMessage.setFollowers(Login.getFace(activity));
				activity.currentMessage.setGender("1");
				// Index 0 puts the new voice entry at the head of messageList.
				activity.messageList.add(0, activity.currentMessage);
				// The adapter is created on the first entry only; later entries just notify it. If
				// the adapter is null after the first load, the list is not refreshed.
				if (activity.firstLoad) {
					activity.firstLoad = false;
					activity.chatAdapter = new ChatMessageAdapter(activity, activity.messageList,
							activity.imageGetter, activity.recorder, activity,
							activity.chatClient, activity.groupId, activity.chatDb, activity.socketClient);
					activity.messageListView.setAdapter(activity.chatAdapter);
					activity.messageListView.setSelection(activity.messageList.size());
				} else if (activity.chatAdapter != null) {
					activity.chatAdapter.notifyDataSetChanged();
					activity.messageListView.setSelection(activity.messageList.size());
				}
				// The record id is JSON holding the file name, the length in seconds as text and
				// the type "qn"; for example, {"fname":…,"rt":"12","t":"qn"}.
				JSONObject jsonobject = new JSONObject();
				try {
					jsonobject.put("fname", activity.recordFileName);
					jsonobject.put(
							"rt",
							(new StringBuilder(String
									.valueOf(activity.recordSeconds))).toString());
					jsonobject.put("t", "qn");
				} catch (JSONException jsonexception) {
					jsonexception.printStackTrace();
				}
				// The StatusDetail stores the same file, user and chat id as the list entry and is
				// saved off the UI thread by UploadThread.
				StatusDetail statusdetail = new StatusDetail();
				statusdetail.setStatusId(jsonobject.toString());
				statusdetail.setThumbnailPic("102");
				statusdetail.setBmiddlePic("");
				statusdetail.setOriginalPic(Login.getUid(activity));
				statusdetail.setRepostCount(Login.getFace(activity));
				statusdetail.setCommentCount(Login.getNickname(activity));
				if (flag)
					statusdetail.setSource("2");
				else
					statusdetail.setSource("0");
				statusdetail.setText(activity.recordFileName);
				statusdetail.setUser(activity.groupId);
				statusdetail.setGeo(activity.chatId);
				statusdetail.setMid("");
				statusdetail.setFavorited("1");
				(new UploadThread(this, statusdetail)).start();
				// Sent after the upload thread starts, so the activity's handler runs while the
				// save may still be in progress.
				Message message1 = Message.obtain();
				message1.what = 333;
				activity.handler.sendMessage(message1);
				break;
			} catch (OutOfMemoryError outofmemoryerror) {
				// Out of memory skips the rest of the step, so a partial reset can remain.
				System.gc();
				break;
			} catch (Exception exception) {
				exception.printStackTrace();
				break;
			}

		default:
			break;
		}
	}
}
