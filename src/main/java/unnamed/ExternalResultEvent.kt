package unnamed

import android.content.Intent

/** A result an external activity returned to the main activity. */
sealed class ExternalResultEvent {
    data class Delivered(val resultCode: Int, val data: Intent?) : ExternalResultEvent()
}
