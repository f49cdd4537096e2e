package unnamed

import android.content.Context

/**
 * Makes SystemSettings from the context; define creates it as SystemSettingsFactory(1).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class SystemSettingsFactory(@JvmField val kind: Int) : (Context) -> SystemSettings {
    override fun invoke(context: Context): SystemSettings = SystemSettings(context)
}
