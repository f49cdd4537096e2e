package unnamed

import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class HousePickerHolder(
    container: ViewGroup,
    private val pickerContext: HousePickerContext
) : InflatedViewHolder(container, R.layout.item_house_picker), StateBinder {
    private val doneButton: PAAButton = view.findViewById(R.id.house_picker_done)
    val inputCell: EditTextCell = view.findViewById(R.id.house_picker_input_cell)

    override val state: ScreenState
        get() = stateHolder().state as ScreenState

    init {
        // Tapping anywhere on the cell focuses its edit text and opens the keyboard.
        inputCell.setOnClickListener {
            inputCell.editText.requestFocus()
            inputCell.editText.showKeyboard()
        }

        // doneButton and inputCell are assigned above, so the binder sees them set even though
        // this is still under construction.
        @Suppress("LeakingThis")
        bindEditText(
            views = this,
            editText = inputCell.editText,
            onChange = {
                InputAction.TextChanged(
                    text = it.toString()
                )
            },
            onDismissPopup = {
                it.clearFocus()
            }
        )

        // The cast throws if houseNumberEntry is not a HousePicker state.
        bindState(this, { it.houseNumberEntry as BottomSheetState.HousePicker }, ::onStateChange)
    }

    private fun onStateChange(state: BottomSheetState.HousePicker) {
        doneButton.setButtonStyle(
            when {
                // Done stays disabled while the house entry is empty or only whitespace.
                !state.house.isBlank() -> PAAButton.ButtonStyle.NORMAL
                else -> PAAButton.ButtonStyle.DISABLED_NORMAL
            }
        )
        // The listener is replaced on every state, so it always confirms the latest house value.
        doneButton.setOnClickListener {
            dispatch(
                MapAction.ConfirmAddressDetail(pickerContext.rideContext, state.house)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inputCell.editText.showKeyboard()
    }

    override fun onPause() {
        inputCell.editText.hideKeyboard()
        super.onPause()
    }

}
