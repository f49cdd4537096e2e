package unnamed

// The content of the Action4.EditPickupTime sheet (the confirmation's time option and the active ride's edit sheet
// send UiAction.EditPickupTime; BottomSheetStackDelegate builds it). Joined: AppState.currentOrderState -> the sheet's
// ride's booking (OrderState.BookingState; a tracked ride, whose time is changed on the order, gives the empty label as
// the lost Paid.Performing check did), orderPickupTime -> the booking's pickupTime, Formatting.formatPickupTime(it,
// isTomorrow) -> DateFormatting.formatArrivalTime (its date in words stands for the tomorrow flag), UiState -> AppState.
// Its lost click setup is written as EditCommentStateBinder's: edit opens the pickup time picker on the booking's time
// (the adjust-pickup-time edit, ChauffeurEditState.Edit) or, for a tracked ride, its adjust (CardAction2.AdjustPickupTime);
// delete is the pending ClickAction case 2, inline: BookingEvent.ClearPickupTime for the ride.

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
				val booking = (state.bottomSheetState as? Action4.EditPickupTime)?.let { state.getRideStateAsActive(it.context) }
				if (booking != null) {
					booking.pickupTime?.let { DateFormatting.formatArrivalTime(context, it) }
				} else {
					""
				}
			},
			{ pickupTimeLabel ->
				deleteButton.visibility = if (pickupTimeLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
			}
		)
		// Listeners are replaced on every state change, so clicks act on the latest sheet and its ride.
		observe(this, { state -> state.bottomSheetState as? Action4.EditPickupTime }) { sheet ->
			if (sheet != null) onStateChange(sheet)
		}
	}

	private fun onStateChange(sheet: Action4.EditPickupTime) {
		editButton.setOnClickListener {
			val booking = state.getRideStateAsActive(sheet.context)
			dispatchAction(
				if (booking != null) {
					UiAction.PickupTimePicker(
						PickupPickerContext.Data(sheet.context, booking.welcomeBoardState.isVisible(), ChauffeurEditState.Edit(false))
					)
				} else {
					CardAction2.AdjustPickupTime
				}
			)
		}
		deleteButton.setOnClickListener { onReceive(BookingEvent.ClearPickupTime(sheet.context)) }
	}

	override val state: AppState
		get() = store.state
}
