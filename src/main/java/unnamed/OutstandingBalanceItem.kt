/*
 * List item with an id that shows an outstanding balance text. It creates a BalanceViewHolder and
 * writes the text into it on bind.
 */
package unnamed

import android.view.View

import com.ixratia.wheely.R

class OutstandingBalanceItem(
    val text: String,
    id: Long,
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_outstanding_balance_amount

    override fun bind(item: ChatMessageViewHolder, payloads: ((ViewItem<*>, View) -> Any?)?) {
        // The cast relies on createViewHolder returning a BalanceViewHolder; any other holder
        // throws ClassCastException.
        item as BalanceViewHolder

        super.bind(item, payloads)

        item.balanceAmountText.text = text
    }

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return BalanceViewHolder(view)
    }
}
