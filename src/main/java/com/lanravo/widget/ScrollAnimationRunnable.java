/*
 * Pans a GroupChatPhotoImageView vertically at a fixed velocity for 200 ms, reposting itself on
 * the view's handler until time runs out.
 */
package com.lanravo.widget;

final class ScrollAnimationRunnable
    implements Runnable
{
    private final float durationMs = 200F;
    final GroupChatPhotoImageView view;
    private final long startTime;
    private final float velocity;

    ScrollAnimationRunnable(GroupChatPhotoImageView groupchatphotoimageview, long startTime, float velocity)
    {
        view = groupchatphotoimageview;
        this.startTime = startTime;
        this.velocity = velocity;
    }

    public final void run()
    {
        long now = System.currentTimeMillis();
        float elapsed = Math.min(durationMs, (float)(now - startTime));
        // Only the change since the last run is panned: at velocity 0.5 after 100 ms, the total is
        // 50, less the previous lastOffset.
        view.panBy(0.0F, velocity * elapsed - view.lastOffset);
        view.lastOffset = velocity * elapsed;
        if(elapsed < durationMs)
            view.handler.post(this);
    }
}
