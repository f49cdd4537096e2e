/*
 * Draw block that paints the content and then a particle effect, each faded by its own animated
 * alpha read from the two Animation states. Both phases share backgroundBrush and split alpha into
 * the same three bands: below 0.01 nothing is drawn, 0.01 to 0.99 draws a full-size rect through
 * the brush before the content or particles, and 0.99 or more draws without the rect. Particle
 * state carries from frame to frame through currentParticles, prevSize and prevLayoutDirection.
 */
package unnamed

class AnimatedContentDrawer(
    @JvmField val backgroundBrush: BrushState,
    @JvmField val currentParticles: MutableValue<ParticleSet>,
    @JvmField val edgeMask: OutlineShape,
    @JvmField val particleLifetime: Long,
    @JvmField val particlesMapper: FloatAnimationSource2,
    @JvmField val prevLayoutDirection: MutableValue<LayoutDirection>,
    @JvmField val prevSize: MutableValue<PackedSize2>,
    @JvmField val targetOverlayAlpha: AnimatedStateHost.Animation,
    @JvmField val targetParticlesAlpha: AnimatedStateHost.Animation,
    @JvmField val targetParticlesProgress: StateHolder<Float>
) : LambdaBase(1), Func1<Navigator, Unit> {

    override fun invoke(scope: Navigator): Unit {
        val overlayAlpha = targetOverlayAlpha
        val floatValue = (overlayAlpha.state.value as Number).toFloat()
        val brush = backgroundBrush
        // In the partial band the rect and the content share one canvas pass, closed by endDraw.
        // Below 0.01 even the content is skipped.
        if (0.01f <= floatValue && floatValue <= 0.99f) {
            brush.setAlpha((overlayAlpha.state.value as Number).toFloat())
            val canvas = scope.getDrawContext().getCanvas()
            canvas.drawRect(PrebookingUtils.rectFrom(0L, scope.getSize()), brush)
            scope.drawContent()
            canvas.endDraw()
        } else if ((overlayAlpha.state.value as Number).toFloat() >= 0.99f) {
            scope.drawContent()
        }
        val particlesAlpha = targetParticlesAlpha
        val floatValue1 = (particlesAlpha.state.value as Number).toFloat()
        if (0.01f <= floatValue1 && floatValue1 <= 0.99f) {
            // This sets a new alpha on the same brush the overlay phase already changed, so the
            // brush keeps whichever alpha was set last.
            brush.setAlpha((particlesAlpha.state.value as Number).toFloat())
            val canvas = scope.getDrawContext().getCanvas()
            canvas.drawRect(PrebookingUtils.rectFrom(0L, scope.getSize()), brush)
            val progress = targetParticlesProgress.value
            // drawParticles gets the previous frame's particles, layout direction and size, and
            // its result replaces currentParticles for the next frame.
            currentParticles.value = ParticleDrawing.drawParticles(scope, edgeMask, particleLifetime, particlesMapper, progress, currentParticles.value, prevLayoutDirection.value, prevSize.value)
            canvas.endDraw()
        } else if ((particlesAlpha.state.value as Number).toFloat() >= 0.99f) {
            val progress = targetParticlesProgress.value
            currentParticles.value = ParticleDrawing.drawParticles(scope, edgeMask, particleLifetime, particlesMapper, progress, currentParticles.value, prevLayoutDirection.value, prevSize.value)
        }
        // These are stored only after drawing, so the next frame's drawParticles receives this
        // frame's size and direction as its previous values.
        val size = scope.getSize()
        prevSize.value = PackedSize2(size)
        prevLayoutDirection.value = scope.layoutDirection
        return Unit
    }
}
