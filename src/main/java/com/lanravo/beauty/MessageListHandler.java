/*
 * Handler that puts a loaded page of messages into the SendSecretSms list. A what of 1 replaces
 * the list and builds a new adapter. Any other what, 0 included, prepends the page as older
 * history. Either way it then updates the shared hasMore flag.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.SecretSmsDetailAdapter;

import java.util.ArrayList;

final class MessageListHandler extends Handler {

    MessageListHandler(SendSecretSms owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Boolean initialFetchMode = false;
        switch (msg.what) {
            case 0:
                initialFetchMode = false;
                break;
            case 1:
                initialFetchMode = true;
                break;
        }
        if (initialFetchMode) {
            owner.messages.clear();
            // The message's own ArrayList becomes owner.messages, so later prepends change that
            // same object.
            owner.messages = (ArrayList) msg.obj;
            owner.detailAdapter = new SecretSmsDetailAdapter(owner, owner, owner.listView, owner.messages, new String[] {
                    "title"
            }, new int[] {
                    R.id.secret_dialog_time
            });
            owner.listView.setAdapter(owner.detailAdapter);
            // Selecting the last index shows the newest message; for an empty page this passes -1.
            owner.listView.setSelection(owner.messages.size() - 1);
        } else {
            ArrayList history = (ArrayList) msg.obj;
            owner.messages.addAll(0, (ArrayList) msg.obj);
            if (owner.detailAdapter != null)
                owner.detailAdapter.notifyDataSetChanged();
            // Selecting history.size() keeps the former first item in view: with 20 shown and 10
            // older prepended, index 10 is that item.
            owner.listView.setSelection(history.size());
        }
        // readingCount is the conversation's total: once the list holds all of it no older page is
        // asked for, and a first load that holds fewer allows one; both values are static.
        if (owner.listView.getAdapter() != null && owner.messages.size() >= SendSecretSms.readingCount) {
            SendSecretSms.hasMore = false;
        } else if (initialFetchMode && owner.messages.size() < SendSecretSms.readingCount) {
            SendSecretSms.hasMore = true;
        }
    }

    final SendSecretSms owner;

}
