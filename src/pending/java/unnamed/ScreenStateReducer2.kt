/*
 * Runs one of three callbacks chosen by index, casting the argument and the target to the types
 * that case needs. A mismatched pairing throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

class ScreenStateReducer2(
    val index: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (index) {
        // Index 0 writes the Boolean into the holder's checked value.
        0 -> {
            val checked = argument as Boolean
            (target as CheckedStateHolder).checked.value = checked
            Unit
        }
        1 -> {
            // Index 1 copies the element's elevation, converted to pixels, along with its shape,
            // clip and colours onto the layer scope.
            val scope = argument as LayerScope
            val element = target as ShadowGraphicsLayerElement
            scope.setShadowElevation(scope.toPx(element.elevation))
            scope.setShape(element.shape)
            scope.setClip(element.clip)
            scope.setAmbientShadowColor(element.ambientColor)
            scope.setSpotShadowColor(element.spotColor)
            Unit
        }
        else -> {
            // Any other index only checks the argument's type and returns a ReleaseOnDispose that
            // wraps the target.
            argument as EffectScope
            ReleaseOnDispose(target as Releasable)
        }
    }
}
