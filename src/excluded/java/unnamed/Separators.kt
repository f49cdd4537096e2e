/*
 * Holds a repeated "H" sequence and a separator made of two copies joined by a newline.
 */
package unnamed

object Separators {
    val sequence: String =
        StringUtils.repeat(10, "H")
    val separator: String = sequence + "\n" + sequence
}
