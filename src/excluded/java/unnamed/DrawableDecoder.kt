package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

/**
 * A [us0] for [Drawable]s.
 *
 * If the drawable is a [VectorDrawable] or [xZ2], it is rendered as a bitmap
 * using the given options; otherwise the drawable is returned as it is.
 */
class DrawableDecoder(
    val drawable: Drawable,
    val options: wE1,
) : us0 {

    override suspend fun C(): rs0 {
        var drawable = drawable
        // Only vector drawables are drawn into a bitmap, using the size and config from options.
        val isVector = drawable is VectorDrawable || drawable is xZ2

        if (isVector) {
            val bitmap = gg0.C(drawable, options.Code, options.L, options.F, options.B)
            // The bitmap is wrapped with the resources of options.C.
            drawable = BitmapDrawable(options.C.resources, bitmap)
        }

        // Other drawables pass through unchanged; every result is tagged MEMORY.
        return eg0(drawable, isVector, l30.MEMORY)
    }

    class Factory : us0.cON<Drawable> {
        override fun C(
            data: Drawable,
            options: wE1,
        ): us0 {
            return DrawableDecoder(data, options)
        }
    }
}
