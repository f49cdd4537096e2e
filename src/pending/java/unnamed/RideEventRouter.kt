// Why it waits: nothing in any file uses it (it only holds its two fields), and both field types wait in
// src/pending: CurrencyFormatter (nothing uses it either) and DependencyFactory (a transport
// runtime's component builder, with ServiceBindings, Providers, StoreFactory... pending).
package unnamed

/**
 * Only stores its two dependencies; the class defines no members.
 */
internal class RideEventRouter(
  private val hostProvider: CurrencyFormatter,
  private val dependencyFactory: DependencyFactory
) {
}
