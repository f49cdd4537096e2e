package unnamed

import com.ixratia.app.obj.FareDetail
import com.ixratia.app.obj.MembershipData
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.PopupData
import unnamed.Place.GeoPoint

/**
 *
 * @param serviceId Id of the selected service
 *
 */
data class DeliveryState(
    val serviceId: String,
    val title: String?,
    val text: String?,
    val utcOffset: Int,
    val icon: Url?,
    val fare: Fare?,
    val fareDetails: List<FareDetail>?,
    val description: String?,
    val url: Url?,
    val images: List<ServiceImage>?,
    val pickup: GeoPoint,
    val deliverTo: GeoPoint?,
    val time: ArrivalTime,
    val timeRange: kotlin.time.Duration?,
    val recipient: PassengerContact?,
    val deliveryNotes: String?,
    val confirmButtonText: String,
    val modalState: ModalParameters?,
    val externalId: String,
    val serviceClass: String?,
    val isLoading: Boolean,
    val outOfStock: Boolean,
    val membershipData: MembershipData,
    val popupData: PopupData,
    val payment: PaymentMethod?,
    val deliveryInterval: Int?,
    val fallbackErrandService: FallbackErrandService
)
