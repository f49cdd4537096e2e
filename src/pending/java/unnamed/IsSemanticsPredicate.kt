package unnamed

/**
 * Tests whether a node's modifier nodes include kind 8, the same check collectSemanticsChildren
 * makes.
 */
@JvmField
val IsSemanticsPredicate: (ComposeNode) -> Boolean = {
    (it.nodes.has(8))
}
