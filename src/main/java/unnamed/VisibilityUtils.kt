package unnamed

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * VISIBLE when true; GONE otherwise, so a hidden view also gives up its space.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * Visibility helpers that callers reach by this name.
 */
object VisibilityUtils {
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = visible.toVisibility()

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The colour of a colour resource, resolved against the view's theme. */
    @JvmStatic
    @ColorInt
    fun getColor(view: View, @ColorRes colorRes: Int): Int = getColorFromAttr(colorRes, view)
}
