package unnamed

import android.content.Context
import android.content.Intent

/** Picks the intent an external app request can be opened with on this device. */
object ExternalAppResolver {
    fun resolve(context: Context, request: ExternalAppRequest): Intent? {
        val packageManager = context.packageManager
        return when {
            request.intent.resolveActivity(packageManager) != null -> request.intent
            request.fallback?.resolveActivity(packageManager) != null -> request.fallback
            else -> null
        }
    }
}
