package unnamed

import android.net.Uri

/**
 * Every action here is a RideSource; only the Marker2 subtypes override transition, and each sets
 * it to ScreenEffect.Close.
 */
sealed class DeepLinkAction : RideSource {
    data object OpenSettings : DeepLinkAction(), Marker2, Marker {
        override val transition = ScreenEffect.Close
    }

    data object StartPlayMarket : DeepLinkAction(), Marker2 {
        override val transition = ScreenEffect.Close
    }

    data class DialPhone(val phone: String) : DeepLinkAction(), DialMarker, ContinuationHelper {
        // keeps the phone number out of the string form
        override fun toString(): String = redactedToString(DialPhone::class)
    }

    /**
     * OpenUrl implements no marker interface and keeps the default transition.
     */
    data class OpenUrl(val url: String) : DeepLinkAction()
    data class Share(val uri: Uri, val type: String) : DeepLinkAction(), Marker2 {
        override val transition = ScreenEffect.Close
    }

    data class ShareText(
        val text: String,
        val title: String?,
        val withLogo: Boolean,
    ) : DeepLinkAction(), Marker2 {
        override val transition = ScreenEffect.Close
    }
}
