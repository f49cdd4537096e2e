package unnamed

import android.net.Uri

/**
 * Every action here is a RideSource; only the Marker2 subtypes give a transition (StateGuard's
 * createTransition), and each gives ScreenEffect.Close.
 */
sealed class DeepLinkAction : RideSource {
    data object OpenSettings : DeepLinkAction(), Marker2, Marker, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

    data object StartPlayMarket : DeepLinkAction(), Marker2, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

    data class DialPhone(val phone: String) : DeepLinkAction(), ContinuationHelper {
        // keeps the phone number out of the string form
        override fun toString(): String = simpleNameOf(DialPhone::class)
    }

    /**
     * OpenUrl implements no marker interface and keeps the default transition.
     */
    data class OpenUrl(val url: String) : DeepLinkAction()
    data class Share(val uri: Uri, val type: String) : DeepLinkAction(), Marker2, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

    data class ShareText(
        val text: String,
        val title: String?,
        val withLogo: Boolean,
    ) : DeepLinkAction(), Marker2, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }
}
