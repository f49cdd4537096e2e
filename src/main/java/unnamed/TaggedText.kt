/*
 * Holds a text value, possibly null, labeled with a string tag.
 */
package unnamed

internal class TaggedText (
    val tag: String,
    val text: String?
)
