/*
 * Casts the list's first element to Context and returns ActionDispatcher3's result for it.
 */
package unnamed

import android.content.Context

class ContextListInvoker(private val factory: ActionDispatcher3) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val context = it[0] as Context
        return factory(context)
    }
}
