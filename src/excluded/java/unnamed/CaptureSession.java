/*
 * Plain holder for one capture session's state: owner, capture config, open and closed flags, a
 * lock object and a pending callback, all set in the constructor, plus a completer that starts
 * null.
 */
package unnamed;

public final class CaptureSession {
    public Callback3.Completer<Void> completer;
    public final CaptureConfig config;
    public boolean isOpen = false;
    public boolean closed = false;
    public final Object lock;
    public final Releasable owner;
    public Callbacks.Pending pendingCallback;

    public CaptureSession(Releasable releasable, CaptureConfig captureConfig) {
        this.lock = new Object();
        this.pendingCallback = new Callbacks.Pending();
        this.owner = releasable;
        this.config = captureConfig;
    }
}
