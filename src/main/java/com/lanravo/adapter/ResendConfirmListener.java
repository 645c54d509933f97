/*
 * Runs when the resend dialog is confirmed. It checks the network, marks the message and its row
 * as sending or offline, and then resends according to the message type. Type 100 publishes a JSON
 * text message through the adapter's publisher. Type 101 decodes the local picture and passes it
 * to the activity's resendPicture, and type 102 passes the voice file to resendVoice. The
 * type-based resend runs whether or not the network check passed.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.lanravo.beauty.Login;
import com.lanravo.model.UserProfile;
import com.lanravo.utils.AppUtils;

import java.io.File;
import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ResendConfirmListener implements DialogInterface.OnClickListener {
	final ResendDialogRunnable parent;
	private final UserProfile message;
	private final ViewHolder holder;
	private final String messageType;

	ResendConfirmListener(ResendDialogRunnable owner, UserProfile groupChatMsg,
			ViewHolder viewHolder, String messageType) {
		parent = owner;
		message = groupChatMsg;
		holder = viewHolder;
		this.messageType = messageType;
	}
	public final void onClick(DialogInterface dialog, int which) {
		boolean isAvailable = true;
		// A SocketException from the check is printed and leaves isAvailable true, so the message
		// is treated as online.
		try{
		if(!AppUtils.isNetworkAvailable(parent.clickListener.outer.context)){
			isAvailable = false;
			parent.clickListener.outer.activity.runOnUiThread(new NoNetworkToastRunnable(this));
		}
		}catch(SocketException e){
			e.printStackTrace();
		}
		if (isAvailable) {
			// The row changes through the captured holder: when online the unread icon is hidden
			// and leftProgress shown, and when offline it is the reverse.
			message.setCity("2");
			holder.unreadIcon.setVisibility(View.GONE);
			holder.leftProgress.setVisibility(View.VISIBLE);
		} else {
			message.setCity("0");
			holder.unreadIcon.setVisibility(View.VISIBLE);
			holder.leftProgress.setVisibility(View.GONE);
		}
			
		if ("100".equals(messageType)) {
			// The published array holds one object of the form {gid, data: {mtype, text, ctt, uid,
			// face, uname, cid, gid}}. A JSONException still publishes whatever fields were put
			// before it.
			JSONArray jsonArray = new JSONArray();
			JSONObject mjSONObject=new JSONObject();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("mtype", "100");
				jsonObject.put("text",message.getContent());
				jsonObject.put("ctt","");
				jsonObject.put("uid",Login.getUid(parent.clickListener.outer.context));
				jsonObject.put("face",Login.getFace(parent.clickListener.outer.context));
				jsonObject.put("uname", Login.getNickname(parent.clickListener.outer.context));
				jsonObject.put("cid",message.getMessageId());
				jsonObject.put("gid", parent.clickListener.outer.groupId);
				mjSONObject.put("gid", parent.clickListener.outer.groupId);
				String mjSONObjectA="mjSONObject"+mjSONObject.toString();
				Log.v("tag", mjSONObjectA);
				mjSONObject.put("data",jsonObject);
				String str = "str" + jsonObject.toString();
				Log.v("tag", str);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			jsonArray.put(mjSONObject);
			
			// With no publisher nothing is sent, but the row already shows the sending state.
			if(parent.clickListener.outer.publisher!=null){
				parent.clickListener.outer.publisher.a("pub", jsonArray);
			}
		} else if ("101".equals(messageType)) {
			Context context = parent.clickListener.outer.context;
			String localPath = message.getPicture();
			Bitmap bmp = AppUtils.decodeBitmap(localPath);
			File file = new File(message.getPicture());
			// If the local picture cannot be decoded, nothing is resent for type 101.
			if (bmp != null) {
				parent.clickListener.outer.activity.resendPicture(file, message.getPicture(), bmp, message.getMessageId());
			}
		} else if ("102".equals(messageType)) {

			// The voice path is passed both as a File and as a string, together with the message
			// id and length.
			File file = new File(message.getVoiceUrl());
			parent.clickListener.outer.activity.resendVoice(file, message.getVoiceUrl(), message.getMessageId(), message.getLength());
		}
	}
}
