package unnamed

import android.nfc.Tag

/** What an intent that opened the main activity asks for. */
sealed class IntentTarget {
    data class NfcTag(val tag: Tag) : IntentTarget()
    data class DeepLink(val link: LinkData) : IntentTarget()
    data class OpenScreen(val screen: ScreenToOpen) : IntentTarget()
}
