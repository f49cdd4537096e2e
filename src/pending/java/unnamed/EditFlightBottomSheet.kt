package unnamed

// Waits: the sheet is reached once a booking has a flight (the airport pickup's continue, in: the confirmation's flight
// option sends UiAction.EditFlight -> Action4.EditFlight), but the bottom sheet factory (BottomSheetStackDelegate,
// claimed by another part this pass) has no case for it (SelectorFunction4 case 4 builds it), nothing reduces what
// its buttons send (ClickHandler10 case 1: BookingEvent.OpenAirportPickup; ActionClickListener2 case 1:
// FlightAction.ClearFlightData = BookingEvent.ClearFlightData, which only ServicesMiddleware takes), and it names what
// no file holds: BottomSheetSelector, BottomSheetState.EditFlight (Action4.EditFlight), StateClickListener,
// SheetActionListener, SheetCommandListener, IState.

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class EditFlightBottomSheet(container: ViewGroup) : InflatedViewHolder(container, R.layout.bottomsheet_edit_flight), StateBinder {

    val flightNumberView: View = view.findViewById(R.id.edit_flight_number)
    val meetAndGreetView: View = view.findViewById(R.id.edit_flight_meet_and_greet)
    val deleteView: View = view.findViewById(R.id.edit_flight_delete)

    init {
        // Rounds the flight number view with the bottom sheet top corner radius.
        flightNumberView.clipToRoundedRect(
            flightNumberView.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius)
        )

        selectAndObserve(this, BottomSheetSelector(3), ::onStateChange)
    }

    override val state: IState
        get() = store.state as AppState

    /**
     * Listeners are rebound on every edit-flight state change, so each click carries the latest
     * state rather than the one seen at creation.
     */
    private fun onStateChange(state: BottomSheetState.EditFlight) {
        flightNumberView.setOnClickListener(StateClickListener(this, state, 1))
        meetAndGreetView.setOnClickListener(SheetActionListener(this, state, 1))
        deleteView.setOnClickListener(SheetCommandListener(this, 1, state))
    }
}
