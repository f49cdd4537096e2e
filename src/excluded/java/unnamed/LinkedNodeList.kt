package unnamed

internal class LinkedNodeList<T> {
    var head: Node<T>? = null
    var size = 0

    /**
     * Remove all nodes that match [value] from the list.
     *
     * @return `true` if any nodes were removed.
     */
    fun removeAll(value: Registry.Entry): Boolean {
        val originalSize = size
        // Remove matches from the head
        var head = this.head
        // Matching nodes at the front are unlinked first, so the later pass starts from a head
        // that does not match.
        while (head != null && head.value == value) {
            this.head = head.next
            head = head.next
            size--
        }
        if (head != null) {
            removeMatchesAfterHead(value)
        }
        // size drops once per removed node, so any change means something was removed.
        return originalSize != size
    }

    fun removeMatchesAfterHead(value: Registry.Entry) {
        var prev = this.head
        var curr = prev?.next
        while (curr != null) {
            val next = curr.next
            if (curr.value == value) {
                // prev advances only past kept nodes, so it always trails curr and is never a
                // removed node.
                prev!!.next = next
                size--
            } else {
                prev = curr
            }
            curr = next
        }
    }

    class Node<T>(val value: Registry.Entry) {
        var next: Node<T>? = null
    }
}
