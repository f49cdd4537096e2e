package unnamed

import kotlin.jvm.internal.Lambda

/** Function of one Int argument that always returns 0. */
class IntToZeroFunction(arity: Int) : Lambda<Int>(arity), Function1<Int, Int> {
    override fun invoke(x: Int): Int = 0
    companion object {
        /**
         * Shared instance with arity 1, matching the single Int argument.
         */
        val DEFAULT = IntToZeroFunction(1)
    }
}
