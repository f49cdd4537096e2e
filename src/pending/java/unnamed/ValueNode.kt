/*
 * Exposes a node's string value, its Clock and the step that follows it.
 */
package unnamed

interface ValueNode {
    fun getValue(): String
    fun clock(): Clock
    fun next(): NodeStep
}
