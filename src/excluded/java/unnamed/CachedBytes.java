/*
 * Lazily computes a byte array through computeBytes and caches it behind a weak reference,
 * recomputing whenever the garbage collector has cleared it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends BytesHolder {
    public static final WeakReference EMPTY = new WeakReference(null);
    public WeakReference cached;

    public CachedBytes(final byte[] array) {
        super(array);
        this.cached = EMPTY;
    }

    @Override
    public final byte[] getBytes() {
        // Locking on this stops concurrent callers from computing twice; EMPTY returns null, so
        // the first call computes.
        synchronized (this) {
            byte[] array = (byte[])this.cached.get();
            if (array == null) {
                array = this.computeBytes();
                this.cached = new WeakReference(array);
            }
            return array;
        }
    }

    public abstract byte[] computeBytes();
}
