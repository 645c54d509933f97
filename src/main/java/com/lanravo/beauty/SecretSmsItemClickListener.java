/*
 * On an item click it passes positions[position] to insertSmiley for the owner's inputEdit; the
 * array must cover every item index the grid can report.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class SecretSmsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SendSecretSms owner;
    private final int[] positions;

    SecretSmsItemClickListener(SendSecretSms owner, int[] positions) {
        this.owner = owner;
        this.positions = positions;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendSecretSms.insertSmiley(owner, owner.inputEdit, positions[position]);
    }

}
