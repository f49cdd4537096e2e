package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.PickupDetails
import com.ixratia.app.obj.Service
import unnamed.Place.GeoPoint

/**
 * Every field except id may be null, and so may each stop in the list, so readers must handle any
 * missing part.
 */
data class TerminatedOrder(
    val id: String,
    val pickup: GeoPoint?,
    val stops: List<GeoPoint?>?,
    val dropoff: GeoPoint?,
    val kind: Service.Kind?,
    val serviceId: String?,
    val fullComment: FullComment?,
    val reference: String?,
    val status: OrderHistoryItem.OrderStatus?,
    val sortDate: TimeInstant?,
    val cancelledBy: String?,
    val cancellationReason: String?,
    val expectedDuration: Int?,
    val passenger: Passenger?,
    val payment: PaymentInfo?,
    val serviceType: Service.ServiceType?,
    // Written from its caller (ScreenMapper case 5 reads it): the pickup_details of the order it is made from.
    @JvmField val details: PickupDetails? = null
)
