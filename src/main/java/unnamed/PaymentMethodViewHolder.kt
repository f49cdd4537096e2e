/*
 * Holds the payment-method cell, its leading payment-system icon and its trailing check icon, each
 * looked up once by id from the given chat message view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

internal class PaymentMethodViewHolder(view: View) : ChatMessageViewHolder(view) {

    val paymentMethodCell = view.findViewById<Cell>(R.id.payment_method_cell)
    val leadPaymentIcon = view.findViewById<PaymentSystemWithNumberView>(R.id.lead_payment_method_icon)
    val checkIcon = view.findViewById<ImageView>(R.id.trail_check_icon)
}
