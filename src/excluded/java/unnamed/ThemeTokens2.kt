/*
 * The small, medium, large and primary-large sizes all resolve to SurfaceSize, and only
 * PRIMARY_SIZE uses PrimarySize.
 */
package unnamed

internal object ThemeTokens2 {
    val SMALL_SIZE = SizeTokens.SurfaceSize
    val SMALL_COLOR = ColorRole.OnSurface
    val MEDIUM_SIZE = SMALL_SIZE
    val MEDIUM_COLOR = SMALL_COLOR
    val LARGE_SIZE = MEDIUM_SIZE
    val PRIMARY_SIZE = SizeTokens.PrimarySize
    val PRIMARY_COLOR = ColorRole.OnPrimary
    val PRIMARY_LARGE_SIZE = LARGE_SIZE
}
