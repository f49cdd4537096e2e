package unnamed

import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class CorporateReceiptEmailViewHolder(container: ViewGroup): InflatedViewHolder(container, R.layout.item_email_for_corporate_receipts_content), StateBinder {

    private val emailField: EditTextCell = itemView.findViewById(R.id.journey_receipts_corporate_email)
    /**
     * Style is applied once at inflation, before any state renders.
     */
    private val doneButton: PAAButton = itemView.findViewById<PAAButton>(R.id.journey_receipts_corporate_email_done).apply {
        setButtonStyle(PAAButton.ButtonStyle.NORMAL)
    }

    init {
        val reducer = EditFavoriteLocationReducer()
        val store = StateBinder.store()
        // Store subscription follows the view lifecycle, attached on resume and detached on pause.
        lifecycle.addCallbacks(StoreSubscription(store, reducer))

        bindEditText(
            this, editText = emailField.editText,
            setText = TextReaders(7),
            onTextChanged = TextActions(7)
        );
        bindState(
            this,
            observe = StateSelectors(5),
            render = ::handleStateChange
        )
    }

    private fun handleStateChange(state: BottomSheetState.EmailForCorporateReceipts) {
        doneButton.isEnabled = state.email
        // Listener is replaced on every render so a click acts on the latest state.
        doneButton.setOnClickListener(ClickHandlers(this, state, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keyboard is hidden after the parent teardown, when the view is destroyed.
        emailField.editText.hideKeyboard();
    }
}
