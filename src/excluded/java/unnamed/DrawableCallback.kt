/*
 * Passes a Drawable's callbacks on to its DrawableHost. An invalidation bumps the host's
 * invalidateTick and refreshes drawableSize from the intrinsic size, while scheduling requests
 * post runnables to or remove them from the shared handler.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableCallback(val owner: DrawableHost) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Incrementing gives invalidateTick a new value on every invalidation, even when nothing
        // else changed.
        val newVal = owner.invalidateTick.value + 1
        owner.invalidateTick.value = newVal
        HandlerHolder.handler.let {
            val drawable = owner.drawable
            // A negative dimension means there is no intrinsic size, so a drawable of -1 by 100
            // takes the else branch.
            val currentDrawableSize = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizePacking.pack(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                // Packed value of an unspecified size
                9205357640488583168L
            }
            owner.drawableSize.value = PackedSize(currentDrawableSize)
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // postAtTime reads `when` as an uptime in milliseconds.
        HandlerHolder.handler.let { lazyHandler ->
            lazyHandler.value.postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        HandlerHolder.handler.let { lazyHandler ->
            lazyHandler.value.removeCallbacks(what)
        }
    }
}
