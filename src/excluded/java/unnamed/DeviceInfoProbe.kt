/*
 * Returns one device or app value chosen by kind, casting data to the type each branch expects.
 * Any kind other than 0 through 4 saves the view's hierarchy state into a new SparseArray. A
 * mismatched data type throws ClassCastException.
 */
package unnamed

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import java.util.regex.Pattern

internal class DeviceInfoProbe(val kind: Int, val data: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reads battery capacity through reflection on PowerProfile and returns it as a
                // string; reflection failures propagate to the caller.
                val powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
                    .newInstance((data as BatteryInfoProvider).context)
                val capacity = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(powerProfile)
                (capacity as Double).toString()
            }
            // Falls back to Defaults.holderValue when the local holds no holder or the holder's
            // value is null.
            1 -> (LocalValues.readCompositionLocal(data as LocalConsumerNode, CompositionKeys.holderLocal) as ValueHolder?)?.value ?: Defaults.holderValue
            // Maps storage encryption status codes to names; any unlisted code gives an empty
            // string.
            2 -> when (((data as DevicePolicyHolder).manager as DevicePolicyManager?)!!.storageEncryptionStatus) {
                0 -> "unsupported"
                1 -> "inactive"
                2 -> "activating"
                3 -> "active"
                5 -> "active_per_user"
                else -> ""
            }
            3 -> ConfigValue((data as AppComponents).analytics.code("rtt_calling_mode"))
            // Flag 2 is Pattern.CASE_INSENSITIVE; a null pattern value yields null.
            4 -> ((data as RegexConfig).pattern.value as String?)?.let { Pattern.compile(it, 2) }
            else -> SparseArray<Parcelable>().apply {
                (data as ViewContainer).view.saveHierarchyState(this)
            }
        }
    }
}
