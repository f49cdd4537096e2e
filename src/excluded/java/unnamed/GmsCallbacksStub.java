/*
 * Binder stub registered under the IGmsCallbacks interface descriptor; it keeps the listener to
 * notify and an int version fixed at construction.
 */
package unnamed;

public final class GmsCallbacksStub extends BinderStub {
    public ConnectionListener3 callbacks;
    public final int version;

    public GmsCallbacksStub(ConnectionListener3 connectionListener3, int i) {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.callbacks = connectionListener3;
        this.version = i;
    }
}
