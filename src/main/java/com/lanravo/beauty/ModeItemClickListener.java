/*
 * Turns a clicked position into a face index through indices and inserts that face with
 * Release.insertFace.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class ModeItemClickListener implements AdapterView.OnItemClickListener {
    final Release release;
    private final int[] indices;

    ModeItemClickListener(final Release release, final int[] idx) {
        this.release = release;
        indices = idx;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // Only a speechTarget of exactly 1 targets titleInput, and 0, 2 or any other value falls
        // to contentInput. For example, with indices {4, 6}, position 0 inserts face 4 into the
        // chosen input.
        if (release.speechTarget == 1) {
            release.insertFace(release.titleInput, indices[position]);
        } else {
            release.insertFace(release.contentInput, indices[position]);
        }
    }
}
