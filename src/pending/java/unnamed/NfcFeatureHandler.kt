/*
 * Turns NFC card reading on and off as the card entry screen resumes and pauses, and launches
 * enabling or tag-parsing coroutines in response to card actions. Starting, on store attach or
 * Resumed, reports whether the device has NFC, launches the enabling coroutine and registers
 * resultListener with the shared intent listeners. Stopping unregisters that listener and turns
 * off foreground dispatch. isRelevant is used only for these side effects and always returns
 * false.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

public class NfcFeatureHandler(
    val coroutineScope: CoroutineScope,
    val activity: FragmentActivity,
    val intentResultListeners: MutableList<(LaunchData) -> Boolean>
) : ReduxComponent<Action, State>() {
    val cardReader: NfcCardReader
    val cardParser: NfcCardParser
    val resultListener: ActionHandler4

    init {
        this.cardReader = NfcCardReader(activity)
        this.cardParser = NfcCardParser()
        // Registered in startNfcReading and removed in stopNfcReading.
        this.resultListener = ActionHandler4(7, this)
    }

    public override fun onStoreAttached() {
        this.startNfcReading()
    }

    public override fun isRelevant(action: Action, state: State): Boolean {
        if (action == CardEntryEvent.Resumed) {
            this.startNfcReading()
        } else if (action == CardEntryEvent.Paused) {
            this.stopNfcReading()
        } else if (action is CardEntryEvent.AddCardNfc) {
            // Relaunches the enabling coroutine without registering the listener again.
            CoroutineLauncher.launch(
                this.coroutineScope,
                null,
                null,
                NfcEnableCoroutine(this, null),
                3
            )
        } else if (action is NfcTagRead) {
            // The tag payload is parsed in its own coroutine rather than inline.
            CoroutineLauncher.launch(
                this.coroutineScope,
                null,
                null,
                NfcParseTagContinuation(this, action.payload, null),
                3
            )
        }
        return false
    }

    /**
     * Reading turns off here and comes back on with the next Resumed action or store attach.
     */
    public override fun onStart() {
        this.stopNfcReading()
    }

    fun startNfcReading() {
        val hasNfc: Boolean = this.cardReader.activity.packageManager.hasSystemFeature("android.hardware.nfc")
        this.dispatch(CardFormEvent.IsNfcEnabled(hasNfc))
        if (hasNfc) {
            CoroutineLauncher.launch(
                this.coroutineScope,
                null,
                null,
                NfcEnableCoroutine(this, null),
                3
            )
            // A MutableList keeps duplicates, so each start without a stop adds another entry, and
            // each stop removes one.
            this.intentResultListeners.add(this.resultListener)
        }
    }

    fun stopNfcReading() {
        // Removed before touching the adapter, so the listener is gone even if disabling dispatch
        // throws.
        this.intentResultListeners.remove(this.resultListener)
        val reader = this.cardReader
        val activity = reader.activity
        try {
            val hasNfc =
                activity.packageManager.hasSystemFeature("android.hardware.nfc")
            if (hasNfc) {
                // When nfcAdapter.value is null nothing is disabled.
                val nfcAdapter = reader.nfcAdapter.value
                nfcAdapter?.disableForegroundDispatch(activity)
            }
        } catch (e1: IllegalStateException) {
            Logger.tag("NfcCardReader")
            Logger.error(e1, "Activity has already been paused")
        } catch (e: UnsupportedOperationException) {
            Logger.tag("NfcCardReader")
            Logger.error(e, "NFC is not available on this device")
        }
    }

    public companion object {
        val SHORT_DELAY: Duration
        val MEDIUM_DELAY: Duration
        val LONG_DELAY: Duration

        init {
            SHORT_DELAY = 1.seconds
            MEDIUM_DELAY = 3.seconds
            LONG_DELAY = 5.seconds
        }
    }
}
