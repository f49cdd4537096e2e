package unnamed

import com.ixratia.app.obj.ServiceOffer
import com.ixratia.commons.ui.timepicker.DayTimePicker

// Written from its callers: Action4.PickupTimePicker (its pickerContext), UiAction.PickupTimePicker,
// ActionReducer7 (which reads the picker's opening time through source and tells Default and Fixed
// apart; it called this PickupTimeSource) and RideClickListener2 (which opens it as Data for a ride;
// it called this PickupTimeContext).
/**
 * What the pickup time picker was opened for, and where its opening time comes from.
 */
sealed interface PickupPickerContext {
    /** Reads the time the picker opens with from the app state. */
    val source: (AppState) -> ArrivalTime?

    /** Opened for a ride being booked: the time is the one already chosen for that ride. */
    data class Data(
        val rideContext: RideContext,
        val welcomeBoardInitiallyEnabled: Boolean,
        val analyticsData: ChauffeurEditState,
    ) : PickupPickerContext {
        override val source: (AppState) -> ArrivalTime?
            get() = { appState ->
                (appState.getRideSnapshotInContext(rideContext)?.subState as? OrderState.BookingState)?.pickupTime
            }
    }

    /** Opened with no time of its own. */
    data object Default : PickupPickerContext {
        override val source: (AppState) -> ArrivalTime? get() = { null }
    }

    /** Opened on a given time; fixed tells whether that time may not be moved. */
    data class Fixed(val time: Time?) : PickupPickerContext {
        override val source: (AppState) -> ArrivalTime? get() = { time?.time }

        data class Time(val time: ArrivalTime, val fixed: Boolean)
    }

    /**
     * Opened from the pickup sheet's book button for a ride whose service takes only bookings ahead (the first
     * commit's TimePickerMode.Prebooking, written from RideWelcomeBoardReducer): on the time chosen before, if any;
     * the time picked there opens the ride's confirmation. Opened as the prebooking screen (a pickup with a welcome
     * board), it keeps that screen's show, whose board, meet option and passenger the picked time carries.
     */
    data class Prebooking(
        val pickupTime: ArrivalTime?,
        val rideContext: RideContext,
        val prebooking: PrebookingAction.Show? = null,
    ) : PickupPickerContext {
        override val source: (AppState) -> ArrivalTime? get() = { pickupTime }
    }
}

// Written from its caller, the compiled sheet's confirm (ClickHandler14 case 3), which sends it as the picked time's
// ride: the ride a context was opened for; contexts opened for no ride give the default one (guess).
fun PickupPickerContext.currentSelection(): RideContext = when (this) {
    is PickupPickerContext.Data -> rideContext
    is PickupPickerContext.Prebooking -> rideContext
    is PickupTimeRequest -> rideContext
    else -> RideContext.Default
}

// Written from its caller, the pickup time sheet's TimePickerReducer: the service offer whose availability bounds the
// picker's times: the ride being booked's selected offer, the offer a tracked ride's picker was opened with; none for
// the contexts opened with no ride.
val PickupPickerContext.serviceTimeSelector: (AppState) -> ServiceOffer?
    get() = when (this) {
        is PickupPickerContext.Data -> { state -> state.getService(rideContext) }
        is PickupPickerContext.Prebooking -> { state -> state.getService(rideContext) }
        is PickupTimeRequest -> { _ -> serviceOffer }
        else -> { _ -> null }
    }

// Written from the same caller: the minutes the picker's slots are rounded to, the sheet's wheel step.
val PickupPickerContext.interval: DayTimePicker.Interval
    get() = DayTimePicker.Interval.FIVE
