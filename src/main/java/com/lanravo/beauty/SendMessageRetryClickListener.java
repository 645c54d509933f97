/*
 * Handles the send-button click that ChatHandler attaches for code 345. It reads the trimmed
 * input, builds an envelope with gid, type "2" and an inner data object, and records the inner
 * JSON on the activity. It puts a display entry at the top of the message list and refreshes the
 * list view. A SendMessageRetryThread saves the database copy, the payload is published when a
 * socket exists, and the input is cleared. A missing network only changes the send state to "0";
 * the message is still shown and stored.
 */
package com.lanravo.beauty;

import android.util.Log;
import android.view.View;

import com.lanravo.adapter.ChatMessageAdapter;
import com.lanravo.model.StatusDetail;
import com.lanravo.model.UserProfile;

import java.net.SocketException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same send flow as SendMessageClickListener, but it also catches out-of-memory and other errors
 * while building the JSON.
 */
final class SendMessageRetryClickListener implements View.OnClickListener {
    final ChatHandler handler;

    SendMessageRetryClickListener(ChatHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // The default is true, so a SocketException from the check counts as online and gives send
        // state "2".
        boolean networkAvailable = true;
        try {
            if (!com.lanravo.utils.AppUtils.isNetworkAvailable(handler.activity)) {
                networkAvailable = false;
                // The no-network toast is posted without waiting, and building the message
                // continues.
                handler.activity.runOnUiThread(new SendRetryNoNetworkRunnable(this));
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Blank input is not rejected; an empty string is still sent.
        String s = handler.activity.inputBox.getText().toString().trim();
        Log.v("tag", s + "message111");
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        // The timestamp cid links the payload, the list entry's country field and the record's geo
        // field.
        String cid = String.valueOf(System.currentTimeMillis());

        try {
            jsonObject1.put("mtype", "100");
            jsonObject1.put("text", s);
            jsonObject1.put("ctt", "");
            jsonObject1.put("uid", Login.getUid(handler.activity));
            jsonObject1.put("face", Login.getFace(handler.activity));
            jsonObject1.put("uname", Login.getNickname(handler.activity));
            jsonObject1.put("cid", cid);
            jsonObject1.put("gid", handler.activity.groupId);

            jsonObject.put("gid", handler.activity.groupId);
            jsonObject.put("type", "2");
            // This log runs before "data" is put, so the printed envelope lacks the inner object.
            Log.v("tag", "mjSONObject" + jsonObject.toString());
            jsonObject.put("data", jsonObject1);
            Log.v("tag", "str" + jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        jsonArray.put(jsonObject);
        Log.v("tag", jsonArray + "jSONArray");

        // Only the inner object's JSON is kept, not the envelope.
        handler.activity.lastMessageJson = jsonObject1.toString();

        handler.activity.pendingMessage = null;
        // The UserProfile fields carry the message: name is the text, createdAt the uid, language
        // the nickname, followers the face, city the send state and country the cid.
        handler.activity.pendingMessage = new UserProfile();
        handler.activity.pendingMessage.setName(s);
        handler.activity.pendingMessage.setAvatarUrl("");
        handler.activity.pendingMessage.setCreatedAt(Login.getUid(handler.activity));
        handler.activity.pendingMessage.setLocation("");
        handler.activity.pendingMessage.setTimezone(String.valueOf(System
                .currentTimeMillis()));
        handler.activity.pendingMessage.setLanguage(Login.getNickname(handler.activity));
        handler.activity.pendingMessage.setLatitude(0.0);
        handler.activity.pendingMessage.setLongitude(0.0);
        handler.activity.pendingMessage.setWebsite("");
        handler.activity.pendingMessage.setFollowers(Login.getFace(handler.activity));
        handler.activity.pendingMessage.setStatuses("");
        if (networkAvailable) {
            handler.activity.pendingMessage.setCity("2");
        } else {
            handler.activity.pendingMessage.setCity("0");
        }
        handler.activity.pendingMessage.setCountry(cid);
        handler.activity.pendingMessage.setGender("1");
        handler.activity.pendingMessage.setFriends("100");
        // The newest message goes in at index 0 of messageList.
        handler.activity.messageList.add(0, handler.activity.pendingMessage);
        // The adapter is built only on the first send after a load. Afterwards it is notified, and
        // nothing happens if it is still null.
        if (handler.activity.firstLoad) {
            handler.activity.firstLoad = false;
            handler.activity.chatAdapter = new ChatMessageAdapter(
                    handler.activity, handler.activity.messageList,
                    handler.activity.imageGetter, handler.activity.recorder,
                    handler.activity, handler.activity.chatClient,
                    handler.activity.groupId, handler.activity.chatDb,
                    handler.activity.socketClient);
            handler.activity.messageListView.setAdapter(handler.activity.chatAdapter);
            handler.activity.messageListView.setSelection(handler.activity.messageList.size());
        } else if (handler.activity.chatAdapter != null) {
            handler.activity.chatAdapter.notifyDataSetChanged();
            handler.activity.messageListView.setSelection(handler.activity.messageList.size());
        }

        // The StatusDetail fields carry the stored copy: thumbnailPic type "100", bmiddlePic the
        // text, originalPic the uid, repostCount the face, commentCount the nickname, source the
        // send state, user the group and geo the cid.
        StatusDetail statusDetail = new StatusDetail();
        statusDetail.setStatusId("");
        statusDetail.setThumbnailPic("100");
        statusDetail.setBmiddlePic(s);
        statusDetail.setOriginalPic(Login.getUid(handler.activity));
        statusDetail.setRepostCount(Login.getFace(handler.activity));
        statusDetail.setCommentCount(Login.getNickname(handler.activity));
        if (networkAvailable) {
            statusDetail.setSource("2");
        } else {
            statusDetail.setSource("0");
        }
        statusDetail.setText("");
        statusDetail.setUser(handler.activity.groupId);
        statusDetail.setGeo(cid);
        statusDetail.setFavorited("1");
        statusDetail.setMid("");

        // The save is not awaited, so the socket publish below may go out before the record is
        // written.
        SendMessageRetryThread sendMessageRetryThread = new SendMessageRetryThread(
                this, statusDetail);
        sendMessageRetryThread.start();

        // Publishing is skipped when there is no socket; the message still exists locally.
        if (handler.activity.chatClient.socket != null) {
            handler.activity.chatClient.socket.a("pub", jsonArray);
        }
        // Called from the click on the UI thread, so the box is cleared at once, after its text
        // was read.
        handler.activity.runOnUiThread(new ClearInputRetryRunnable(this));
    }
}
