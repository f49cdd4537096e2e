package unnamed

/**
 * Bundles a home preferences provider and a listener into one value.
 */
class StatePair(
  val first: HomePreferencesProvider,
  val second: HomePreferencesListener
)
