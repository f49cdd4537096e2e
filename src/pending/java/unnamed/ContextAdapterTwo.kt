/*
 * Passes the Context at index 0 to LifecycleListenerFactory and returns the BrazeLifecycleListener
 * it builds. A non-Context element throws.
 */
package unnamed

import android.content.Context

class ContextAdapterTwo(private val factory: LifecycleListenerFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, BrazeLifecycleListener> {

    override fun invoke(p1: List<Any?>): BrazeLifecycleListener {
        val context = p1[0] as Context
        return factory.invoke(context)
    }

}
