/*
 * Groups optional fade, slide, size and scale specs, a hold flag and extra effects.
 */
package unnamed

data class TransitionData
(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSize? = null,
    val scale: ScaleData? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = emptyMap()

)
