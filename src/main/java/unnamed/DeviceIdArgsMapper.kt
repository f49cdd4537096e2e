/*
 * Forwards list item 0, cast to Context, to DeviceIdProvider.invoke and returns its result.
 */
package unnamed

import android.content.Context

class DeviceIdArgsMapper
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return DeviceIdProvider.invoke(args[0] as Context)
    }
}
