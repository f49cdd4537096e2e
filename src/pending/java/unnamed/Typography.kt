/*
 * Holds fifteen text styles, three sizes each for display, headline, title, body and label. It
 * compares and hashes by value over all fifteen, so two instances built from the same styles are
 * interchangeable as map keys or in equality checks. toString lists every style, which helps to
 * spot which slot differs between two instances.
 */
package unnamed

/**
 * Every parameter has a default, so Typography() yields the full default set and callers override
 * single styles by name.
 */
class Typography(
  val displayLarge: TextStyleSpec = AppTypography.headlineLarge,
  val displayMedium: TextStyleSpec = AppTypography.headlineMedium,
  val displaySmall: TextStyleSpec = AppTypography.headlineSmall,
  val headlineLarge: TextStyleSpec = AppTypography.titleLarge,
  val headlineMedium: TextStyleSpec = AppTypography.titleMedium,
  val headlineSmall: TextStyleSpec = AppTypography.titleSmall,
  val titleLarge: TextStyleSpec = AppTypography.labelLarge,
  val titleMedium: TextStyleSpec = AppTypography.labelMedium,
  val titleSmall: TextStyleSpec = AppTypography.labelSmall,
  val bodyLarge: TextStyleSpec = AppTypography.displayLarge,
  val bodyMedium: TextStyleSpec = AppTypography.displayMedium,
  val bodySmall: TextStyleSpec = AppTypography.displaySmall,
  val labelLarge: TextStyleSpec = AppTypography.bodyLarge,
  val labelMedium: TextStyleSpec = AppTypography.bodyMedium,
  val labelSmall: TextStyleSpec = AppTypography.bodySmall
) {

  /**
   * Same reference returns true at once, and otherwise the styles are compared in declaration
   * order and the first mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Typography) return false
    if (displayLarge != other.displayLarge) return false
    if (displayMedium != other.displayMedium) return false
    if (displaySmall != other.displaySmall) return false
    if (headlineLarge != other.headlineLarge) return false
    if (headlineMedium != other.headlineMedium) return false
    if (headlineSmall != other.headlineSmall) return false
    if (titleLarge != other.titleLarge) return false
    if (titleMedium != other.titleMedium) return false
    if (titleSmall != other.titleSmall) return false
    if (bodyLarge != other.bodyLarge) return false
    if (bodyMedium != other.bodyMedium) return false
    if (bodySmall != other.bodySmall) return false
    if (labelLarge != other.labelLarge) return false
    if (labelMedium != other.labelMedium) return false
    if (labelSmall != other.labelSmall) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the hashes in the same order equals checks them, so equal instances hash alike. With
    // hashes 1 and 2 for the first two styles, the running value is 31*1+2 = 33.
    var result = displayLarge.hashCode()
    result = 31 * result + displayMedium.hashCode()
    result = 31 * result + displaySmall.hashCode()
    result = 31 * result + headlineLarge.hashCode()
    result = 31 * result + headlineMedium.hashCode()
    result = 31 * result + headlineSmall.hashCode()
    result = 31 * result + titleLarge.hashCode()
    result = 31 * result + titleMedium.hashCode()
    result = 31 * result + titleSmall.hashCode()
    result = 31 * result + bodyLarge.hashCode()
    result = 31 * result + bodyMedium.hashCode()
    result = 31 * result + bodySmall.hashCode()
    result = 31 * result + labelLarge.hashCode()
    result = 31 * result + labelMedium.hashCode()
    result = 31 * result + labelSmall.hashCode()
    return result
  }

  override fun toString(): String {
    // Prints each style as name=value in declaration order.
    return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ",displaySmall=" + displaySmall +
      ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
      ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium + ", titleSmall=" + titleSmall +
      ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall +
      ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium + ", labelSmall=" + labelSmall + ")"
  }
}
