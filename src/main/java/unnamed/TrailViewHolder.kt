/*
 * Holds the views of a trail row: the root view cast to Cell, plus its icon and progress child
 * views.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class TrailViewHolder(view: View) : ChatMessageViewHolder(view) {
    /**
     * The cast throws ClassCastException if the root view is not a Cell.
     */
    val cell: Cell = view as Cell
    val icon: ImageView = itemView.findViewById(R.id.trail_icon)
    val progress: View = itemView.findViewById(R.id.trail_progress)
}
