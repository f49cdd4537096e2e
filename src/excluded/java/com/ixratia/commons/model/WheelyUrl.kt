/*
 * Wraps a URL string that is kept exactly as given and resolved only on demand. getUrl parses the
 * string and, when a HostConfig is supplied, replaces a recognized host with the matching
 * occurrences host. getUrlString is the string form of that result. GsonAdapter stores the wrapper
 * as a bare JSON string.
 */
package com.ixratia.commons.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.lang.reflect.Type
import unnamed.ReplaceableHosts

data class WheelyUrl(private val srcUrl: String) {
    val raw: String get() = srcUrl

    // Swaps a known host for the matching one from the config's occurrences hosts.
    fun getUrl(
        replaceableHosts: ReplaceableHosts,
        config: HostConfig?
    ): HttpUrl? {
        // A string that doesn't parse gives null rather than an exception. Without a config, the
        // parsed URL is returned unchanged.
        val url = srcUrl.toHttpUrlOrNull() ?: return null
        val occurrencesHosts = config?.occurrences_hosts ?: return url
        // The sets are checked in order (api, cdn, receipts, web), and the first set that contains
        // the host picks the replacement. A host in no set, or one whose replacement is null,
        // keeps the original URL.
        val host = when (url.host) {
            in replaceableHosts.api -> occurrencesHosts.API
            in replaceableHosts.cdn -> occurrencesHosts.CDN
            in replaceableHosts.receipts -> occurrencesHosts.RECEIPTS
            in replaceableHosts.web -> occurrencesHosts.WEB
            else -> null
        } ?: return url
        // Only the host changes; scheme, port, path and query are kept. A replacement that isn't a
        // valid host name makes host() throw.
        return url.newBuilder().host(host).build()
    }

    fun getUrlString(replaceableHosts: ReplaceableHosts, config: HostConfig?): String? {
        return getUrl(replaceableHosts, config)?.toString()
    }

    val isEmpty get() = srcUrl.isEmpty()

    object GsonAdapter : JsonDeserializer<WheelyUrl>, JsonSerializer<WheelyUrl> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): WheelyUrl {
            return WheelyUrl(json.asString)
        }

        override fun serialize(
            src: WheelyUrl,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the raw string unchanged, so deserialize rebuilds an equal WheelyUrl.
            return JsonPrimitive(src.srcUrl)
        }
    }
}
