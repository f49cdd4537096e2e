/*
 * Exposes the item view as a Cell; any other view fails the cast.
 */
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell

internal class CellViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {
  val cell: Cell = itemView as Cell
}
