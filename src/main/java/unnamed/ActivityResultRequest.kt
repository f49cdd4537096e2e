package unnamed

import android.content.Intent

/** Asks the main activity to start an activity for its result. */
data class ActivityResultRequest(val intent: Intent)
