/*
 * Holds a value that a supplied function computes on first read. A volatile field is checked once
 * without a lock and again inside the lock, so after one call stores a result no later read runs
 * the function again. A sentinel marks the not-yet-computed state.
 */
package unnamed

import java.io.Serializable

/**
 * Lazily computed value, initialized once under a lock.
 */
class LazyValue2<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = ByteCodec.UNINITIALIZED

    // monitor for the double-checked initialization
    private val lock = this

    val isInitialized: Boolean get() = _value !== ByteCodec.UNINITIALIZED

    override val value: T
        get() {
            val v1 = _value
            if (v1 !== ByteCodec.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return v1 as T
            }

            return synchronized(lock) {
                val v2 = _value
                if (v2 !== ByteCodec.UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST") (v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The function is released once a result is stored, so anything it captured
                    // can be collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."
}
