/*
 * A TaggedDecoder, constructed with 10, whose displayName is the name it was given.
 */
package unnamed

internal class NamedFont(val name: String) : TaggedDecoder(10) {
    override fun displayName(): String? {
        return name
    }
}
