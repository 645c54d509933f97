/*
 * Handler for an Authorize screen: a message whose what is 100 makes it show dialog 4, and any
 * other what does nothing beyond the superclass call.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class AuthorizeHandler extends Handler {

    final Authorize owner;

    AuthorizeHandler(Authorize owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                owner.showDialog(4);
                break;

        }
    }
}
