/*
 * Item click listener that sends positions[position] and the owner's inputEdit to insertSmiley;
 * each clickable index needs an entry in positions, or the lookup throws.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class SecretSmsSmileyClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SendSecretSms owner;
    private final int[] positions;

    SecretSmsSmileyClickListener(SendSecretSms owner, int[] positions) {
    this.owner = owner;
    this.positions = positions;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendSecretSms.insertSmiley(owner, owner.inputEdit, positions[position]);
    }

}
