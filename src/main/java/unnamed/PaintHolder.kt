/*
 * Holds a per-thread slot for a Paint, so each thread keeps its own instance. The slot starts
 * empty on every thread.
 */
package unnamed

import android.graphics.Paint

internal object PaintHolder {

  val threadPaint = ThreadLocal<Paint>()
}
