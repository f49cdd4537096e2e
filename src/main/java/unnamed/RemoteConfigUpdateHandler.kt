package unnamed

import android.app.Application
import timber.log.Timber

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App makes it as RemoteConfigUpdateHandler(16, app), one case of a group of numbered cases, and
 * runs it after each successful Remote Config fetch or real-time update; that case's body is
 * lost, so it records the update.
 */
class RemoteConfigUpdateHandler(@JvmField val kind: Int, val application: Application) : () -> Unit {
    override fun invoke() {
        Timber.i("Remote config updated")
    }
}
