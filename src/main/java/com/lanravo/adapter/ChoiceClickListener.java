/*
 * Marks the tapped row as the single chosen AuthToken in a ChooseBangAdapter, using setExpiresIn
 * with 1 for chosen and 0 for not.
 */
package com.lanravo.adapter;

import android.view.View;

import com.lanravo.model.AuthToken;

final class ChoiceClickListener implements android.view.View.OnClickListener {

  private final int position;
  final ChooseBangAdapter adapter;

  ChoiceClickListener(ChooseBangAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // -1 means nothing is chosen yet. Otherwise the previous choice is cleared first, so at most
    // one item holds 1.
    if (adapter.selectedPosition != -1) {
      ((AuthToken) adapter.items.get(adapter.selectedPosition))
          .setExpiresIn(0);
    }
    ((AuthToken) adapter.items.get(position)).setExpiresIn(1);
    adapter.selectedPosition = position;
    adapter.notifyDataSetChanged();
  }
}
