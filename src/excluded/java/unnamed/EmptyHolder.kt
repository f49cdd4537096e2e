package unnamed

/**
 * One shared GenericBase<Any> instance with no state of its own.
 */
internal object EmptyHolder : GenericBase<Any>()
