/*
 * Holds one service entry decoded by kotlinx.serialization. Missing optional keys fall back to
 * null or zero, while id, title, kind and available have no defaults and must be present. Two
 * helpers derive values from the decoded fields: a class string taken from the url, and an
 * availability flag.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.DeepLinkResolver
import unnamed.Fare
import unnamed.Options
import unnamed.ServiceImage
import unnamed.WheelyUrl

@Serializable
@SerialName("com.ixratia.app.obj.Service")
data class Service(
    val id: String,
    val title: String,
    val title_class: String? = null,
    val utc_offset: Int = 0,
    val fare: Fare? = null,
    val city_key: String? = null,
    val city_id: String? = null,
    val options: Options? = null,
    val description: String? = null,
    val text: String? = null,
    val url: WheelyUrl? = null,
    val images: List<ServiceImage>? = null,
    val free_waiting_time: Int? = null,
    val city_name: String? = null,
    val timezone: String? = null,
    val pass_required: Boolean? = null,
    val approximate_duration: Int? = null,
    val features: Features? = null,
    val kind: Kind,
    val callout: String? = null,
    val available: Boolean?,
    val button_text: String? = null,
    val vehicle: String? = null,
    val luggage_url: WheelyUrl? = null,
    val membership_only: Boolean? = null,
    val label_text: String? = null,
    val delivery_interval_delay: Int? = null,
    val service_type: ServiceType? = null,
) {
    // First captured group of the class pattern matched against the raw url.
    @JvmName("class")
    fun `class`(): String? {
        // Returns null early when there is no url or it has no raw string.
        val rawUrl = url?.raw ?: return null
        val pattern = DeepLinkResolver.classUrlPattern
        // matchEntire needs the whole raw string to match, so a partial match also yields null.
        return pattern.matchEntire(rawUrl)?.groupValues?.get(1)
    }

    /**
     * A missing available value counts as available, so only an explicit false makes the service
     * unavailable.
     */
    fun isAvailableByLabels() =
        available != false

    @Serializable
    @SerialName("com.ixratia.app.obj.Service.Kind")
    enum class Kind {
        @SerialName("journey") Journey,
        @SerialName("delivery") Delivery,
    }

    @Serializable
    @SerialName("com.ixratia.app.obj.Service.ServiceType")
    enum class ServiceType {
        @SerialName("journey") Journey,
        @SerialName("delivery") Delivery,
        /**
         * The wire value "assistant" decodes to Concierge.
         */
        @SerialName("assistant") Concierge,
    }
}
