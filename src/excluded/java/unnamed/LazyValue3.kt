/*
 * Computes the value on first read, caches it and drops the initializer; an identity-compared
 * sentinel marks it uncomputed, so toString never triggers computation.
 */
package unnamed

import java.io.Serializable

internal class LazyValue3<T>(initializer: () -> T) : Lazy<T>, Serializable {
    
    private var initializer: (() -> T)? = initializer
    
    private var storedValue: Any? = ByteCodec.UNINITIALIZED
    
    public override val value: T
        get() {
            if (storedValue === ByteCodec.UNINITIALIZED) {
                storedValue = initializer!!()
                // Dropping the lambda frees whatever it captured.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return storedValue as T
        }
    
    public override fun toString(): String = if (storedValue !== ByteCodec.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
}
