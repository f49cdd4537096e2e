package unnamed

import android.view.View

object DragStarter {

  fun startDrag(
      view: View,
      data: DragData,
      shadowBuilder: DrawingShadowBuilder): Boolean {
      // Passes no ClipData, no local state and no flags; the result is false when the system
      // declines the drag.
      return view.startDragAndDrop(null, shadowBuilder, null, 0)
  }
}
