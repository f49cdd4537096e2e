package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Each view gets a new holder for the add-card layout.
 */
class AddCardItemDelegate : ViewItem<ChatMessageViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_payment_method_add_card

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return SimpleViewHolder(view)
    }

}
