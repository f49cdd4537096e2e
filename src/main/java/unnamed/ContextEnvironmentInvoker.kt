/*
 * Expects a Context at index 0 and an EnvironmentProvider at index 1, and forwards both to the
 * held factory in that order.
 */
package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider

class ContextEnvironmentInvoker(private val factory: ContextProviderFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as Context
        val t2 = it[1] as EnvironmentProvider
        return factory(t1, t2)
    }
}
