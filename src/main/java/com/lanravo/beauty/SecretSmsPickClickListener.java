/*
 * Maps the clicked index through positions and inserts that entry into inputEdit with
 * insertSmiley, so clicking item 0 inserts positions[0]; positions must be as long as the item
 * count.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class SecretSmsPickClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SendSecretSms owner;
    private final int[] positions;

    SecretSmsPickClickListener(SendSecretSms owner, int[] positions) {
        this.owner = owner;
        this.positions = positions;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendSecretSms.insertSmiley(owner, owner.inputEdit, positions[position]);
    }
}
