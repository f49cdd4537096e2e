/*
 * Binds the promo-code redeem sheet to the store. The input text mirrors the sheet's code and
 * sends Changed actions. The keyboard action dispatches a redeem once the code has at least 4
 * characters, and the done button is enabled only from that length. State updates are applied only
 * while the bottom sheet is a RedeemPromoCode.
 */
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
        // The listener returns true for every editor action, consuming it even when the code is
        // too short or no redeem sheet is showing.
        promocodeInput.editText.setOnEditorActionListener { _, _, _ ->
            redeemSheet(store.state)?.takeIf { it.code.length >= 4 }
                ?.let { dispatch(PromoCodeAction.RedeemPromoCode(it.code)) }
            true
        }

        // Only the MEMBERSHIP context replaces the message; other contexts keep the layout's text.
        if (promocodeContext == PromocodeContext.MEMBERSHIP) {
            message.text = context.getText(R.string.membership_redeem_code_message)
        }

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> redeemSheet(appState)?.code.orEmpty() },
            { code: String -> PromoCodeAction.Changed(code) },
            this,
            this,
            promocodeInput.editText
        )

        // Null sheet states are dropped, so the button keeps its last enabled state and listener.
        bindState(this, ::redeemSheet) { state -> state?.let(::onStateChange) }
    }

    /** The redeem sheet while it shows; null once another sheet (or none) replaces it. */
    private fun redeemSheet(appState: AppState): Action4.RedeemPromoCode? =
        appState.bottomSheetState as? Action4.RedeemPromoCode

    override val state: AppState
        get() = store.state

    override fun onResume() {
        super.onResume()
        promocodeInput.editText.moveCursorToEnd()
    }

    override fun onPause() {
        promocodeInput.editText.hideKeyboard()
        super.onPause()
    }

    private fun onStateChange(state: Action4.RedeemPromoCode) {
        val isEnabled = state.code.length >= 4
        doneButton.isEnabled = isEnabled
        // The listener is replaced on each update, so it always sends the latest code.
        doneButton.setOnClickListener {
            dispatch(PromoCodeAction.RedeemPromoCode(state.code))
        }
    }
}
