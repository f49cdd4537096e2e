/*
 * A list item that inflates the outstanding-balance payment methods title layout and wraps its
 * view in a SimpleViewHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class OutstandingBalanceTitleItem(
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_outstanding_balance_payment_methods_title

    override fun createViewHolder(itemView: View): ChatMessageViewHolder = SimpleViewHolder(itemView)
}
