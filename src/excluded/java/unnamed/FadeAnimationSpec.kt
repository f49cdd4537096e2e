/*
 * Ignores its ItemFactory argument and returns a 700 ms float tween made into a fade.
 */
package unnamed

val FadeAnimationSpec = { _: ItemFactory ->
    tween<Float>(durationMillis = 700)
        .fade()
}
