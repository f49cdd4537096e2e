/*
 * Resolves any request to a square whose sides both equal the larger display dimension, so a 1080
 * by 2400 screen gives 2400 by 2400. Two keys are equal when their contexts are.
 */
package unnamed

import android.content.Context

class ScreenMaxSizeKey(val context: Context) : wt2 {

    override fun Code(request: s42): Any {
        val displayMetrics = context.resources.displayMetrics
        val maxSize = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = nd0.cON(maxSize)
        return pt2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenMaxSizeKey && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

}
