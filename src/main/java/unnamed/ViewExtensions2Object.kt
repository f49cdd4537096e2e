package unnamed

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * View helpers that callers (Kotlin and Java) reach by this name with the view passed in.
 */
object ViewExtensions2 {
    /**
     * The colour of a colour resource, resolved against the view's theme.
     */
    @JvmStatic
    @ColorInt
    fun getColorFromAttr(@ColorRes colorRes: Int, view: View): Int = unnamed.getColorFromAttr(colorRes, view)

    @JvmStatic
    fun dpFloatToPx(view: View, dp: Float): Float = view.context.dpToPxFloat(dp)

    @JvmStatic
    @ColorInt
    fun colorOf(@ColorRes colorRes: Int, view: View): Int = unnamed.colorOf(colorRes, view)

    /** dp to whole pixels, truncated toward zero. */
    @JvmStatic
    fun dpToPx(view: View, dp: Float): Int = view.context.dpToPxFloat(dp).toInt()

    @JvmStatic
    fun clipToOutline(view: View) = view.clipToOutline()

    /** The view's margins (View.setMargins2); written from its callers, the popup dialog's title. */
    @JvmStatic
    fun setMargins2(view: View, start: Int, top: Int, end: Int, bottom: Int) = view.setMargins2(start, top, end, bottom)

    @JvmStatic
    fun clipToRoundedRect(view: View, radius: Float) = view.clipToRoundedRect(radius)
}

/** The Kotlin callers' form: dp to pixels against this view's context. */
fun View.dpFloatToPx(dp: Float): Float = context.dpToPxFloat(dp)
