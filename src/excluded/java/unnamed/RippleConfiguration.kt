package unnamed

/**
 * @param color color of the ripple effect. By default it is not specified.
 * @param rippleAlpha [RippleAlpha] of the ripple effect, `null` by default.
 */
data class RippleConfiguration(
    val color: Color2 = Color2.Unspecified,
    val rippleAlpha: RippleAlpha? = null
)
