/*
 * Runnable whose kind chooses one of two jobs over three untyped fields: kind 0 calls
 * ChannelSyncManagerImpl.L, and any other kind reports a detected image size to a two-argument
 * callback and then releases an optional latch.
 */
package unnamed;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.caching.sync.ChannelSync;
import com.sendbird.android.internal.channel.ChannelSyncManagerImpl;

import java.util.concurrent.CountDownLatch;

public final class SyncRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object arg;

    public SyncRunnable(final Object target, final Object owner, final Object arg, final int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The casts tie each field to this kind; objects of the wrong type throw
                // ClassCastException here.
                ChannelSyncManagerImpl.L((GroupChannelListQueryOrder)this.arg, (ChannelSync) this.target, (ChannelSyncManagerImpl) this.owner);
                return;
            }
            default: {
                final ImageState.SizeDetected sizeDetected = (ImageState.SizeDetected) (ImageState) this.owner;
                final Integer width = sizeDetected.width;
                final Integer height = sizeDetected.height;
                ((TwoArgFunction)this.target).invoke(width, height);
                // Counted down only after the callback returns, so a thread waiting on the latch
                // resumes once width and height have been delivered; a null arg skips this step.
                final CountDownLatch latch = (CountDownLatch)this.arg;
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
    }
}
