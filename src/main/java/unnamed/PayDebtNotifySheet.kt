package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.obj.Credit
import com.ixratia.wheely.R

class PayDebtNotifySheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.view_pay_debt_notify_sheet), StateBinder {

    private val titleView = itemView.findViewById<TextView>(R.id.pay_debt_action_sheet_title_text_view)
    private val viewPaymentOptionsButton = itemView.findViewById<View>(R.id.pay_debt_action_sheet_view_payment_options_button)
    private val amountFormatter = PriceFormatter()

    init {
        itemView.findViewById<View>(R.id.pay_debt_action_sheet_contact_support_button)
            .setOnClickListener { dispatch(UiAction.ContactSupport(NavigationEvent3.DebtsBottomSheet)) }

        // Each watcher is registered once, in init, for the lifetime of this holder.
        observeDistinct(this, {
            it.pay_debt_notification_state
        }, { it }) { it?.let(this::onPayDebtNotificationStateChanged) }
        observeDistinct(this, {
            it.debt_price
        }, { it }) { it?.let(this::onDebtAmountChanged) }
    }

    override val state: AppState
        get() = store.state

    private fun onPayDebtNotificationStateChanged(state: ScreenState5.PayDebtSheet) {
        // Every state change replaces the listener, so a click opens payment options with the
        // latest state's context.
        // The payment options are the pay-debt sheet, which dispatches doAfterSuccess once the debt is paid
        // (ClickDispatcher7 case 1).
        viewPaymentOptionsButton.setOnClickListener(ClickDispatcher7(this, state, 1))
    }

    private fun onDebtAmountChanged(debt: Credit) {
        val formatted = amountFormatter.format(debt.asPrice)
        // The formatted amount fills the placeholder in the title string resource, so the title
        // follows each debt change.
        val title = itemView.context.getString(R.string.pay_debt_sheet_title, formatted)
        titleView.text = title
    }
}
