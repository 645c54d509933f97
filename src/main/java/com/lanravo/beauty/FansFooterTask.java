/*
 * Adds or removes the Fans list footer, depending on how many fans are held against fansCount. It
 * does nothing when footerView is null.
 */
package com.lanravo.beauty;

final class FansFooterTask implements Runnable {
    final Fans fans;
    private final Boolean showFooter;

    FansFooterTask(Fans fans, Boolean bool) {
        this.fans = fans;
        this.showFooter = bool;
    }

    public final void run() {
        if (this.fans.footerView != null) {
            // Removal needs an attached footer and an adapter; for example, with 20 of 20 fans
            // loaded the footer goes.
            if (this.fans.listView.getFooterViewsCount() > 0 && this.fans.listView.getAdapter() != null && this.fans.fansList.size() >= this.fans.fansCount) {
                this.fans.listView.removeFooterView(this.fans.footerView);
            } else if (this.fans.listView.getFooterViewsCount() == 0 && this.showFooter.booleanValue() && this.fans.fansList.size() < this.fans.fansCount) {
                this.fans.listView.addFooterView(this.fans.footerView);
            }
        }
    }
}
