package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click that always targets titleInput, whatever speechTarget holds.
 */
final class ThirdItemClickListener implements AdapterView.OnItemClickListener {
    final Release release;
    private final int[] indices;

    ThirdItemClickListener(final Release release, final int[] idx) {
        this.release = release;
        indices = idx;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // indices must cover every adapter position, or this throws
        // ArrayIndexOutOfBoundsException.
        Release.access$1200(release, release.titleInput, indices[position]);
    }
}
