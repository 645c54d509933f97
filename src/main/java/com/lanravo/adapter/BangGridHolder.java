/*
 * Caches the container, image and title views of one grid cell, so getView skips repeated
 * findViewById lookups.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BangGridHolder {

    RelativeLayout container;
    ImageView image;
    TextView title;

    final BangGridAdapter adapter;

    BangGridHolder(BangGridAdapter adapter) {
        this.adapter = adapter;
    }
}
