// Written from its callers: ScrollViewLayoutHelper.observeLayout (a global layout listener on a scroll view with its
// first child, the view to raise, the elevation, a margin and the raised view's colour resource).
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

/**
 * On each layout, viewToInsets (the buttons under a scroll view) takes baseElevation, over its own background colour,
 * while more than bottomMargin of the content lies below the scroll view's visible bottom, and no elevation otherwise.
 */
class ScrollElevationListener(
    private val contentContainer: View?,
    private val contentScrollView: NestedScrollView,
    private val baseElevation: Float,
    private val viewToInsets: View,
    private val bottomMargin: Float,
    @ColorRes private val backgroundColor: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val content = contentContainer ?: return
        val hidden = content.bottom - contentScrollView.height - contentScrollView.scrollY
        viewToInsets.setBackgroundColor(ContextCompat.getColor(viewToInsets.context, backgroundColor))
        viewToInsets.elevation = if (hidden > bottomMargin) baseElevation else 0f
    }
}
