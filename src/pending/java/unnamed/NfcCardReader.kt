package unnamed

import android.nfc.Tag
import android.nfc.tech.IsoDep
import java.io.IOException

class NfcCardReader {

  suspend fun readEmvCard(tag: Tag): UiState {
    // Tags without IsoDep support end here before any connection is made.
    val isoDep =
      IsoDep.get(tag) ?: return UiState.Loaded(EmvErrorCode.DO_NOT_MOVE_CARD_SO_FAST)

    return try {
      isoDep.connect()
      val emvCard = CardSession { command: ByteArray -> isoDep.transceive(command) }.readCard()
        ?: throw IOException("Failed to find card")
      UiState.Failed(emvCard)
    } catch (e: IOException) {
      Logger.tag("NfcCardReader")
      Logger.log(e)
      UiState.Loaded(EmvErrorCode.UNKNOWN_EMV_CARD)
    } finally {
      // Runs on every path, so the tag is released even after a failed read.
      isoDep.closeQuietly()
    }
  }
}
