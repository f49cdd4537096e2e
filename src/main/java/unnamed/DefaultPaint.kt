package unnamed

import android.graphics.Paint

/**
 * One shared Paint; changing its settings affects every user.
 */
object DefaultPaint {
    // ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG
    val paint: Paint = Paint(3)
}
