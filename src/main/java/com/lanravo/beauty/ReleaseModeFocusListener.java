/*
 * A focus listener that, when its view gains focus, sets speechTarget to 1 and hides the menu,
 * topics and mention panels.
 */
package com.lanravo.beauty;

import android.view.View;

final class ReleaseModeFocusListener implements View.OnFocusChangeListener {
    final Release release;

    ReleaseModeFocusListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, so speechTarget stays 1 until another listener, such as
        // SecondModeFocusListener, sets it.
        if (hasFocus) {
            release.speechTarget = 1;
            release.panelMenu.setVisibility(View.GONE);
            release.panelTopics.setVisibility(View.GONE);
            release.panelMention.setVisibility(View.GONE);
        }
    }
}
