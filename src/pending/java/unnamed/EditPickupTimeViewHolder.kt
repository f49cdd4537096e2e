package unnamed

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
