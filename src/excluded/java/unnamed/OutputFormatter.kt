/*
 * Single-method interface that parses text from a given position into an Output.
 */
package unnamed

internal fun interface OutputFormatter<out Output> {
    fun parse(source: ParseSource, text: String, position: Int): Output
}
