/*
 * Casts the list's first element to Application and returns whatever the held ApplicationFactory
 * builds from it.
 */
package unnamed

import android.app.Application

class ApplicationInvoker(private val factory: ApplicationFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as Application
        return factory(t1)
    }
}
