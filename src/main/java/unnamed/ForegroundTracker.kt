/*
 * Reports when the app gains its first started activity or loses its last one, using a counter fed
 * only by start and stop events. The callbacks are replaceable fields that default to doing
 * nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ForegroundTracker(
    private val callbacks: ForegroundCallbacks
) : Application.ActivityLifecycleCallbacks {

    class ForegroundCallbacks {
        var onForeground: Function0<Unit> = {}
        var onBackground: Function0<Unit> = {}
    }

    /**
     * Activities started but not yet stopped; for example, two visible screens give 2.
     */
    private var startedCount = 0


    override fun onActivityStarted(activity: Activity) {
        // Only the step up from zero fires, so starting a second activity while one is running
        // calls nothing.
        if (startedCount == 0) {
            callbacks.onForeground()
        }
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Background fires when the count drops back to zero. Start and stop events, not pause
        // and resume, drive the count.
        startedCount--
        if (startedCount == 0) {
            callbacks.onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
