/*
 * Adapts a one-item argument list to a call of the held ContextProvider, casting item 0 to
 * Context.
 */
package unnamed

import android.content.Context

class ContextInvoker2(private val bindingRef: ContextProvider)
    : Function1<List<Any?>, Any?> {

    override fun invoke(params: List<Any?>): Any? {
        return bindingRef(params[0] as Context)
    }
}
