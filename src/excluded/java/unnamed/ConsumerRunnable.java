/*
 * Passes the stored position to the owning entry's position listener when run, and does nothing if
 * the entry has no listener.
 */
package unnamed;

public final class ConsumerRunnable implements Runnable {
    public final ItemList.Entry owner;
    public final int position;

    public ConsumerRunnable(ItemList.Entry ref, int pos) {
        this.owner = ref;
        this.position = pos;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not at construction, so a listener set or
        // cleared in between is the one that counts.
        ItemCallbacks.PositionListener listener = this.owner.listener;
        if (listener != null) {
            listener.onPosition(this.position);
        }
    }
}
