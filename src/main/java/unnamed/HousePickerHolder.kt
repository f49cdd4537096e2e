// The activity's Action4.HousePicker sheet (BottomSheetStackDelegate; LocationPickerMiddleware opens it for a picked
// place without a house). Joined: HousePickerContext -> HouseContext.RoutePointRequest, ScreenState/stateHolder() -> the
// app's state and store, showKeyboard() -> showKeyboard(view), InputAction.TextChanged -> HouseEvent.HouseChanged (the
// sheet's HouseSelectionReducer keeps it), houseNumberEntry/BottomSheetState.HousePicker -> the app's sheet as an
// Action4.HousePicker, MapAction.ConfirmAddressDetail -> RoutePoint.FromHousePicker for the request's ride and point
// (LocationPickerMiddleware refines the place with the house; the pending RideContextFactory builds it so).
package unnamed

import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class HousePickerHolder(
    container: ViewGroup,
    val pickerContext: HouseContext.RoutePointRequest
) : InflatedViewHolder(container, R.layout.item_house_picker), StateBinder {
    private val doneButton: PAAButton = view.findViewById(R.id.house_picker_done)
    val inputCell: EditTextCell = view.findViewById(R.id.house_picker_input_cell)

    override val state: AppState
        get() = store.state

    init {
        // Tapping anywhere on the cell focuses its edit text and opens the keyboard.
        inputCell.setOnClickListener {
            inputCell.editText.requestFocus()
            showKeyboard(inputCell.editText)
        }

        // doneButton and inputCell are assigned above, so the binder sees them set even though
        // this is still under construction.
        @Suppress("LeakingThis")
        bindEditText(
            views = this,
            editText = inputCell.editText,
            onChange = {
                HouseEvent.HouseChanged(
                    house = it.toString()
                )
            },
            onDismissPopup = {
                it.clearFocus()
            }
        )

        // Null once another sheet (or none) replaces the house picker.
        bindState(this, { it.bottomSheetState as? Action4.HousePicker }) { it?.let(::onStateChange) }
    }

    private fun onStateChange(state: Action4.HousePicker) {
        doneButton.setButtonStyle(
            when {
                // Done stays disabled while the house entry is empty or only whitespace.
                !state.house.isBlank() -> PAAButton.ButtonStyle.NORMAL
                else -> PAAButton.ButtonStyle.DISABLED_NORMAL
            }
        )
        // The listener is replaced on every state, so it always confirms the latest house value.
        doneButton.setOnClickListener(ClickDispatcher6(this, state, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        inputCell.editText.hideKeyboard()
    }

    override fun onPause() {
        inputCell.editText.hideKeyboard()
        super.onPause()
    }

}
