package unnamed

import android.view.View
import androidx.core.widget.NestedScrollView
import com.ixratia.wheely.R

object ScrollViewLayoutHelper {

    /**
     * Registers a global layout listener on the scroll view that works with its first child.
     */
    @JvmStatic
    fun observeLayout(
        viewToInsets: View,
        scrollView: NestedScrollView,
        elevation: Float,
        bottomMargin: Float,
    ) {
        // Only the first child is tracked. Each call adds another listener and none is removed
        // here, so repeated calls stack listeners.
        val contentContainer = scrollView.getChildAt(0)
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            ScrollElevationListener(
                contentContainer = contentContainer,
                contentScrollView = scrollView,
                baseElevation = elevation,
                viewToInsets = viewToInsets,
                bottomMargin = bottomMargin,
                backgroundColor = R.color.white,
            )
        )
    }
}

/**
 * The view holders' call (CommentViewHolder, FlightDetailsView): this view, under or over scrollView, is raised by
 * elevation while the scroll view's content runs under it by more than threshold.
 */
fun View.observeLayout(scrollView: NestedScrollView, threshold: Float, elevation: Float) =
    ScrollViewLayoutHelper.observeLayout(this, scrollView, elevation, threshold)
