/*
 * A Runnable that shows a fixed short toast through the Attention context and then calls its
 * refreshView, in that order.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionToastTask2 implements Runnable {
    final Attention attention;

    AttentionToastTask2(final Attention attention) {
        this.attention = attention;
    }

    @Override
    public void run() {
        Toast.makeText(attention, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        attention.refreshView();
    }
}
