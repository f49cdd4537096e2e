/*
 * Registers a scroll listener built from this toolbar, a 16 dp side margin and the primary
 * background colour; plain views go through the view tree observer, RecyclerViews through their
 * own scroll events.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.uilib.components.WheelyToolbar
import com.ixratia.wheely.R

fun WheelyToolbar.bindScrollShadow(view: View) {
    val sideMargin = context.dpToPx(16)
    // Only the plain-view listener receives an explicit 4 dp elevation.
    val elevation = dpFloatToPx(4f)
    val color = R.color.base_background_primary
    view.viewTreeObserver.addOnScrollChangedListener(ToolbarScrollShadowListener(view, sideMargin, this, elevation, color))
}

fun WheelyToolbar.bindRecyclerScrollShadow(recyclerView: RecyclerView) {
    val sideMargin = context.dpToPx(16)
    val color = R.color.base_background_primary
    recyclerView.addOnScrollListener(RecyclerScrollShadowListener(this, sideMargin, color))
}
