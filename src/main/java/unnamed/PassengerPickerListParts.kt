// Written from their caller, PassengerPickerView (the first commit's list set-up; neither is in any file): the
// contacts list's touch listener and its spacing.
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onTouch] when a touch starts on [list] (the view hides the keyboard), while [enabled] says so. The touch
 * still reaches the rows. GUESS: it acts on the touch's start only.
 */
class PassengerContactsTouchListener(
    private val list: RecyclerView,
    private val enabled: () -> Boolean,
    private val onTouch: () -> Unit,
) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (rv === list && e.actionMasked == MotionEvent.ACTION_DOWN && enabled()) onTouch()
        return false
    }
}

/** A gap of [spacing] pixels above each row whose adapter position [hasGap] accepts. */
class PassengerPickerDecoration(
    private val spacing: Int,
    private val hasGap: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && hasGap(position)) outRect.top = spacing
    }
}
