/*
 * Holds text readable as a property and settable through setText.
 */
package unnamed

interface TextValue3 {
    val text: String

    fun setText(value: String)
}
