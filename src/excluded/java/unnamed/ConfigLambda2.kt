/*
 * Dispatches on kind to one of three bodies: reading a captured holder's value, copying a captured
 * layer modifier's settings into the argument scope, or giving a semantics receiver a live region
 * and a dismiss action tied to a captured message. Both the captured object and the argument are
 * cast to the types the chosen branch expects, so pairing a kind with the wrong objects fails with
 * a ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Several single-argument lambdas share this class; kind selects the body that runs.
class ConfigLambda2(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val target = captured
        return when (kind) {
            // Kind 0 ignores the argument entirely and just returns the holder's value.
            0 -> (target as ValueHolder).value
            1 -> {
                // copies every layer property of the modifier into the scope
                val scope = arg as LayerScope
                val layer = target as LayerModifier
                scope.scaleX = layer.scaleX
                scope.scaleY = layer.scaleY
                scope.alpha = layer.alpha
                scope.translationX = layer.translationX
                scope.translationY = layer.translationY
                scope.shadowElevation = layer.shadowElevation
                scope.rotationX = layer.rotationX
                scope.rotationY = layer.rotationY
                scope.rotationZ = layer.rotationZ
                scope.cameraDistance = layer.cameraDistance
                scope.transformOrigin = layer.transformOrigin
                scope.shape = layer.shape
                scope.clip = layer.clip
                scope.renderEffect = layer.renderEffect
                scope.ambientShadowColor = layer.ambientShadowColor
                scope.spotShadowColor = layer.spotShadowColor
                scope.compositingStrategy = layer.compositingStrategy
                Unit
            }
            else -> {
                // Every kind other than 0 and 1, negatives included, lands here; the dismiss
                // handler keeps the captured message.
                val receiver = arg as SemanticsReceiver
                receiver.set(SemanticsKeys.liveRegion, LiveRegion(0))
                receiver.set(
                    SemanticsActionKeys.dismiss,
                    LabeledAction(null, DismissHandler(1, target as SnackbarMessage))
                )
                Unit
            }
        }
    }
}
