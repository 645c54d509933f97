/*
 * Item click listener that looks up the clicked position in positions and passes that value to
 * insertSmiley with the owner's inputEdit; position 3, for example, inserts positions[3], so the
 * array needs an entry per item.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class SecretSmsEmojiClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SendSecretSms owner;
    private final int[] positions;

    SecretSmsEmojiClickListener(SendSecretSms owner, int[] positions) {
        this.owner = owner;
        this.positions = positions;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendSecretSms.insertSmiley(owner, owner.inputEdit, positions[position]);
    }
}
