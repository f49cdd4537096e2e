/*
 * Context helpers for reading dimension resources, converting dp to pixels and loading drawables.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.dimenPx(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.dpToPx(dp: Int): Int {
    // The product is truncated toward zero; for example, 3 dp at density 2.625 gives 7.875,
    // returned as 7.
    return (dp * resources.displayMetrics.density).toInt()
}

fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable {
    // A null drawable becomes an IllegalStateException naming the resource.
    return ContextCompat.getDrawable(this, id)
        ?: error("could not get R.drawable.${resources.getResourceName(id)}")
}

fun Context.dpToPxFloat(dp: Float): Float {
    return dp * resources.displayMetrics.density
}
