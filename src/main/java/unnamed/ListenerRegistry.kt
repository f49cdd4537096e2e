package unnamed

class ListenerRegistry {
    /**
     * Insertion-ordered set, so listeners keep registration order and duplicates are stored once.
     */
    val listeners = LinkedHashSet<Any>()
    val enabled = true
}
