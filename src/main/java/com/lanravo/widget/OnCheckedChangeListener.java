/*
 * Receives the new checked state; SlipButton calls it only on change.
 */
package com.lanravo.widget;

public interface OnCheckedChangeListener {
    /**
     *  事件回调方法
     *  chekedState 当前选择状态
     * */
    void onCheckedChanged(boolean chekedState);
}
