package unnamed

// The content of the Action4.EditFlight sheet (the confirmation's flight option sends UiAction.EditFlight;
// BottomSheetStackDelegate builds it, as SelectorFunction4 case 4 does). Joined: BottomSheetSelector(3) -> the app's
// sheet as an Action4.EditFlight (ViewFunctionDispatch case 3), BottomSheetState.EditFlight -> Action4.EditFlight,
// IState -> AppState. The flight number's StateClickListener is ClickHandler10 case 1 (its FlightSection.Item is the
// sheet's state: BookingEvent.OpenAirportPickup for the ride, the whole flow). The delete's SheetCommandListener is
// ActionClickListener2 case 1 (FlightAction.ClearFlightData is BookingEvent.ClearFlightData). The meet-and-greet's SheetActionListener case 1 is in no file: written as the same
// open, on the flight's pickup details only (BookingEvent.OpenAirportPickup's detailsOnly; a guess).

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

        observe(this, { state -> state.bottomSheetState as? Action4.EditFlight }) { sheet ->
            if (sheet != null) onStateChange(sheet)
        }
    }

    override val state: AppState
        get() = store.state

    /**
     * Listeners are rebound on every edit-flight state change, so each click carries the latest
     * state rather than the one seen at creation.
     */
    private fun onStateChange(state: Action4.EditFlight) {
        flightNumberView.setOnClickListener(ClickHandler10(this, state, 1))
        meetAndGreetView.setOnClickListener { dispatchAction(BookingEvent.OpenAirportPickup(state.rideContext, true)) }
        deleteView.setOnClickListener(ActionClickListener2(this, 1, state))
    }
}
