/*
 * A versioned list of tokens that shares one STABLE V_4 descriptor and builds its name from the
 * tokens' contents.
 */
package unnamed

class TokenListValue(val items: List<Token>) : VersionedValue() {

    companion object {
        val Info = VersionedValue.Descriptor(Protocol.Version.V_4, null, Stability.STABLE)
    }

    override val name: String
        get() {
            // Each token gives its name followed by its value, and sorting before joining makes
            // the result independent of list order. For example, tokens b/1 and a/2 give "a2b1" in
            // either order.
            val joinToString =
                items
                    .map { token -> token.name + token.value }
                    .sorted()
                    .joinToString(separator = "")
            return joinToString
        }

    override val info: VersionedValue.Descriptor
        get() {
            return Info
        }

    override val Value: List<Token>
        get() {
            return items
        }
}
