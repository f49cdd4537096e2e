/*
 * A list item whose layout is item_payment_method_journey_receipts, with each view wrapped in a
 * SimpleViewHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class PaymentMethodJourneyReceiptsFactory : ViewItem<ChatMessageViewHolder>() {
    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return SimpleViewHolder(view)
    }

    override val layoutId: Int get() =
        R.layout.item_payment_method_journey_receipts
}
