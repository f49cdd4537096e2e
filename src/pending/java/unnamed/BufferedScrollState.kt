/*
 * Turns single taps on a ViewPager2 into page steps. The detector splits the pager's width in
 * half: a tap on the left moves the listener's owner pager back one item, and a tap on the right
 * moves it forward one. During init, a touch listener on the pager's touch target feeds the
 * detector.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2

@SuppressLint("ClickableViewAccessibility")
class BufferedScrollState constructor(val pager: ViewPager2) {
  var listener: GalleryScrollListener? = null

  val gestureDetector: GestureDetector

  init {
    gestureDetector =
      GestureDetector(pager.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
          // Tap on the left half of the pager
          if (e.x >= 0 && e.x <= pager.width / 2) {
            // With no listener set, the tap is still consumed but the page does not change.
            listener?.let({ it.owner.pager.currentItem -= 1 })
            return true
          }

          // Tap on the right half of the pager
          if (e.x > pager.width / 2 && e.x <= pager.width) {
            listener?.let({ it.owner.pager.currentItem += 1 })
            return true
          }
          return false
        }
      })

    ViewHelpers.getTouchTarget(pager).setOnTouchListener(TouchDelegateListener(this))
  }

}
