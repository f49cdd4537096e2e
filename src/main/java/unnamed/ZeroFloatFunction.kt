package unnamed

import kotlin.jvm.internal.Lambda

/**
 * A [Function0] that always returns 0f.
 */
class ZeroFloatFunction(arity: Int) : Function0<Float>, Lambda<Float>(arity) {
    /**
     * Holds no state and returns the same value on every call.
     */
    override fun invoke(): Float = 0f

    companion object {
        /**
         * One shared instance is enough because the function holds no state.
         */
        @JvmField
        val ZERO = ZeroFloatFunction(arity = 0)
    }
}
