package unnamed

import kotlinx.serialization.Serializable

/**
 * What a service class offers: seats, luggage range, child seat and amenities, as the service
 * picker's details show them. Written from its callers, which read these five fields.
 */
@Serializable
data class ServiceOptions(
    val passenger: Int? = null,
    val baggage_min: Int? = null,
    val baggage_max: Int? = null,
    val child_seat: String? = null,
    val amenities: String? = null,
)

/** The service model names [ServiceOptions] so. */
typealias Options = ServiceOptions
