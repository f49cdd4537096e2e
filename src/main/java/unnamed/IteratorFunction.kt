package unnamed

/**
 * One stateless instance that maps any Iterable to its iterator.
 */
object IteratorFunction : Function1<Iterable<*>, Iterator<*>> {
    override fun invoke(p1: Iterable<*>) = p1.iterator()
}
