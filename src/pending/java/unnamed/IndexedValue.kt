package unnamed

/**
 * Pairs a value with its index; the index is not checked.
 */
class IndexedValue<T>(val index: Int, val value: T) : MappedItem<T>()
