/*
 * Builds, per activity, a pending intent that relaunches that same activity class, plus shared NFC
 * intent filters and tech lists, the argument shapes NfcAdapter.enableForegroundDispatch takes.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.tech.IsoDep
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import androidx.fragment.app.FragmentActivity

class NfcForegroundDispatch(val activity: FragmentActivity) {

    val resolver = lazyUnsafe(ProviderFactory5(4, this))

    val pendingIntent: PendingIntent

    init {
        val intent = Intent(activity, activity::class.java)
        // Single-top delivers a tag intent to the running instance instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Mutable so the system can add the discovered tag's extras.
        this.pendingIntent =
            PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
    }

    companion object {
        val intentFilters: Array<IntentFilter>

        val techLists: Array<Array<String>>

        init {
            intentFilters = arrayOf(
                IntentFilter("android.nfc.action.TAG_DISCOVERED"),
                IntentFilter("android.nfc.action.TECH_DISCOVERED")
            )

            // One inner array, so a tag must support NfcA, NfcB and IsoDep together to match.
            techLists = arrayOf(
                arrayOf(
                    NfcA::class.java.name,
                    NfcB::class.java.name,
                    IsoDep::class.java.name
                )
            )

        }
    }

}
