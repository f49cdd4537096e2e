package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.uilib.components.WheelyToolbar

// Written from their callers (ToolbarScrollKt's bindScrollShadow and bindRecyclerScrollShadow, used by
// ModalView): the toolbar casts a shadow while the content under it is scrolled away from its top.

/**
 * Gives the toolbar its background colour and an outline inset by sideMargin on both sides, so
 * the shadow it casts when lifted stops short of the screen edges.
 */
private fun WheelyToolbar.prepareShadow(sideMargin: Int, color: Int) {
    setBackgroundColor(ContextCompat.getColor(context, color))
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(sideMargin, 0, view.width - sideMargin, view.height)
        }
    }
}

/** Lifts toolbar by elevation while view is scrolled away from its top, and lowers it at the top. */
class ToolbarScrollShadowListener(
    private val view: View,
    sideMargin: Int,
    private val toolbar: WheelyToolbar,
    private val elevation: Float,
    color: Int,
) : ViewTreeObserver.OnScrollChangedListener {

    init {
        toolbar.prepareShadow(sideMargin, color)
    }

    override fun onScrollChanged() {
        toolbar.elevation = if (view.canScrollVertically(-1)) elevation else 0f
    }
}

/**
 * The list form of ToolbarScrollShadowListener. Its callers pass no elevation: the toolbar is
 * lifted by 4 dp, as list screens do elsewhere (attachToolbarShadow).
 */
class RecyclerScrollShadowListener(
    private val toolbar: WheelyToolbar,
    sideMargin: Int,
    color: Int,
) : RecyclerView.OnScrollListener() {

    private val elevation = toolbar.context.dpToPxFloat(4f)

    init {
        toolbar.prepareShadow(sideMargin, color)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        toolbar.elevation = if (recyclerView.canScrollVertically(-1)) elevation else 0f
    }
}
