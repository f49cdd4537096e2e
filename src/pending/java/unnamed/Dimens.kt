/*
 * Toolbar heights and spacings. Several of these values are aliases of others, some drawn from
 * BaseDimens.
 */
package unnamed

object Dimens {
    val toolbarBaseHeight = 56.dp
    val defaultToolbarHeight = toolbarBaseHeight
    val baseSpacing = BaseDimens.baseSpacing
    val smallSpacing = baseSpacing
    val largeSpacing = BaseDimens.largeSpacing
    val spacingAlias = smallSpacing
}
