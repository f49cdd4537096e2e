package unnamed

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
