/*
 * Animates a GroupChatPhotoImageView's zoom over 200 ms by reposting itself on the view's handler.
 * Each run zooms to a scale that grows linearly with elapsed time around a fixed point.
 */
package com.lanravo.widget;

final class ZoomAnimationRunnable
    implements Runnable
{
    private final float durationMs = 200F;
    final GroupChatPhotoImageView view;
    private final float startScale;
    private final long startTime;
    private final float deltaScale;
    private final float targetX;
    private final float targetY;

    ZoomAnimationRunnable(GroupChatPhotoImageView groupchatphotoimageview, long startTime, float startScale, float deltaScale, float targetX, float targetY)
    {
        view = groupchatphotoimageview;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public final void run()
    {
        long now = System.currentTimeMillis();
        float elapsed = Math.min(durationMs, (float)(now - startTime));
        float scale = startScale;
        float delta = deltaScale;
        float x = targetX;
        float y = targetY;
        // deltaScale is per millisecond: from scale 1 with delta 0.005, the scale reaches 2 at 200
        // ms, where elapsed is clamped and posting stops.
        view.zoomTo(scale + delta * elapsed, x, y);
        if(elapsed < durationMs)
            view.handler.post(this);
    }
}
