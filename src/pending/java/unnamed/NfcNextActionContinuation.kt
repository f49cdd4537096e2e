/*
 * Reads an EMV card from the given NFC tag with the handler's card reader and wraps the result in
 * an add-card event.
 */
package unnamed

import android.nfc.Tag
import kotlin.coroutines.Continuation

class NfcNextActionContinuation(
    private val handler: NfcFeatureHandler,
    private val tag: Tag,
    completion: Continuation<NfcNextActionContinuation>?
) {
    suspend fun invokeSuspend(): CardEntryEvent.AddCardNfc = CardEntryEvent.AddCardNfc(
        handler.cardReader.readEmvCard(tag)
    )
}
