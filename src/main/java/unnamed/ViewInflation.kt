@file:JvmName("ViewInflation")

package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat

/**
 * Inflates the layout into this group (attached), and returns the group.
 */
@JvmName("inflateIntoGroup")
fun ViewGroup.inflateInto(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, true)

fun inflateInto(viewGroup: ViewGroup, @LayoutRes layout: Int): View = viewGroup.inflateInto(layout)

/**
 * A stub can be inflated once; it is replaced by the layout's root, which is returned.
 */
fun ViewStub.inflateStub(@LayoutRes layout: Int): View {
    layoutResource = layout
    return inflate()
}

/**
 * Sets the margins; sides not given become 0. The params must be MarginLayoutParams.
 */
fun View.setMargins2(@Px start: Int = 0, @Px top: Int = 0, @Px end: Int = 0, @Px bottom: Int = 0) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    requestLayout()
}

internal fun View.setSize(@Px width: Int, @Px height: Int) {
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    requestLayout()
}

@ColorInt
fun Context.getColorFromRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun getColorFromAttr(@ColorRes colorRes: Int, view: View): Int = view.context.getColorFromRes(colorRes)

fun CharSequence.isBlankText(): Boolean = isBlank()

fun dimenSize(@DimenRes dimen: Int, view: View): Int = view.resources.getDimensionPixelSize(dimen)

fun dpToPxInt(context: Context, dp: Int): Int = context.dpToPx(dp)
