/*
 * Sets a layer's alpha, uniform scale and transform origin from optional animation states, using
 * 1, 1 and TransformOrigin.UNSPECIFIED when a state is absent.
 */
package unnamed

class AnimatedGraphicsLayerBlock(
    val alphaState: TransitionHost.ChildAnimation.ValueState?,
    val scaleState: TransitionHost.ChildAnimation.ValueState?,
    val transformOriginState: TransitionHost.ChildAnimation.ValueState?
) : Function1<LayerScope, Unit> {
    override fun invoke(layer: LayerScope) {
        layer.alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
        // One scale state drives both axes, so scaling stays uniform.
        layer.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
        layer.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
        layer.transformOrigin =
            if (transformOriginState != null) transformOriginState.value as TransformOrigin else TransformOrigin.UNSPECIFIED
    }
}
