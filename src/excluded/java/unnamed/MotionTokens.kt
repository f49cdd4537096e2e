/*
 * Holds shared easing curves as cubic control points, plus an identity easing.
 */
package unnamed

object MotionTokens {
    val EMPHASIZED_CURVE = CubicCurve(0.4f, 0.0f, 0.2f, 1.0f)
    val STANDARD_CURVE = CubicCurve(0.0f, 0.0f, 0.2f, 1.0f)
    val ENTER_CURVE = CubicCurve(0.4f, 0.0f, 1.0f, 1.0f)
    val DEFAULT_SPRING = IdentityEasing()
}
