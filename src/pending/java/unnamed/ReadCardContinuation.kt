package unnamed

import android.nfc.Tag

suspend fun NfcCardReader.readCard(tag: Tag): UiState {
    Logger.tag("NfcCardReader")
    Logger.debug(tag.toString())

    // All readable cards have IsoDep type + one of NfcA or NfcB
    val techList = tag.techList
    if (techList.contains("android.nfc.tech.IsoDep") && (techList.contains("android.nfc.tech.NfcA") ||
                techList.contains("android.nfc.tech.NfcB"))
    ) {
        // Any exception from readEmvCard is logged and turned into null. The else branch then
        // reports UNKNOWN_EMV_CARD.
        val uiState = try {
            readEmvCard(tag)
        } catch (e: Exception) {
            Logger.tag("NfcCardReader")
            Logger.error(e)
            null
        }
        return when (uiState) {
            is UiState.Loaded -> uiState
            is UiState.Failed -> {
                val data = uiState.value
                // Without a card number the read is reported as an error
                if (data.cardNumber.isNullOrBlank()) {
                    // A card flagged isNfcLocked gets its own error, so the UI can tell it apart
                    // from an unsupported card.
                    UiState.Loaded(if (data.isNfcLocked) EmvCardError.CARD_LOCKED_WITH_NFC else EmvCardError.UNKNOWN_EMV_CARD)
                } else uiState
            }
            else -> UiState.Loaded(EmvCardError.UNKNOWN_EMV_CARD)
        }
    }
    // Tags without IsoDep plus NfcA or NfcB are never read.
    return UiState.Loaded(EmvCardError.UNKNOWN_EMV_CARD)
}
