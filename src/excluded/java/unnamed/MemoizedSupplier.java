/*
 * Supplier whose value becomes ready later. Handlers added before it is ready are chained into
 * callbacks, and handlers added afterwards are called at once with the ready delegate. get
 * forwards to whatever delegate is current.
 */
package unnamed;

public final class MemoizedSupplier<T> implements ValueSupplier<T>, DeferredValue<T> {
	public static final RowMapperHelper CACHE_SIZE = new RowMapperHelper(8);
	public static final NullSupplier UNINITIALIZED = new NullSupplier();

	public DeferredValue.Handler<T> callbacks;
	/**
	 * Volatile, so the unlocked read in addCallback sees a delegate that another thread has set.
	 */
	public volatile ValueSupplier<T> delegate;

	public MemoizedSupplier(RowMapperHelper callbacks, ValueSupplier ready) {
		this.callbacks = callbacks;
		this.delegate = ready;
	}

	public final void addCallback(DeferredValue.Handler<T> callback) {
		ValueSupplier<T> ready = delegate;
		NullSupplier uninitialized = UNINITIALIZED;
		// UNINITIALIZED marks the not-ready state; any other delegate is delivered without
		// locking.
		if (ready != uninitialized) {
			callback.onAvailable(ready);
			return;
		}
		ValueSupplier<T> current;
		ValueSupplier<T> toDeliver;
		synchronized (this) {
			current = delegate;
			if (current != uninitialized) {
				// became ready concurrently; deliver outside the lock
				toDeliver = current;
			} else {
				DeferredValue.Handler<T> previous = callbacks;
				// Chains as pairs, each holding the previous chain and the new handler, so every
				// registered handler stays reachable.
				callbacks = new CallbackPair(previous, callback);
				toDeliver = null;
			}
		}
		if (toDeliver != null) {
			// current equals toDeliver here; the handler is called after the lock is released.
			callback.onAvailable(current);
		}
	}

	@Override
	public final T get() {
		return delegate.get();
	}
}
