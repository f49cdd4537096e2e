/*
 * Looks up the balance cell, the payment-method icon and the check icon in the item view once,
 * when the holder is built, and exposes them to Java as plain fields. A missing id fails at
 * construction, because each field has a non-null type.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class PaymentMethodViewHolder2(itemView: View) : ChatMessageViewHolder(itemView) {
    @JvmField
    val balanceCell: Cell = itemView.findViewById(R.id.outstanding_balance_payment_method_cell)

    @JvmField
    val paymentMethodIcon: PaymentSystemWithNumberView = itemView.findViewById(R.id.lead_payment_method_icon)

    @JvmField
    val checkIcon: ImageView = itemView.findViewById(R.id.trail_check_icon)
}
