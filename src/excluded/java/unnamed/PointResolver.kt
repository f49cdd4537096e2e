/*
 * Picks the transform origin for a transition phase. Current prefers the primary source's point
 * and Target prefers the secondary's, each falling back to the other, while Reference uses the
 * default point.
 */
package unnamed

internal class PointResolver constructor(
    private val defaultPoint: TransformOrigin,
    private val primarySource: PointSource,
    private val secondarySource: SecondaryPointSource,
) : (TransitionPhase) -> TransformOrigin {
    public override fun invoke(phase: TransitionPhase): TransformOrigin {
        val point: TransformOrigin? = when (phase) {
            TransitionPhase.Current -> primarySource().point?.origin ?: secondarySource().point?.origin
            TransitionPhase.Target -> secondarySource().point?.origin ?: primarySource().point?.origin
            TransitionPhase.Reference -> defaultPoint
        }
        // If no source yields a point, the result is TransformOrigin.Center.
        return TransformOrigin(point?.packedValue ?: TransformOrigin.Center.packedValue)
    }
}
