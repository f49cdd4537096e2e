/*
 * Wraps a text that is empty by default, with equality and hash based on that text. toString shows
 * only the simple class name, never the text.
 */
package unnamed

class ReferenceText(
    val text: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceText) return false
        return this.text == other.text
    }

    override fun hashCode(): Int = this.text.hashCode()

    override fun toString(): String = getSimpleClassName(ReferenceText::class)
}
