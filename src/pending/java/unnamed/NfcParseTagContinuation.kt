/*
 * Reads the tag within a short timeout and dispatches the resulting add-card event, then, only
 * when that result is loaded, waits the long delay and dispatches a scanner error with no details.
 */
package unnamed

import android.nfc.Tag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NfcParseTagContinuation(
    private val handler: NfcFeatureHandler,
    private val tag: Tag,
    completion: Continuation<NfcParseTagContinuation>?
) {
    suspend fun invokeSuspend() {
        // A read that takes longer than SHORT_DELAY is replaced by a loaded unknown-EMV-card
        // result, which also leads to the later error.
        val nextAction = withTimeoutOrNull(NfcFeatureHandler.SHORT_DELAY) {
            NfcNextActionContinuation(
                handler = handler,
                tag = tag,
                completion = null
            ).invokeSuspend()
        } ?: CardEntryEvent.AddCardNfc(UiState.Loaded(NfcReadError.UNKNOWN_EMV_CARD))
        handler.dispatch(nextAction)
        if (nextAction.nfcResponse !is UiState.Loaded)
            return
        delay(NfcFeatureHandler.LONG_DELAY)
        handler.dispatch(CardScanAction.NfcScannerError(null))
    }
}
