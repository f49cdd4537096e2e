/*
 * Calls the factory with list entry 0 cast to Context and ignores any other entries.
 */
package unnamed

import android.content.Context

class ContextListInvoker(@JvmField val factory: AuthorizedOkHttpClientFactory) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return (p1[0] as Context).run { factory(this) }
    }
}
