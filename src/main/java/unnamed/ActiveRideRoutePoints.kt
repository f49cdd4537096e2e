/*
 * Holds a required pickup address and up to four optional further points.
 */
package unnamed

public data class ActiveRideRoutePoints(
    val pickup: AddressPairState,
    val point1: AddressPairState?,
    val point2: AddressPairState?,
    val point3: AddressPairState?,
    val point4: AddressPairState?,
)
