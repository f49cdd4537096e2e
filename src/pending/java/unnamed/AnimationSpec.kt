/*
 * Motion behavior whose default animate delegates to animateWith with FloatConverters.toUnit as
 * the converter, so implementers supply only animateWith.
 */
package unnamed

interface AnimationSpec : MotionBehavior {
    override suspend fun animate(
        scope: MotionScope,
        value: Float,
    ): Any {
        return animateWith(scope, value, FloatConverters.toUnit)
    }

    suspend fun animateWith(
        scope: MotionScope,
        value: Float,
        converter: Function1<Float, Float>,
    ): Any
}
