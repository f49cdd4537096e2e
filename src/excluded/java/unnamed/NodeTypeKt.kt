/*
 * Tells whether an UpperBound unwraps to a CustomNode instance.
 */
package unnamed

fun UpperBound.isCustomNode(): Boolean =
    this.unwrap() is CustomNode
