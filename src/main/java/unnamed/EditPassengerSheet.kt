package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

internal class EditPassengerSheet(
    parent: ViewGroup,
    val passengerContext: TransitionStyle
) : InflatedViewHolder(parent, R.layout.item_edit_passenger), StateBinder {

    val editButton: View = itemView.findViewById(R.id.edit_passenger_edit)
    val deleteButton: View = itemView.findViewById(R.id.edit_passenger_delete)

    override val state: AppState
        get() = store.state

    init {
        editButton.clipToRoundedRect(editButton.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius))

        // The cast throws if the bottom sheet state is any other variant, so this binder assumes
        // it is only observed while the edit-passenger sheet is shown.
        observe(this, { it.bottomSheetState as Action4.EditPassenger }, ::onStateChange)
    }

    private fun onStateChange(model: Action4.EditPassenger) {
        // A passenger with an email counts as registered, and registered passengers get no edit
        // button.
        val isRegistered = model.passenger.email != null
        editButton.visibility = if (isRegistered) View.GONE else View.VISIBLE

        // Listeners are replaced on every state change so clicks act on the latest passenger and
        // ride.
        // The passenger's context (its TransitionStyle) says what each does: edit opens the contact sheet on the
        // passenger, delete clears it from the ride.
        editButton.setOnClickListener(ClickHandler6(this, 1, model))
        deleteButton.setOnClickListener {
            dispatch(
                passengerContext.enterTransform()(
                    model.context
                )
            )
        }
    }
}
