package unnamed

import android.content.Intent

/** Asks the main activity to start an activity with this intent. */
data class IntentLaunchRequest(val intent: Intent)
