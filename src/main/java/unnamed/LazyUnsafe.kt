package unnamed

/**
 * The unsynchronized lazy the callers name `lazyUnsafe { }`: Kotlin's own lazy without locking.
 */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
