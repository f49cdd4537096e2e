/*
 * Holds immutable snapshots of an order screen, one each for booking, tracking and map, under a
 * sealed interface, so a when over OrderState can cover all three without an else branch. Each
 * carries TransitionFlags, which default to both top and bottom transitioning. Each also overrides
 * toString with a shorter form that drops null optional fields instead of printing null and that
 * shortens or leaves out some values.
 */
package unnamed

import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.VehicleMarker
import java.util.UUID

sealed interface OrderState {
    /**
     * Every state must supply this, and all three default it to both flags true.
     */
    val transition: TransitionFlags

    /**
     * The externalId default is evaluated on each construction, so two default-built states differ
     * in id and are not equal, while copy() keeps the current id.
     */
    data class BookingState(
        val pickupState: SiteState = SiteState(),
        val stops: List<SearchOrigin>? = null,
        val dropoff: SearchOrigin? = null,
        val route: RoutePoints = RoutePoints.EMPTY,
        val pickupTime: ArrivalTime? = null,
        val comment: CommentSource = CommentSource.NONE,
        val passenger: PassengerContact? = null,
        val reference: ReferenceText? = null,
        val pickupMeetOption: TravelItem? = null,
        val welcomeBoardState: AccessState = AccessState.Disabled,
        val modalState: AddressResult? = null,
        val flightInfo: TimeInstant? = null,
        val isConfirming: Boolean = false,
        val flight: Flight? = null,
        val longJourneyOption: LongJourneyKey? = null,
        val bookForOtherReminderShown: Boolean = false,
        val externalId: String = UUID.randomUUID().toString(), // external id of order
        override val transition: TransitionFlags = TransitionFlags(
            topTransitioning = true,
            bottomTransitioning = true,
        ),
    ) : OrderState {

        // Optional parts are printed only when present; the reference is printed as a presence flag
        override fun toString(): String {
            // A null value yields an empty string; for example, stops of [a] adds ", stops = [a]".
            val stopsText = stops?.let { ", stops = $it" } ?: ""
            val dropoffText = dropoff?.let { ", dropoff = $it" } ?: ""
            val pickupTimeText = pickupTime?.let { ", pickupTime = $it" } ?: ""
            val passengerText = passenger?.let { ", passenger = $it" } ?: ""
            // Only true or false, for whether the text is non-empty, is printed, so the text
            // itself never appears.
            val referenceFlag = reference?.let { ", reference = ${it.text.isNotEmpty()}" } ?: ""
            val pickupMeetOptionText = pickupMeetOption?.let { ", pickupMeetOption = $it" } ?: ""
            val modalStateText = modalState?.let { ", modalState = $it" } ?: ""
            val flightText = flight?.let { ", fullFlightNumber=${it.fullFlightNumber}" } ?: ""
            val longJourneyText = longJourneyOption?.let { ", longJourneyOptionKey=${it.lowerCaseName()}" } ?: ""
            // The welcomeBoardState, flightInfo, externalId and transition fields never appear in
            // this output.
            return "${BookingState::class.java.simpleName}(pickupState = $pickupState$stopsText$dropoffText" +
                ", route = $route$pickupTimeText, comment = $comment$passengerText$referenceFlag" +
                "$pickupMeetOptionText$modalStateText, isConfirming = $isConfirming$flightText$longJourneyText" +
                ", bookForOtherReminderShown = $bookForOtherReminderShown)"
        }
    }

    /**
     * Only orderId lacks a default, so it must always be given.
     */
    data class TrackingState(
        val orderId: String,
        val rideRoute: RoutePoints = RoutePoints.EMPTY,
        val driverRoute: RouteStatus = RouteStatus.EMPTY,
        val diff: List<Segment> = emptyList(),
        val modalState: MapScreenState? = null,
        val showDelayedFlightNotification: Boolean = false,
        val userNotification: UserNotification? = null,
        val showDimmer: Boolean = false,
        val nearestCars: List<VehicleMarker> = emptyList(),
        override val transition: TransitionFlags = TransitionFlags(
            topTransitioning = true,
            bottomTransitioning = true,
        ),
    ) : OrderState {

        // Only the number of nearest cars is printed, the diff is left out
        override fun toString(): String {
            val modalStateText = modalState?.let { ", modalState=$it" } ?: ""
            // The transition field is also left out, while userNotification is printed even when
            // null; for example, three cars print "nearestCars.size = 3".
            return "${TrackingState::class.java.simpleName}(orderId = $orderId, rideRoute = $rideRoute" +
                ", driverRoute = $driverRoute$modalStateText" +
                ", showDelayedFlightNotification = $showDelayedFlightNotification" +
                ", userNotification = $userNotification, showDimmer = $showDimmer" +
                ", nearestCars.size = ${nearestCars.size})"
        }
    }

    /**
     * Every field has a default, so MapState() is a valid starting value.
     */
    data class MapState(
        val mapTarget: MapTarget = MapTarget.Default,
        val modalState: OrderStepState? = null,
        val pickupState: SiteState = SiteState(),
        val previousConfirmationState: ScreenState4? = null,
        val detail: DeliveryNotification? = null,
        override val transition: TransitionFlags = TransitionFlags(
            topTransitioning = true,
            bottomTransitioning = true,
        ),
    ) : OrderState {

        /**
         * The detail and transition fields are not printed.
         */
        override fun toString(): String {
            val modalStateText = modalState?.let { ", modalState=$it" } ?: ""
            // Like modalState, this part is added only when the value is non-null.
            val previousText = previousConfirmationState?.let { ", previousConfirmationState=$it" } ?: ""
            return "${MapState::class.java.simpleName}(mapTarget = $mapTarget$modalStateText" +
                ", pickupState=$pickupState$previousText)"
        }
    }
}
