/*
 * Holder of a mutable root node whose combine returns null unless overridden.
 */
package unnamed

private interface TreeSlot {
    var rootNode: ListNode2?

    fun combine(node1: ListNode2?, node2: ListNode2?, node3: ListNode2?): ListNode2? = null
}
