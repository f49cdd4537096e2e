package unnamed

class ListenerRegistry(listFactory: () -> MutableCollection<Any> = { LinkedHashSet() }) {
    /**
     * By default an insertion-ordered set, so listeners keep registration order and duplicates are
     * stored once; the event bus passes ListenerListFactory.
     */
    val listeners = listFactory()
    val enabled = true
}
