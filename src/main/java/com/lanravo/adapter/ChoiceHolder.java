/*
 * Caches the container, image and title views of one ChooseBangAdapter row for reuse.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChoiceHolder {

  RelativeLayout container;
  ImageView image;
  TextView title;

  final ChooseBangAdapter adapter;

  ChoiceHolder(ChooseBangAdapter adapter) {
    this.adapter = adapter;
  }
}
