/*
 * Holds 16 dp spacing and a 300 ms emphasized-easing float tween.
 */
package unnamed

object AnimationDefaults {
    val defaultSpacing = 16.dp

    val defaultAnimation = tween<Float>(durationMillis = 300, easing = MotionTokens.EMPHASIZED_CURVE)
}
