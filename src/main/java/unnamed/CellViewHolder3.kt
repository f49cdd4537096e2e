/*
 * A chat message view holder whose item view is cast to Cell.
 */
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell

class CellViewHolder3 constructor(itemView: View) : ChatMessageViewHolder(itemView) {

    val cell = itemView as Cell
}
