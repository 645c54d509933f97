/*
 * Connection callback for SendSecretSmsNew, whose a method gets either an exception or a j. On an
 * exception with caching on, it rebuilds the chat list from the local chat database. On success it
 * passes the screen to the j and stores the j on the screen and its chat client. It then sends a
 * group subscription, attaches a SubscribeCallback for "/chat" and saves connect_or as true.
 */
package com.lanravo.beauty;

import android.util.Log;

import com.c.a.a.a.ag;
import com.c.a.a.a.b;
import com.c.a.a.a.c;
import com.c.a.a.a.d;
import com.c.a.a.a.h;
import com.c.a.a.a.j;
import com.lanravo.adapter.ChatMessageAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConnectionListener implements b {

    ConnectionListener(SendSecretSmsNew owner) {
        this.owner = owner;
    }

    public final void a(Exception ex, j publisher) {
        if (ex != null) {
            Log.v("tag", "ex" + ex);
            try {
                // on failure, fall back to the locally stored messages
                if (owner.cacheEnabled) {
                    
                        if (owner.chatInfo != null) {
                            // Nothing is reloaded unless the database holds messages for this user
                            // and group; otherwise the shown list stays as it is.
                            if (owner.chatDb.hasMessages(owner.chatInfo.getUserId(), owner.chatInfo.getGroupId(), "0")) {
                                owner.tempGroupChatMsgDbs.clear();
                                // The size is read before messageList is cleared below, so the
                                // reload asks for as many stored messages as were on screen;
                                // clearing first would make it 0.
                                int num = owner.messageList.size();
                                owner.tempGroupChatMsgDbs = owner.chatDb.loadMessages(Login.getUid(owner), num, owner.groupId);


                                owner.messageList.clear();

                                owner.addMessages(owner.tempGroupChatMsgDbs);
                                owner.isLoadingMore = false;
                                
                                owner.chatAdapter = new ChatMessageAdapter(owner, owner.messageList,
                                        owner.imageGetter, owner.recorder, owner, owner.chatClient, owner.groupId, owner.chatDb, owner.socketClient);

                                owner.messageListView.setAdapter(owner.chatAdapter);

                                owner.messageListView.setSelection(owner.messageList.size());
                                
                            }
                        }
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            
            publisher.a((c) owner);
            publisher.a((d) owner);
            publisher.a((h) owner);
            publisher.a((ag) owner);

            publisher.a("news", owner);

            // The j is kept both as the chat client's socket and as the screen's socketClient,
            // which later adapters are given.
            owner.chatClient.socket = publisher;

            owner.socketClient = publisher;
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            try {
                // The payload sent as "sub" is a one-element array such as
                // [{"gid":<groupId>,"type":"2"}]; a JSONException only logs and leaves the object
                // partly filled.
                jSONObject.put("gid", owner.groupId);
                jSONObject.put("type", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
            Log.v("tag", jSONArray + "jSONArray");

            publisher.a("sub", jSONArray);
            publisher.a("/chat", new SubscribeCallback(this));
            publisher.b("msg", owner);
            // commit writes the flag synchronously before the callback returns.
            owner.preferences.edit().putBoolean("connect_or", true).commit();
            Log.v("tag", "ex777");
        }
    }

    final SendSecretSmsNew owner;
}
