package unnamed

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import androidx.annotation.RequiresApi

/** Reads the NFC tag extra of an intent with the typed call of Android 14 and later. */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object NfcTagExtra {
    fun read(intent: Intent): Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
}
