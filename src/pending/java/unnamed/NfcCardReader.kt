/*
 * Reads an EMV card over IsoDep and returns Success or Failure. A non-IsoDep tag, an IOException
 * or an unread card each map to a Failure code, and the connection is closed in finally.
 */
package unnamed

import android.nfc.Tag
import android.nfc.tech.IsoDep
import java.io.IOException

class NfcCardReader {

  suspend fun readEmvCard(tag: Tag): NfcScanResult {
    val isoDep =
      IsoDep.get(tag) ?: return NfcScanResult.Failure(EmvErrorCode.DO_NOT_MOVE_CARD_SO_FAST)

    return try {
      isoDep.connect()
      // A null card is thrown as an IOException so that it shares the failure path.
      val emvCard = CardSession { command: ByteArray -> isoDep.transceive(command) }.readCard()
        ?: throw IOException("Failed to find card")
      NfcScanResult.Success(emvCard)
    } catch (e: IOException) {
      Logger.tag("NfcCardReader")
      Logger.log(e)
      NfcScanResult.Failure(EmvErrorCode.UNKNOWN_EMV_CARD)
    } finally {
      isoDep.closeQuietly()
    }
  }
}
