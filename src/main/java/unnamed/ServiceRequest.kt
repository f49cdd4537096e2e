package unnamed

import android.content.Intent

/** Asks for the service this intent names to be started. */
data class ServiceRequest(val intent: Intent)
