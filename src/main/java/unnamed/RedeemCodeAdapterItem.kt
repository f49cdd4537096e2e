/*
 * A list item with the given id that shows the benefits redeem-code layout through a
 * SimpleViewHolder2.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class RedeemCodeAdapterItem(id: Long) : ViewItem<ChatMessageViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_benefits_redeem_code

    override fun createViewHolder(view: View) = SimpleViewHolder2(view)
}
