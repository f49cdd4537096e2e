package unnamed

import android.view.View

import com.ixratia.wheely.R

/**
 * View item inflated from item_payment_methods_title, identified by id.
 */
class PaymentMethodsTitleItem(
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_payment_methods_title

    /**
     * The returned holder binds no data: the row only shows its layout.
     */
    override fun createViewHolder(itemView: View): ChatMessageViewHolder =
        SimpleViewHolder(itemView)
}
