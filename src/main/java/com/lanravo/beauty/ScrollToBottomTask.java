/*
 * Scrolls the message list to position messages.size(), its end, and only when the list is not
 * empty.
 */
package com.lanravo.beauty;

final class ScrollToBottomTask implements Runnable {

    final SendSecretSms owner;

    ScrollToBottomTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if(owner.messages.size() > 0)
        owner.listView.setSelection(owner.messages.size());
    }

}
