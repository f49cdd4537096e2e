package unnamed

import com.ixratia.app.obj.ServiceAvailability

/**
 * timezone and cityName may be null; serviceAvailability is always present.
 */
data class FallbackErrandService(
    val timezone: String?,
    val serviceAvailability: ServiceAvailability,
    val cityName: String?,
)
