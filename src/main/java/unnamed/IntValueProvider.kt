/*
 * A Compose State of Int that also exposes its value as a plain intValue property.
 */
package unnamed

interface IntValueProvider : androidx.compose.runtime.State<Int> {
    val intValue: Int
}
