/*
 * Casts list entry 0 to Context and returns the getter's value for it, which
 * CommonHelpers2.getNotificationManager supplies.
 */
package unnamed

import android.content.Context

class ContextGetterInvoker(@JvmField val getter: NotificationManagerGetter) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return with(p1[0] as Context) {
            getter.get(this)
        }
    }
}
