/*
 * Two fixed Float sizes in dp, a compact one and an expanded one.
 */
package unnamed

object DimensionConstants {
    const val compactSizeDp = 24f
    const val expandedSizeDp = 40f
}
