/*
 * A data record that pairs a city name and timezone with service availability, a UTC offset and an
 * optional time range.
 */
package unnamed

import com.ixratia.app.obj.ServiceAvailability

data class ServiceTime(
    val city_name: String?,
    val timezone: String?,
    val service_availability: ServiceAvailability,
    val utc_offset: Int,
    val timeRange: TimeRange?
)
