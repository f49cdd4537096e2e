/*
 * Shows one payment method as a list row built from item_payment_method. bind casts the holder,
 * lets the base class bind first, then fills the lead icon, title and subtitle by method type. A
 * card shows its brand, number and details; an invoice shows its name and a formatted balance when
 * present; Google Pay shows a fixed title with no subtitle. In each of these three branches the
 * check icon is shown or gone according to visible.
 */
package unnamed

import android.view.View
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.wheely.R

class PaymentMethodItem(
    val paymentMethod: PaymentMethod,
    private val visible: Boolean,
    id: Long,
) : ViewItem<ChatMessageViewHolder>(id) {

    /**
     * Each item owns its formatter, used only for invoice balances.
     */
    private val amountFormatter = PriceFormatter()

    override val layoutId: Int
        get() = R.layout.item_payment_method

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return PaymentMethodViewHolder(view)
    }

    override fun bind(viewHolder: ChatMessageViewHolder, callbacks: ((ViewItem<*>, View) -> Any?)?) {
        // Throws ClassCastException unless the holder came from createViewHolder.
        val holder = viewHolder as PaymentMethodViewHolder
        super.bind(holder, callbacks)
        val method = paymentMethod
        val visibility = if (visible) View.VISIBLE else View.GONE
        val paymentIcon = holder.leadPaymentIcon
        val cell = holder.paymentMethodCell
        val checkIcon = holder.checkIcon
        // Any other PaymentMethod type sets none of the row's views here.
        if (method is PaymentMethod.Card) {
            val context = holder.itemView.context
            val title = method.displayText(context)
            // A null card number is shown as an empty string.
            paymentIcon.setViewModel(PaymentSystemWithNumberView.ViewModel.Card(method.brand, method.number.orEmpty()))
            cell.title = title
            cell.setSubtitle(method.cardDetails)
            checkIcon.visibility = visibility
            // The first commit's Cell.refresh() (lost) is a relayout.
            cell.requestLayout()
        } else if (method is PaymentMethod.Invoice) {
            val context = holder.itemView.context
            paymentIcon.setViewModel(PaymentSystemWithNumberView.ViewModel.CorporateAccount)
            cell.title = method.name
            val balance = method.balance
            // With no balance, the subtitle is cleared in this branch.
            if (balance != null) {
                // The formatted balance is placed into the short balance string resource.
                val subtitle = context.getString(
                    R.string.corporate_account_details_balance_short,
                    amountFormatter.format(balance)
                )
                cell.setSubtitle(subtitle)
            } else {
                cell.setSubtitle(null)
            }
            checkIcon.visibility = visibility
            // The first commit's Cell.refresh() (lost) is a relayout.
            cell.requestLayout()
        } else if (method is PaymentMethod.GooglePay) {
            paymentIcon.setViewModel(PaymentSystemWithNumberView.ViewModel.GooglePay)
            cell.title = holder.itemView.context.getString(R.string.google_pay_text)
            cell.setSubtitle(null)
            checkIcon.visibility = visibility
        }
    }
}
