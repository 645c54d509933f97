/*
 * Turns a clicked item index into the value stored at that index in positions and inserts it into
 * the owner's inputEdit through insertSmiley; item 2 inserts positions[2], for example.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class SecretSmsTemplateClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SendSecretSms owner;
    private final int[] positions;

    SecretSmsTemplateClickListener(SendSecretSms owner, int[] positions) {
        this.owner = owner;
        this.positions = positions;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendSecretSms.insertSmiley(owner, owner.inputEdit, positions[position]);
    }

}
