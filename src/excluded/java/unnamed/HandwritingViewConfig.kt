/*
 * Reads the scaled handwriting slop and gesture line margin from a given ViewConfiguration.
 */
package unnamed

import android.view.ViewConfiguration

object HandwritingViewConfig {
    fun handwritingSlop(viewConfiguration: ViewConfiguration): Float = viewConfiguration.scaledHandwritingSlop
    fun gestureLineMargin(viewConfiguration: ViewConfiguration): Float = viewConfiguration.scaledHandwritingGestureLineMargin
}
