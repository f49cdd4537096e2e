package unnamed

import android.view.View

object DragStarter {

  fun startDrag(
      view: View,
      data: DragData,
      shadowBuilder: DrawingShadowBuilder): Boolean {
      // Passes the data's ClipData, local state and flags; the result is false when the system
      // declines the drag.
      return view.startDragAndDrop(data.clipData, shadowBuilder, data.localState, data.flags)
  }
}
