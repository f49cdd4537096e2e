/*
 * Chat message holder exposing its view as a Cell; the cast throws for any other view.
 */
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell

public class CellViewHolder2 public constructor(
    view: View
) : ChatMessageViewHolder(view) {
    val cell: Cell = view as Cell
}
