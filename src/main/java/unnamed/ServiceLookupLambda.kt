/*
 * Kind 0 returns the system SensorManager; any other kind returns the application's package name
 * and throws if that name or the application info is null.
 */
package unnamed

import android.content.Context
import android.hardware.SensorManager

class ServiceLookupLambda(
    val context: Context,
    val kind: Int
): Function0<Any> {
    override operator fun invoke(): Any {
        return when(kind) {
            0 -> context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            else -> context.getApplicationInfo()!!.packageName!!
        }
    }
}
