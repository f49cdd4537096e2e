package unnamed

/**
 * Provides density and layout direction metrics.
 */
interface LayoutMetrics {
  val density: DisplayDensity
  /**
   * Viewport size comes back as a single Long, not separate values.
   */
  fun viewportSize(): Long
  val layoutDirection: WritingDirection
}
