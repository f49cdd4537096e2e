package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell

class CellViewHolder(view: View) : ChatMessageViewHolder(view) {
    /**
     * Throws ClassCastException at construction if the view is not a Cell.
     */
    val cell = view as Cell
}
