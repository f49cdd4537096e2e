/*
 * List item that shows the outstanding-balance add-card layout through a SimpleViewHolder built
 * for each view.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

internal class OutstandingBalanceAddCardItem(id: Long) : ViewItem<ChatMessageViewHolder>(id) {
    override fun createViewHolder(view: View) = SimpleViewHolder(view)

    override val layoutId: Int
        get() = R.layout.item_outstanding_balance_add_card
}
