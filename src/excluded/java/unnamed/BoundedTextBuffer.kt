/*
 * Holds text field states as a chain linked back from tail while summing their text lengths;
 * append skips a repeat of the tail state, swaps in a state whose text equals the tail's, and
 * otherwise links a new node and clears cursor.
 */
package unnamed

class BoundedTextBuffer @JvmOverloads constructor(val maxLength: Int = 100_000) {
    class Node(var previous: Node?, var text: TextFieldState?)

    var tail: Node? = null
    var cursor: Node? = null
    var length = 0
    var markerId: Long? = null
    var pendingTrim = false

    fun append(state: TextFieldState) {
        pendingTrim = false
        if (state == tail?.text) return

        val text = state.text.text
        val lastText = tail?.text?.text

        if (text == lastText) {
            tail?.text = state
        } else {
            tail = Node(tail, state)
            cursor = null
            length += state.text.text.length
            // One node goes per append and a lone node is never cut: with maxLength 10, texts of 6
            // then 5 characters total 11, so the 6-character oldest is unlinked, leaving 5.
            if (length > maxLength && tail?.previous != null) {
                // Drop the oldest entry
                var node = tail
                while (node?.previous?.previous != null) {
                    node = node.previous
                }
                if (node == null) return

                node.previous?.text?.let { length -= it.text.text.length }
                node.previous = null
            }
        }
    }
}
