package unnamed

/**
 * Marker subtype of ValueProvider with no members of its own.
 */
interface ProvidedValue2 : ValueProvider
