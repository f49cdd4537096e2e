/*
 * Describes one laid-out item by index, size, offset, key and span, and measures an item by index.
 */
package unnamed

interface ItemLayoutInfo {
    fun measureItem(
        index: Int,
        constraints: ec1,
    ): Any

    val index: Int
    val size: Float
    val offset: Float
    val key: qO
    val span: Int
}
