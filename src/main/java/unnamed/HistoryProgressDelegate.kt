package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Supplies the history progress item layout and wraps each inflated view in a SimpleViewHolder.
 */
class HistoryProgressDelegate : ViewItem<ChatMessageViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_history_progress

    override fun createViewHolder(itemView: View): ChatMessageViewHolder {
        return SimpleViewHolder(itemView)
    }
}
