package unnamed

// Waits: it is the content of the Action4.EditPickupTime sheet (the active ride's edit sheet and the confirmation's
// time option send UiAction.EditPickupTime; the sheet shows as a bare frame), but no file builds it or sets its edit
// click (its factory is lost; the pending ClickAction case 2 is its delete, BookingEvent.ClearPickupTime, which no
// reducer takes), and it names AppState.currentOrderState/orderPickupTime/isTomorrow, OrderState.Paid.Performing,
// Formatting.formatPickupTime and UiState, in no file.

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class EditPickupTimeViewHolder(
	container: ViewGroup,
	private val preferences: AppPreferences,
) : InflatedViewHolder(container, R.layout.item_edit_pickup_time), StateBinder {

	private val editButton: View = view.findViewById(R.id.edit_pickup_time_edit)
	private val deleteButton: View = view.findViewById(R.id.edit_pickup_time_delete)

	init {
		// Clips the edit button to the bottom-sheet corner radius.
		editButton.clipToRoundedRect(editButton.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))

		bindState(
			this,
			{ state ->
				if (state.currentOrderState != null && state.currentOrderState !is OrderState.Paid.Performing) {
					state.orderPickupTime?.let { Formatting.formatPickupTime(it, state.isTomorrow) }
				} else {
					""
				}
			},
			{ pickupTimeLabel ->
				deleteButton.visibility = if (pickupTimeLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
		)
	}

	override fun getState(): UiState {
		return store().getState()
	}
}
