/*
 * Builds, once at construction, the set of ids of the source node's collected children that pass
 * the predicate, and keeps the node's config.
 */
package unnamed

class FilteredList(source: SemanticsNode, predicate: SemanticsNodeWrapperPredicate<SemanticsNodeWrapper>) {
    val source: SemanticsConfiguration = source.config
    val items = IntHashSet(null)
    init {
        val children = source.collectChildren(true)
        for (i in 0 until children.size) {
            val node = children[i]
            if (predicate.test(node.id)) items.add(node.id)
        }
    }
}
