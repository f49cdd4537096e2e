/*
 * A zero-argument lambda that returns false, and FALSE_SUPPLIER is one shared instance of it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class AlwaysFalse(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = false

    public companion object {
        @JvmField
        public val FALSE_SUPPLIER: AlwaysFalse = AlwaysFalse(0)
    }
}
