/*
 * Keeps a concurrent doubly linked list whose links are atomic fields reached through the two
 * shared field updaters, so every read and update of the links goes through them. Subclasses
 * decide when a node counts as removed. removeFromList then unlinks it by joining its nearest live
 * neighbours, and retries while those neighbours are themselves removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode<N : ListNode<N>>(initialPrev: Segment?) {
    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next\$volatile")

        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev\$volatile")
    }

    @Volatile
    private var `_prev$volatile`: Any? = initialPrev
    val next: N?
        get() {
            val value = NEXT_UPDATER.get(this)
            // A link that holds the shared closed marker reads as null, just like an unset link,
            // so callers cannot tell the two apart.
            return if (value === ByteUtils2.closedMarker) null else value as N?
        }
    @Volatile
    private var `_next$volatile`: Any? = null

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }


    abstract val isRemoved: Boolean

    fun removeFromList() {
        // A node with no successor is the tail and is left in place; because nextNode dereferences
        // next, the unlink below needs one.
        if (next == null) return
        while (true) {
            val prevNode = prevNode
            val nextNode = nextNode
            // Point the next node back to the nearest live predecessor, unless its link was already cleared
            while (true) {
                val oldPrev = PREV_UPDATER.get(nextNode)
                val newPrev = if (oldPrev == null) null else prevNode
                if (PREV_UPDATER.compareAndSet(nextNode, oldPrev, newPrev)) break
            }
            // The predecessor's link is set directly, not compared first, so it may overwrite a
            // concurrent update; the checks below then repeat the splice.
            if (prevNode != null) NEXT_UPDATER.set(prevNode, nextNode)

            // A removed tail is returned by nextNode as is, so its own removal is not pursued
            // here.
            if (nextNode.isRemoved && nextNode.next != null) continue
            if (prevNode?.isRemoved == true) continue
            return
        }
    }

    private val prevNode: N?
        get() {
            // Walks back past removed nodes and yields null once a cleared link is met.
            var cur = PREV_UPDATER.get(this) as N?
            while (cur != null && cur.isRemoved) {
                cur = PREV_UPDATER.get(cur) as N?
            }
            return cur
        }

    private val nextNode: N
        get() {
            var cur: N = next!!
            while (cur.isRemoved) {
                cur = cur.next
                    ?: return cur
            }
            return cur
        }
}
