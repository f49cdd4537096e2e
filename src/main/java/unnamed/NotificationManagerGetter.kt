/*
 * Property reference whose get casts its argument to Context and returns the result of
 * CommonHelpers2.getNotificationManager for it. The descriptor lists Context as the function's one
 * parameter.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.PropertyReference1Impl

object NotificationManagerGetter : PropertyReference1Impl(
    CommonHelpers2::class.java, "notificationManager",
    "getNotificationManager(Landroid/content/Context;)Landroid/app/NotificationManager;", 1
) {
    override fun get(p1: Any?): Any? {
        return CommonHelpers2.getNotificationManager(p1 as Context)
    }
}
