// Why it waits: the home screen's pay-debt notice (ScreenState5.PayDebtSheet) has no host in the build: its holder
// ContentContainerAdapter is pending on a SheetController(container, headerHeight) base in no file (the pending
// SheetController is another class of that name), and its pay button's listener is ClickDispatcher7 (pending). The
// sheet itself names ContactSupportAction, PaymentOptionsScreen, ScreenTransition, the watchDistinct lenses
// (pay_debt_notification_state, debt_price) and a PriceFormatter(Int), all in no file.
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
    private val amountFormatter = PriceFormatter(0)

    init {
        itemView.findViewById<View>(R.id.pay_debt_action_sheet_contact_support_button)
            .setOnClickListener { dispatch(ContactSupportAction()) }

        // Each watcher is registered once, in init, for the lifetime of this holder.
        onEach(this, {
            it.pay_debt_notification_state.watchDistinct()
        }, this::onPayDebtNotificationStateChanged)
        onEach(this, {
            it.debt_price.watchDistinct()
        }, this::onDebtAmountChanged)
    }

    override fun getState(): AppState = getStore().getState() as AppState

    private fun onPayDebtNotificationStateChanged(state: ScreenState5.PayDebtSheet) {
        // Every state change replaces the listener, so a click opens payment options with the
        // latest state's context.
        viewPaymentOptionsButton.setOnClickListener {
            dispatch(
                PaymentOptionsScreen.newInstanceWithTransition(state.context, ScreenTransition.GRAY)
            )
        }
    }

    private fun onDebtAmountChanged(debt: Credit) {
        val formatted = amountFormatter.format(debt.asPrice)
        // The formatted amount fills the placeholder in the title string resource, so the title
        // follows each debt change.
        val title = itemView.context.getString(R.string.pay_debt_sheet_title, formatted)
        titleView.text = title
    }
}
