package unnamed

import android.content.Context

/**
 * Makes TelephonyInfo from the context; define creates it as TelephonyInfoFactory(0).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class TelephonyInfoFactory(@JvmField val kind: Int) : (Context) -> TelephonyInfo {
    override fun invoke(context: Context): TelephonyInfo = TelephonyInfo(context)
}
