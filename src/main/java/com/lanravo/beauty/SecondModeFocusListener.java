/*
 * A focus listener that, on gaining focus, sets speechTarget to 2 and hides the menu, topics and
 * mention panels.
 */
package com.lanravo.beauty;

import android.view.View;

final class SecondModeFocusListener implements View.OnFocusChangeListener {
    final Release release;

    SecondModeFocusListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus has no effect, so speechTarget stays 2 until another listener, such as
        // ReleaseModeFocusListener, sets it to 1.
        if (hasFocus) {
            release.speechTarget = 2;
            release.panelMenu.setVisibility(View.GONE);
            release.panelTopics.setVisibility(View.GONE);
            release.panelMention.setVisibility(View.GONE);
        }
    }
}
