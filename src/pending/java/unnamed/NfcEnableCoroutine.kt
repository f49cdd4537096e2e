/*
 * Waits a short delay, then enables NFC foreground dispatch on the handler's card reader, but only
 * if the activity is still at least resumed. Enabling checks the device's NFC feature first. The
 * two exception kinds the adapter call can raise are logged instead of thrown.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

class NfcEnableCoroutine(private val handler: NfcFeatureHandler) {

    suspend fun run() {
        delay(NfcFeatureHandler.SHORT_DELAY)
        val currentState = handler.activity.lifecycle.currentState
        // The state is checked after the delay because the activity may have paused while waiting,
        // and foreground dispatch needs a resumed activity.
        if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            handler.cardReader.run { enable() }
        }
    }

    private fun NfcCardReader.enable() {
        try {

            val activity = this.activity
            val packageManager = activity.packageManager
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                // A null adapter skips the call without logging.
                val nfcAdapter = adapter.value
                nfcAdapter?.enableForegroundDispatch(
                    activity,
                    pendingIntent,
                    intentFilters,
                    techLists
                )
            }
        } catch (e: UnsupportedOperationException) {
            val log = AppLogger.Companion
            log.tag("NfcCardReader")
            log.error(e, "NFC is not available on this device")
        } catch (e: IllegalStateException) {
            val log = AppLogger.Companion
            log.tag("NfcCardReader")
            log.error(e, "Activity is not on foreground")

        }
    }

}
