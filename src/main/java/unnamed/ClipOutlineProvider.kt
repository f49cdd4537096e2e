package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ClipOutlineProvider : ViewOutlineProvider() {
  var inverted = false
  var fraction: Float = 0.toFloat()
  // Written from its callers (SideMenuView, AnimationUpdateListener): the menu turns it on at
  // start, shown whole, and the manifesto animation turns it off before it drives fraction.
  /** While true the outline is the whole view and fraction is not applied. */
  var enabled = false

  override fun getOutline(view: View, outline: Outline) {
    if (enabled) {
      outline.setRect(0, 0, view.width, view.height)
      return
    }
    view.height.also {
      // Inverted shows fraction of the height, otherwise 1 - fraction; fraction 0.25 on 200px
      // gives 50 or 150.
      outline.setRect(
        0,
        0,
        view.width,
        when {
          inverted -> if (fraction >= 1) it else (fraction * it).toInt()
          else     -> (1 - fraction).let { visible -> if (visible <= 0) 0 else (visible * it).toInt() }
        }
      )
    }
  }
}
