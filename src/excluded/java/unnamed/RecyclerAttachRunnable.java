package unnamed;

/**
 * Starts a smooth scroll to the given position on the owner's layout manager.
 */
public final class RecyclerAttachRunnable implements Runnable{
    public final ListScroller owner;
    public final int position;

    public RecyclerAttachRunnable(ListScroller scroller, int position) {
        owner = scroller;
        this.position = position;
    }

    @Override
    public final void run() {
        ListScroller scroller = owner;
        scroller.layoutManager.G0(new CenteringSmoothScroller(scroller.context, position, false));
    }
}
