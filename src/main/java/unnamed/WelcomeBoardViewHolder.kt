package unnamed

// The welcome board's change sheet (for the airport pickup details' board, Action4.ChangeAirportPickupWelcomeBoard:
// BottomSheetStackDelegate). Joined: the first commit's AirportPickupWelcomeBoardViewHolder (CallbackSwitch case 3) is
// this holder, its AirportPickupState.Ride(rideContext) the passenger row's action (PickupDetailsAction.OpenPassengerPicker,
// which ProfileReducer's picker open takes) and its AirportPickupContent.Text(airportPickupContext, text) the text row's
// UiAction.EditAirportPickupWelcomeBoardText (same fields); BoardState is AppState (the store's state); the passenger
// row's click (SharedClickListener case 2) is RideClickListener case 2: it sends the holder's action. A guess:
// the text row's click (SharedViewClickListener case 2, in no file) sends the holder's listener.

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class WelcomeBoardViewHolder(
  container: ViewGroup,
  action: Action,
  val listener: UiAction
) : InflatedViewHolder(container, R.layout.item_change_welcome_board), StateBinder {

    val action: Any = action

    val passengerView: View = itemView.findViewById(R.id.change_welcome_board_passenger)

    val textView: View = itemView.findViewById(R.id.change_welcome_board_text)

    init {
        // Clips the passenger view to the bottom-sheet top-corners radius dimension.
        passengerView.clipToRoundedRect(passengerView.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        // Both click listeners are bound to this holder.
        passengerView.setOnClickListener(RideClickListener(2, this))
        textView.setOnClickListener { dispatchAction(listener) }
    }

    /**
     * Read from store on every access, never cached here.
     */
    override val state: AppState
        get() = store.state

}
