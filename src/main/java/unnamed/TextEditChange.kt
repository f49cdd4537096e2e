/*
 * Holds an edit's new text with start, end and cursor integers; none of them is checked.
 */
package unnamed

class TextEditChange(
    val newText: String,
    val start: Int,
    val end: Int,
    val cursor: Int
)
