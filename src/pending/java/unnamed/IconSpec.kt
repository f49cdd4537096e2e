package unnamed

/**
 * The only case is a drawable resource id together with a tint colour.
 */
sealed interface IconSpec {
    data class DrawableRes(
        val iconRes: Int,
        val tintColor: ColorValue,
    ) : IconSpec
}
