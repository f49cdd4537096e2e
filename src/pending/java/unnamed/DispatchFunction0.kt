/*
 * Packs several zero-argument bodies into one class: kind picks which body runs against receiver,
 * cast to the type that body needs; kinds other than 0 to 3 read a global setting and throw if the
 * resolver or the value is null.
 */
package unnamed

import android.content.ContentResolver
import android.provider.Settings
import java.util.zip.ZipInputStream

class DispatchFunction0(private val kind: Int, private val receiver: Any) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as MutexHolder).items.size
            1 -> StringValueItem((receiver as DeviceInfoSource).configProvider.get("default_input_method"))
            2 -> (receiver as ZipInputStream).nextEntry
            3 -> ZoneTimeSourceHolder(receiver as ActionHolder)
            else -> {
                val resolver = (receiver as ObjectHolder).payload as ContentResolver?
                Settings.Global.getString(resolver!!, ConfigKeys.NAME.value)!!
            }
        }
    }
}
