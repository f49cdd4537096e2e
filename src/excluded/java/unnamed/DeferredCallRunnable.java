/*
 * Holds a slot number and a timestamp and, when run, passes both to the report method of the audio
 * listener reached through its owner's holder and outer objects.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final DeferredCallOwner owner;
    public final long timestamp;
    public final int slot;

    public DeferredCallRunnable(int i, long j, DeferredCallOwner deferredCallOwner) {
        this.owner = deferredCallOwner;
        this.timestamp = j;
        this.slot = i;
    }

    @Override
    public final void run() {
        DeferredCallOwner deferredCallOwner = this.owner;
        // Throws NullPointerException here if owner is null.
        deferredCallOwner.getClass();
        int i = BinarySearchUtil.initMarker;
        RendererEventDispatcher audioListener = deferredCallOwner.holder.outer.audioListener;
        long j = this.timestamp;
        audioListener.report(this.slot, j);
    }
}
