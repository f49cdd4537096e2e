package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Throws IllegalStateException naming the resource when no drawable resolves.
 */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable = getDrawableOrThrow(id)

/**
 * The colour of a colour resource, resolved against the view's theme.
 */
@ColorInt
fun View.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
