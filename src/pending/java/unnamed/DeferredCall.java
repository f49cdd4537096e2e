/*
 * Packages a call to Dispatcher.dispatch with two targets, a timeout and a force flag, so that the
 * call can run later as a Runnable; run always passes null as the last argument.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final Dispatcher caller;
    public final Target first;
    public final boolean force;
    public final Target second;
    public final long timeout;

    public DeferredCall(Dispatcher dispatcher, Target first, Target second, long j, boolean z) {
        this.first = first;
        this.second = second;
        this.timeout = j;
        this.force = z;
        this.caller = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.caller.dispatch(this.first, this.second, this.timeout, this.force, null);
    }
}
