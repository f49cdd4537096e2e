/*
 * Predicate that is true only when a node's collapsed semantics merge descendants; a node without
 * collapsed semantics gives false.
 */
package unnamed

@JvmField
val MergingPredicate: (ComposeNode) -> Boolean = {
    (it.collapsedSemantics?.isMergingSemanticsOfDescendants == true)
}
