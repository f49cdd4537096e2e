package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder of the list rows; a row's holder finds its own views in [itemView].
 */
open class ChatMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** The same base holder under the name some rows give it. */
typealias ViewHolderBase = ChatMessageViewHolder
