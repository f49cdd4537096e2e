/*
 * Draws the receiver's own content first, then a rectangle filled with the stored brush at the
 * stored offset and size in the stored style, so the rectangle lies on top of the content.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import kotlin.jvm.internal.Lambda

class DrawLambda(
    val target: Brush,
    val startOffset: Offset,
    val endOffset: Size,
    val drawBlock: DrawStyle,
) : Lambda<Any>(1), Function1<Any?, Any> {

    
    override fun invoke(receiver: Any?): Any {
        val scope = receiver as ContentDrawScope
        scope.drawContent()
        val drawBlock = drawBlock
        scope.drawRect(target, startOffset, endOffset, style = drawBlock)
        return Unit
    }
}
