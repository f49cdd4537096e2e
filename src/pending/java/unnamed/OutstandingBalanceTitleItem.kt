package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Title row in the payment methods list, identified by id.
 */
class OutstandingBalanceTitleItem(
    id: Long
) : ListItem.ViewItem<ViewHolderOps.ViewHolder>(id) {

    override fun getLayoutId() = R.layout.item_outstanding_balance_payment_methods_title

    override fun createViewHolder(itemView: View): ViewHolderOps.ViewHolder = ViewHolderOps.ViewHolder(itemView)
}
