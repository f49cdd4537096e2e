package unnamed

import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

public abstract class CloseableViewModel {
    private val impl: CloseableRegistry?

    public constructor () {
        this.impl = CloseableRegistry()
    }

    constructor(viewModelScope: CoroutineScope) {
        this.impl = CloseableRegistry(viewModelScope)
    }

    /**
     * Constructor that could be used by subclasses to pass in [java.io.Closeable]
     * Closeable instances are closed  prior to [.onCleared].
     *
     * @param closeables objects to close.
     */
    public constructor (vararg closeables: AutoCloseable) {
        // The vararg array is copied, so later changes to the caller's array don't reach the
        // registry.
        this.impl = CloseableRegistry(*Arrays.copyOf(closeables, closeables.size))
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        this.impl = CloseableRegistry(viewModelScope, *Arrays.copyOf(closeables, closeables.size))
    }

    /**
     * Constructor that could be used by subclasses to pass in [java.io.Closeable]
     * Closeable instances are closed  prior to [.onCleared].
     *
     * @param closeables objects to close.
     */
    @SerializerAnnotation
    public constructor (vararg closeables: java.io.Closeable) {
        this.impl = CloseableRegistry(*Arrays.copyOf(closeables, closeables.size))
    }

    /**
     * Called when this view model is cleared, after all of its closeables have been closed.
     */
    public open fun onCleared() {}

    /**
     * Add a new Closeable into the registry under the given key
     *
     * @param key the key to look the object up by
     * @param closeable the object
     */
    public fun addCloseable(key: String, closeable: AutoCloseable) {
        // With no registry the closeable is silently dropped.
        this.impl?.putCloseable(key, closeable)
    }

    /**
     * Add a new Closeable into the registry
     *
     * @param closeable the object
     */
    public open fun addCloseable(closeable: AutoCloseable) {
        this.impl?.addCloseable(closeable)
    }

    /**
     * Add a new Closeable into the registry
     *
     * @param closeable the object
     */
    @SerializerAnnotation
    public open fun addCloseable(closeable: java.io.Closeable) {
        this.impl?.addCloseable(closeable)
    }

    internal fun clear() {
        val impl = this.impl
        // Setting isClosed first makes repeat calls skip closing, but onCleared still runs on
        // every call.
        if (impl != null && !impl.isClosed) {
            impl.isClosed = true
            synchronized(impl.lock) {
                // Keyed closeables close first, then unkeyed ones. Only the unkeyed list is
                // emptied, so getCloseable still returns closed objects afterwards.
                for (closeable in impl.keyedCloseables.values) {
                    CloseableRegistry.closeQuietly(closeable)
                }

                val iterator = impl.closeables.iterator()

                while (iterator.hasNext()) {
                    CloseableRegistry.closeQuietly(iterator.next())
                }

                impl.closeables.clear()
            }
        }

        // Runs even when the registry is null or already closed.
        this.onCleared()
    }

    /**
     * The cast is unchecked. A wrong T fails with ClassCastException where the caller uses the
     * result.
     */
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        val impl = this.impl
        val closeable: AutoCloseable? = if (impl != null) {
            synchronized(impl.lock) {
                impl.keyedCloseables[key]
            }
        } else {
            null
        }
        @Suppress("UNCHECKED_CAST")
        return closeable as T?
    }
}
