/*
 * Turns an incoming intent into a navigation target. NFC tag intents give the tag. A data URI that
 * resolves to a deep link is tracked and returned. Otherwise the "open_screen" extra picks a chat
 * or order screen. Anything else gives null.
 */
package unnamed

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Parcelable
import kotlinx.coroutines.launch
import java.net.URISyntaxException

object IntentParser {

    @JvmStatic
    fun parseIntent(intent: Intent): IntentTarget? {
        return when {
            intent.action == NfcAdapter.ACTION_TAG_DISCOVERED ||
                    intent.action == NfcAdapter.ACTION_TECH_DISCOVERED -> {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From API 34 the tag is read through NfcTagExtra. Older versions use the
                    // untyped extra, and the safe cast turns a non-Tag value into null.
                    NfcTagExtra.read(intent)
                } else {
                    intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag
                })?.let {
                    IntentTarget.NfcTag(it)
                }
            }

            else -> {
                val data = intent.data
                if (data != null) {
                    val deepLink = try {
                        DeepLinkResolver.resolve(data)
                    } catch (e: URISyntaxException) {
                        // A malformed URI is only logged and falls through to the open_screen
                        // check.
                        Logger.log(e)
                        null
                    }
                    if (deepLink != null) {
                        val link = data.toString()
                        val params = mapParams(filterParams(arrayOf("type" to link).asSequence())).toMap()
                        val event = AnalyticsEvent("App - Deeplink - Open", params, listOf(AnalyticsProvider.SNOWPLOW))
                        // Tracking runs in its own scope, so the deep link returns without
                        // waiting.
                        Analytics.scope.launch { Analytics.track(event) }
                        return IntentTarget.DeepLink(deepLink)
                    }
                }

                // A missing extra reads as -1 and gives null. Missing ids become empty strings.
                when (intent.getIntExtra("open_screen", -1)) {
                    0 -> ScreenToOpen.Chat(
                        intent.getStringExtra("order_id") ?: "",
                        intent.getStringExtra("chat_id") ?: ""
                    )

                    1 -> ScreenToOpen.Order(intent.getStringExtra("order_id") ?: "")
                    else -> null
                }?.let(IntentTarget::OpenScreen)
            }
        }
    }
}
