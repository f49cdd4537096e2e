/*
 * Passes the Context at index 0 to ContextFactory and returns the AppCoroutineScope it produces. A
 * missing element throws.
 */
package unnamed

import android.content.Context

class ContextArgAdapter(private val factory: ContextFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, AppCoroutineScope> {

    override fun invoke(p1: List<Any?>): AppCoroutineScope {
        val context = p1[0] as Context
        return factory.invoke(context)
    }

}
