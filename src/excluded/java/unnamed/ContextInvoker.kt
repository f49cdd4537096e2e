/*
 * Casts the list's first element to Context and returns ContextStorageFactory built from it.
 */
package unnamed

import android.content.Context

class ContextInvoker : Function1<List<*>, Any> {
    override fun invoke(p1: List<*>): Any {
        val contextStorage = p1[0] as Context
        return ContextStorageFactory(contextStorage)
    }
}
