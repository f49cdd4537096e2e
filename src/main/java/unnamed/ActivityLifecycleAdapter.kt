/*
 * Implements the lifecycle callbacks with empty bodies. Subclasses can override only
 * onActivityStarted and onActivityStopped, because the other five are final.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
  final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }
  final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }
  final override fun onActivityDestroyed(activity: Activity) {
  }
  final override fun onActivityResumed(activity: Activity) {
  }
  final override fun onActivityPaused(activity: Activity) {
  }
  override fun onActivityStarted(activity: Activity) {
  }
  override fun onActivityStopped(activity: Activity) {
  }
}
