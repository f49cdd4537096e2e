/*
 * Wraps a URL string that serializes as a plain string and can be redirected to configured hosts.
 * getUrl parses the string and finds which replaceable host group holds its host. It then swaps in
 * the matching host from the config, and getUrlString renders the result. The aliases below name
 * the same type.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Serializable(with = WheelyUrl.Serializer::class)
data class WheelyUrl(private val srcUrl: String) {

    val raw: String get() = srcUrl

    fun getUrlString(replaceableHosts: ReplaceableHosts, hostConfig: HostConfig?): String? {
        return getUrl(replaceableHosts, hostConfig)?.toString()
    }

    /**
     * Returns null only when the string does not parse as an http or https URL. In these cases the
     * parsed URL comes back unchanged: a null config, missing occurrences hosts, an unlisted host,
     * or a null replacement.
     */
    fun getUrl(replaceableHosts: ReplaceableHosts, hostConfig: HostConfig?): HttpUrl? {
        val httpUrl: HttpUrl = srcUrl.toHttpUrlOrNull() ?: return null
        if (hostConfig == null) return httpUrl
        val occurrencesHostConfig: HostConfig.OccurrencesHosts = hostConfig.occurrencesHosts ?: return httpUrl
        // Groups are tried in the order api, cdn, receipts, web, so a host listed in several
        // groups takes the first group's replacement.
        val newHost: String = when (httpUrl.host) {
            in replaceableHosts.api -> occurrencesHostConfig.api
            in replaceableHosts.cdn -> occurrencesHostConfig.cdn
            in replaceableHosts.receipts -> occurrencesHostConfig.receipts
            in replaceableHosts.web -> occurrencesHostConfig.web
            else -> null
        } ?: return httpUrl
        return httpUrl.newBuilder().host(newHost).build()
    }

    /**
     * Writes and reads the bare source string, so any text, even empty or not a URL, round-trips
     * unchanged.
     */
    internal object Serializer : KSerializer<WheelyUrl> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("unnamed.WheelyUrl", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder) = WheelyUrl(decoder.decodeString())

        override fun serialize(encoder: Encoder, value: WheelyUrl) = encoder.encodeString(value.srcUrl)
    }

    fun isEmpty(): Boolean = srcUrl.isEmpty()
    fun isNotEmpty(): Boolean = srcUrl.isNotEmpty()
}

/** The models name [WheelyUrl] Url, AppUrl, ImageUrl and WebUrl too. */
typealias Url = WheelyUrl
typealias AppUrl = WheelyUrl
typealias ImageUrl = WheelyUrl
typealias WebUrl = WheelyUrl

/** The photo upload and its callers name [WheelyUrl] RemoteUrl. */
typealias RemoteUrl = WheelyUrl
