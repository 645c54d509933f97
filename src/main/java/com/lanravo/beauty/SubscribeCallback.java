/*
 * Callback that ConnectionListener attaches for "/chat"; it reaches SendSecretSmsNew through
 * owner.owner. On an exception it logs the exception and, with caching on, rebuilds the chat list
 * from the local chat database in the same way as the connection failure path. Otherwise it resets
 * reconnectCount and restores the title text. It then passes the screen to the j under its four
 * types and for "a message".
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

final class SubscribeCallback implements b {

    SubscribeCallback(ConnectionListener owner) {
        this.owner = owner;
     }

    
    public final void a(Exception exc, j publisher) {

        if (exc != null) {
            Log.v("tag",  "ex.printStackTrace()" + exc);
            exc.printStackTrace();
            try {
                // on failure, fall back to the locally stored messages
                if (owner.owner.cacheEnabled) {
                    
                        if (owner.owner.chatInfo != null) {
                            // Nothing is reloaded unless the database has messages for this user
                            // and group.
                            if (owner.owner.chatDb.hasMessages(owner.owner.chatInfo.getUserId(), owner.owner.chatInfo.getGroupId(), "0")) {
                                owner.owner.tempGroupChatMsgDbs.clear();
                                // num is taken before messageList.clear(), so the reload asks for
                                // as many stored messages as were on screen rather than zero.
                                int num = owner.owner.messageList.size();
                                owner.owner.tempGroupChatMsgDbs = owner.owner.chatDb.loadMessages(Login.getUid(owner.owner), num,
                                        owner.owner.groupId);


                                owner.owner.messageList.clear();

                                owner.owner.addMessages(owner.owner.tempGroupChatMsgDbs);
                                owner.owner.isLoadingMore = false;
                                
                                owner.owner.chatAdapter = new ChatMessageAdapter(owner.owner, owner.owner.messageList,
                                        owner.owner.imageGetter, owner.owner.recorder, owner.owner, owner.owner.chatClient, owner.owner.groupId,owner.owner.chatDb,owner.owner.socketClient);

                                owner.owner.messageListView.setAdapter(owner.owner.chatAdapter);

                                owner.owner.messageListView.setSelection(owner.owner.messageList.size());
                                
                            }
                        }
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            
            
            // Success resets reconnectCount to 0 and puts title back into titleView, replacing any
            // text it showed in the meantime.
            owner.owner.reconnectCount = 0;
            owner.owner.titleView.setText(owner.owner.title);
            Log.v("tag", "onConnectCompleted");
            publisher.a((c) owner.owner);
            publisher.a((d) owner.owner);
            publisher.a((h) owner.owner);
            publisher.a((ag) owner.owner);

            publisher.a("a message", owner.owner);
            
        }

    }

    final ConnectionListener owner;
}
