/*
 * Casts list item 0 to Context and passes it to the held preferences factory.
 */
package unnamed

import android.content.Context

class ContextArgInvoker(private val func: PreferencesFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return func(args[0] as Context)
    }
}
