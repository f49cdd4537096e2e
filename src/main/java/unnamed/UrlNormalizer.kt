package unnamed

import java.net.URI
import java.net.URISyntaxException

object UrlNormalizer {

    @Suppress("ReturnCount")
    fun normalize(url: String?): String? {
        if (url == null) return null
        try {
            val uri = URI(url)
            if (uri.scheme == null) {
                return URI("https://$url").toString()
            }
            // Any other scheme, including http, yields null.
            if (uri.scheme != "https") {
                Logger.warn("Invalid URL scheme: ${uri.scheme} in $url")
                return null
            }
            return uri.toString()
        } catch (e: URISyntaxException) {
            Logger.error(e, "Invalid URL: $url")
            return null
        }
    }
}
