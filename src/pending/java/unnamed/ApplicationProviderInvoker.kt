/*
 * Casts list entries 0 and 1 to EnvironmentProvider and Application, in that order, and returns
 * what the factory builds from them.
 */
package unnamed

import android.app.Application
import com.ixratia.app.EnvironmentProvider

class ApplicationProviderInvoker(@JvmField val factory: ApplicationProviderFactory) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? = with(factory) {
        invoke(p1[0] as EnvironmentProvider, p1[1] as Application)
    }
}
