/*
 * Linked node base; sequence records the current snapshot id at construction.
 */
package unnamed

abstract class ListNode2 {
    @JvmField
    var next: ListNode2? = null

    @JvmField
    var sequence: Int = currentSnapshot().id

    abstract fun assign(value: ListNode2)

    abstract fun nextNode(): ListNode2
}
