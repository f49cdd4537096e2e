/*
 * Kind 0 wraps the AppComponents setting development_settings_enabled in a
 * DevelopmentSettingsSignal; any other kind returns the Context's sensor SensorManager, throwing
 * if it is absent.
 */
package unnamed

import android.content.Context
import android.hardware.SensorManager

class LazyServiceSupplier(val kind: Int, val context: Any) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> DevelopmentSettingsSignal((context as AppComponents).configProvider.readSetting("development_settings_enabled"))
        else -> {
            val systemService = (context as Context).getSystemService("sensor")
            systemService!!
            systemService as SensorManager
        }
    }
}
