/*
 * Passes list entry 0, cast to Context, to the factory and returns the result.
 */
package unnamed

import android.content.Context

class ContextListInvokerC(@JvmField val factory: ContextServiceFactory) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return (p1[0] as Context).run { factory(this) }
    }
}
