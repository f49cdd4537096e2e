package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that always returns null, shared as one instance.
 */
object NullProvider : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
