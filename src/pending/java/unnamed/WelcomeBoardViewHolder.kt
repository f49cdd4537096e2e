package unnamed

// Waits: nothing in the build builds it. The airport pickup details' board (ActionClickListener2 case 0, in
// FlightDetailsView) sends UiAction.ChangeAirportPickupWelcomeBoard, so Action4.ChangeAirportPickupWelcomeBoard is the
// sheet's state, but the pending CallbackSwitch case 3 builds its content as AirportPickupWelcomeBoardViewHolder with
// AirportPickupState.Ride and AirportPickupContent.Text (all in no file; this holder under another name is a guess not
// taken: what its passenger row sends for the airport pickup is unknown), and it names what no file holds: BoardState,
// SharedClickListener, SharedViewClickListener (its clicks: the pending RideClickListener reads it).

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class WelcomeBoardViewHolder(
  container: ViewGroup,
  action: Action,
  val listener: UiAction
) : InflatedViewHolder(container, R.layout.item_change_welcome_board), StateBinder<BoardState> {

    val action: Any = action

    val passengerView: View = itemView.findViewById(R.id.change_welcome_board_passenger)

    val textView: View = itemView.findViewById(R.id.change_welcome_board_text)

    init {
        // Clips the passenger view to the bottom-sheet top-corners radius dimension.
        passengerView.clipToRoundedRect(passengerView.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))
        // Both click listeners are bound to this holder.
        passengerView.setOnClickListener(SharedClickListener(2, this))
        textView.setOnClickListener(SharedViewClickListener(2, this))
    }

    /**
     * Read from store on every access, never cached here.
     */
    override val state: BoardState
        get() = store.state

}
