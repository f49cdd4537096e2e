/*
 * Runnable that stores a discontinuity reason and two long times, then passes them to a0 on the
 * object reached through owner when it runs; owner must not be null, since getClass throws on
 * null.
 */
package unnamed;

import androidx.media3.exoplayer.audio.cON;

public final class PositionUpdateTask implements Runnable {
    public final cON owner;
    public final int discontinuityReason;
    public final long positionUs;
    public final long timeUs;

    public PositionUpdateTask(cON owner, int discontinuityReason, long positionUs, long timeUs) {
        this.owner = owner;
        this.discontinuityReason = discontinuityReason;
        this.positionUs = positionUs;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        cON wrapper = owner;
        wrapper.getClass();
        int sdkInt = BinarySearchUtil.SDK_INT;
        wrapper.Code.this$0.l.a0(discontinuityReason, positionUs, timeUs);
    }
}
