/*
 * Extension helpers over semantics nodes and node parents.
 */
package unnamed

fun SemanticsNode.hasNoKey(): Boolean {
    return !config.props.containsKey(StateRecordKey.markerKey)
}

fun SemanticsNode.isRtl(): Boolean {
    return layoutNode.layoutDirection == LayoutDirection.Rtl
}

/**
 * Starts at the parent, so the receiver itself is never tested, and returns the nearest match or
 * null once past the root.
 */
public inline fun ComposeNode.findAncestor(predicate: (ComposeNode) -> Boolean): ComposeNode? {
    var ancestor = parent
    while (ancestor != null) {
        if (predicate(ancestor)) return ancestor
        ancestor = ancestor.parent
    }
    return null
}
