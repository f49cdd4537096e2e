/*
 * Models one host-selection entry read from JSON with kotlinx.serialization: ordering fields, the
 * source it came from, the conditions it applies under, and the endpoint sets to use. Nested types
 * mirror the JSON shape. The companion decodes a list or a single entry and encodes one back, all
 * through the same json instance, so its settings govern every direction.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class HostConfig(
    val priority: Int?,
    val group: Int?,
    @SerialName("sort_number") val sortNumber: Int?,
    val source: Source,
    val conditions: List<Condition>,
    val hosts: Hosts,
    @SerialName("occurrences_hosts") val occurrencesHosts: OccurrencesHosts,
    @SerialName("analytics_urls") val analyticsUrls: Analytics?,
    @SerialName("telemetry_urls") val telemetryUrls: Telemetry?,

    ) {
    /**
     * The JSON value differs from the constant name, so "firebase" decodes to REMOTE_CONFIG, not a
     * constant named firebase.
     */
    @Serializable
    enum class Source {
        @SerialName("firebase")
        REMOTE_CONFIG,

        @SerialName("push")
        PUSH_MESSAGE,

        @SerialName("local")
        LOCAL,
    }

    /**
     * Each subclass's SerialName is the tag that picks it when decoding polymorphically, so an
     * entry tagged country becomes Country with its value list held as countries.
     */
    @Serializable
    sealed interface Condition {
        @SerialName("country")
        @Serializable
        data class Country(@SerialName("value") val countries: List<String>) : Condition

        @SerialName("membership")
        @Serializable
        data class Membership(val value: List<MembershipType>) : Condition

        @Serializable
        enum class MembershipType {
            @SerialName("trial")
            TRIAL,

            @SerialName("member")
            MEMBER;
        }

        /**
         * The JSON key is value, but the number is held as min.
         */
        @SerialName("rides_count")
        @Serializable
        data class RideCount(@SerialName("value") val min: Int) : Condition

        @SerialName("user")
        @Serializable
        data class User(@SerialName("value") val value: List<String>) : Condition

        @SerialName("authorization")
        @Serializable
        data class Authorization(val value: Boolean) : Condition
    }

    /**
     * api, cdn and autocomplete are non-null Strings; only mdt is nullable.
     */
    @Serializable
    data class Hosts(
        @SerialName("API") val api: String,
        @SerialName("CDN") val cdn: String,
        @SerialName("AUTOCOMPLETE") val autocomplete: String,
        @SerialName("MDT") val mdt: String?,
    )

    @Serializable
    data class OccurrencesHosts(
        @SerialName("RECEIPTS") val receipts: String?,
        @SerialName("API") val api: String?,
        @SerialName("CDN") val cdn: String?,
        @SerialName("WEB") val web: String?,
    )

    @Serializable
    data class Analytics(@SerialName("SNOWPLOW") val snowplow: String)

    @Serializable
    data class Telemetry(@SerialName("OPEN_TELEMETRY_URL") val openTelemetry: String)

    companion object {
        fun parseList(src: String): List<HostConfig> =
            json.decodeFromString(ListSerializer(serializer()), src)

        fun parseSingle(src: String): HostConfig = json.decodeFromString(serializer(), src)
        /**
         * This is an extension declared inside the companion, so it can be called only where the
         * companion is in scope, such as inside HostConfig or within with(HostConfig).
         */
        fun HostConfig.serialize() = json.encodeToString(HostConfig.serializer(), this)
    }
}
