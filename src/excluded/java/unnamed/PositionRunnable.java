/*
 * Deferred scroll: when run, it builds a CenteringSmoothScroller for the stored position, boxed as
 * an Integer with the flag true, and passes it to the host layout manager's G0.
 */
package unnamed;

public final class PositionRunnable implements Runnable {
    public final ScrollController host;
    public final int position;

    public PositionRunnable(ScrollController host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        this.host.layoutManager.G0(new CenteringSmoothScroller(this.host.context, Integer.valueOf(this.position), true));
    }
}
