/*
 * List item view holder for a payment method row. It looks up its cell, its leading payment system
 * icon and its trailing check icon once, when constructed.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

internal class PaymentMethodViewHolder3(view: View) : ChatMessageViewHolder(view) {
    val paymentMethodCell: Cell = view.findViewById(R.id.payment_method_cell)
    val leadPaymentIcon: PaymentSystemWithNumberView =
            view.findViewById(R.id.lead_payment_method_icon)
    val trailCheckIcon: ImageView = view.findViewById(R.id.trail_check_icon)
}
