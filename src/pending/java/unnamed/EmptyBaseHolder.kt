package unnamed

/**
 * Concrete implementation of BaseHolder.
 */
class EmptyBaseHolder : BaseHolder()
