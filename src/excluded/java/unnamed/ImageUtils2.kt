/*
 * Extension helpers on ImageRequest: one decides from colorSpace and the sizing setup whether to
 * set a drawable, the other picks a drawable from several sources.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class ImageUtils2 {
    companion object {
        @JvmField
        val DEFAULT = DefaultValue(0)

        fun ImageRequest.shouldSetDrawable(): Boolean = when (colorSpace) {
            ImageColorSpace.MONOCHROME -> false
            ImageColorSpace.COLOR -> true
            ImageColorSpace.AUTO -> {
                // Under AUTO, only an interceptor with no scale plus a ScreenMaxSizeKey scale
                // returns true directly. Otherwise the target must be a ViewProvider3 whose
                // ImageView is the same view the ViewSizeResolver measures.
                if (interceptor.scale != null || scale !is ScreenMaxSizeKey) {
                    val target = this.target
                    if (target !is ViewProvider3 || scale !is ViewSizeResolver) return false
                    if (target.view !is ImageView || target.view !== scale.view) return false
                    true
                } else {
                    true
                }
            }
        }

        inline fun ImageRequest.resolveDrawable(d: Drawable?, @DrawableRes resId: Int?, defaultDrawable: Drawable?): Drawable? {
            // d comes first, then resId: 0 gives null and an unresolvable id throws.
            // defaultDrawable is used only when resId is null.
            return d ?: if (resId != null) {
                if (resId == 0) null
                else ContextCompat.getDrawable(context, resId) ?: throw IllegalStateException("Invalid resource ID: $resId")
            } else {
                defaultDrawable
            }
        }
    }
}
