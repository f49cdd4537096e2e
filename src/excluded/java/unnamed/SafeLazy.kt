/*
 * Holds a lazily computed value in field Z, which starts at Uninitialized.marker and is published
 * by compare-and-set through UPDATER. The value getter returns Z once it is set. Otherwise it runs
 * initializer and tries to swap the result into Z, and on success it drops the initializer so the
 * lambda can be collected. Threads that lose the race discard their own result and return the one
 * that won.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lazy value whose initializer may run more than once; only the first published result is kept.
 */
class SafeLazy<T> : Lazy<T>, Serializable {

    @Volatile
    @JvmField
    var initializer: (() -> T)? = null

    // Looked up by name through UPDATER.
    @Volatile
    @JvmField
    var Z: Any? = Uninitialized.marker

    constructor() {
        throw NullPointerException()
    }

    constructor(unused: Int)

    companion object {
        @JvmField
        val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java, Any::class.java, "Z"
        )
    }

    override val value: T
        get() {
            val current = Z
            val uninitialized = Uninitialized.marker
            if (current !== uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            val typedValue = initializer
            if (typedValue != null) {
                val newValue = typedValue()
                do {
                    // The loop retries only while Z still holds the marker; once another thread
                    // has published, it exits and the winning value is read back from Z below.
                    if (UPDATER.compareAndSet(this, uninitialized, newValue)) {
                        initializer = null
                        return newValue
                    }
                } while (UPDATER.get(this) === uninitialized)
            }

            @Suppress("UNCHECKED_CAST")
            return Z as T
        }

    override fun toString(): String = if (Z !== Uninitialized.marker) value.toString() else "Lazy value not initialized yet."

}
