package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class PromocodeViewHolder(
    promocodeContext: PromocodeContext,
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.item_redeem_promocode), StateBinder {

    private val promocodeInput: EditTextCell = itemView.findViewById(R.id.promocode_input_cell)
    private val doneButton: PAAButton = itemView.findViewById(R.id.promocode_done_button)

    init {
        val message = itemView.findViewById<TextView>(R.id.promocode_message)
        doneButton.setButtonStyle(PAAButton.ButtonStyle.NORMAL)
        // The keyboard action sends the same redeem action as the done button.
        promocodeInput.editText.setOnKeyAction {
            receive(RedeemPromocodeContract.Action2.SuccessfulRedeemPromoCode)
        }

        // Only the membership context replaces the message; other contexts keep the layout's text.
        if (promocodeContext == PromocodeContext.MEMBERSHIP) {
            message.text = context.getText(R.string.membership_redeem_code_message)
        }

        bindEditText(
            this,
            view = promocodeInput.editText,
            select = RedeemPromocodeContract.State::code,
            setter = RedeemPromocodeContract.Action2::OnPromoCodedChange
        )

        bindState(this, RedeemPromocodeContract.State::mutate, ::onStateChange)
    }

    /**
     * Casts the shared store state, so it fails if the store holds another state type.
     */
    override val state: RedeemPromocodeContract.State
        get() = store.state as RedeemPromocodeContract.State

    override fun onAttach() {
        super.onAttach()
        promocodeInput.editText.moveCursorToEnd()
    }

    override fun onDetach() {
        // The keyboard is hidden before the superclass detach runs.
        promocodeInput.editText.hideKeyboard()
        super.onDetach()
    }

    private fun onStateChange(state: BottomSheetState.RedeemPromoCode) {
        // Done is enabled only for codes of at least 4 characters, e.g. "AB12" enables it, "AB1"
        // does not.
        val isEnabled = state.code.length >= 4
        doneButton.isEnabled = isEnabled
        // The listener is reassigned on every state change; a disabled button does not deliver
        // clicks.
        doneButton.setOnClickListener {
            receive(RedeemPromocodeContract.Action2.SuccessfulRedeemPromoCode)
        }
    }
}
