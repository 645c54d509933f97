/*
 * Click listener that closes its Authorize screen by calling finish.
 */
package com.lanravo.beauty;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener {

    final Authorize owner;

    FinishClickListener3(Authorize owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.finish();
    }
}
