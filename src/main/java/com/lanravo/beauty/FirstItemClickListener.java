/*
 * Maps a clicked grid position to a face index through the indices array, then passes that index
 * to Release.insertFace.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click that inserts the face into whichever input speechTarget names.
 */
final class FirstItemClickListener implements AdapterView.OnItemClickListener {
    final Release release;
    private final int[] indices;

    FirstItemClickListener(final Release release, final int[] idx) {
        this.release = release;
        indices = idx;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // Any speechTarget other than 1, including 0, sends the face to contentInput. For example,
        // with indices {5, 9}, position 1 inserts face 9. A position at or past indices.length
        // throws.
        release.insertFace(release.speechTarget == 1 ? release.titleInput : release.contentInput, indices[position]);
    }
}
