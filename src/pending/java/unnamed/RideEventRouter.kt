package unnamed

/**
 * Only stores its two dependencies; the class defines no members.
 */
internal class RideEventRouter(
  private val hostProvider: CurrencyFormatter,
  private val dependencyFactory: DependencyFactory
) {
}
