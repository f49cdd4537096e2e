// Why it waits: nothing in any file uses it (it only holds its two fields), and one field type waits in
// src/pending (CurrencyFormatter is in; nothing uses it either): DependencyFactory (a transport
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
