/*
 * Sends log calls to Firebase Crashlytics, turning the Android level into a one-letter prefix. The
 * message goes to a privacy check run on a launched coroutine, together with a callback that
 * writes it, so log returns before Crashlytics sees anything.
 */
package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class CrashlyticsLogger(
    val core: FirebaseCrashlytics,
) : Logger.Base() {

    override fun log(tag: String?, level: Int, message: String, error: Throwable?) {
        // Verbose and any unknown level become V, and a null tag prints as null.
        val logLevel = when (level) {
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "V"
        }
        FeatureToggles.get("privacyCrash")
        val report: (String) -> Unit = { sanitized ->
            core.log("${logLevel} @ ${tag} $sanitized")
            if (error != null) {
                core.recordException(error)
            }
        }
        // The message is cleaned of sensitive data before it reaches Crashlytics.
        SensitiveDataPatterns.logger.launch {
            PrivacyLogCheckCoroutine(message, true, report).run()
        }
    }
}
