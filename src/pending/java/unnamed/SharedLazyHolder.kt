/*
 * Single shared holder whose DefaultFlowHolder is created with NullSupplier, a supplier that
 * always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SharedLazyHolder {
    val lazyValue = DefaultFlowHolder<SharedState>(NullSupplier)

    object NullSupplier : Lambda<SharedState?>(0), () -> SharedState? {
        override fun invoke(): SharedState? = null
    }
}
