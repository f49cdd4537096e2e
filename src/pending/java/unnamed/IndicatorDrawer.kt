/*
 * Computes a horizontal rectangle from the stored packed size and the layout direction, applies it
 * through drawContext.C.Z around scope.dismissScreen, and restores the saved size afterwards. With
 * no positive width, dismissScreen is called alone.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class IndicatorDrawer(
    private val sizeState: SendWhatsappJobReference,
    private val shapeProvider: xH1,
) : Lambda<Unit>(1), Function1<Navigator, Unit> {

    override fun invoke(scope: Navigator) {
        val packedValue = (sizeState.get() as PackedSize2).packedValue
        val width = PackedSize2.getWidth(packedValue)
        
        if (width > 0.0f) {
            val padding = scope.D0(tG1.C)
            val startPadding = scope.D0(shapeProvider.Code(scope.layoutDirection)) - padding
            // Example with padding 4, a start inset of 12 and width 100: startPadding is 8, right
            // is 116 and left is 8. In RTL with a 300-wide scope, left becomes 184 and right 292.
            var right = 2 * padding + (width + startPadding)
            var left: Float
            if (scope.layoutDirection == LayoutDirection.Rtl) {
                left = PackedSize2.getWidth(scope.Code()) - right
                right = PackedSize2.getWidth(scope.Code()) - startPadding.coerceAtLeast(0.0f)
            } else {
                left = startPadding.coerceAtLeast(0.0f)
            }

            val height = PackedSize2.getHeight(packedValue)
            // The band is centered on y 0, so a height of 20 spans -10 to 10.
            val top = -height / 2.0f
            val bottom = height / 2.0f
            val drawContext = scope.H0()
            val savedSize = drawContext.L()
            drawContext.C().B()

            try {
                drawContext.C.Z(left, top, right, bottom, 0)
                scope.dismissScreen()
            } finally {
                NoOpCallbacks.Code(drawContext, savedSize)
            }
        } else {
            scope.dismissScreen()
        }
    }
}
