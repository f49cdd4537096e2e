package unnamed

import android.content.Intent

/** Asks to open another app with this intent; fallback (a store or web page) is opened when no app takes it. */
data class ExternalAppRequest(val intent: Intent, val fallback: Intent? = null)
