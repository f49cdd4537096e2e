package unnamed

import android.app.Activity

/** Starts the activity of each IntentLaunchRequest from the main activity. */
class IntentLauncher(private val activity: Activity) : BusListener<IntentLaunchRequest> {
    override fun onEvent(event: IntentLaunchRequest) {
        activity.startActivity(event.intent)
    }
}
