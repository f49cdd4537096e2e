/*
 * Exposes an encoded string as element content and prints a version read from it.
 */
package unnamed

internal class VersionInfo(
    override val provider: Version,
    private val info: DefiniteLengthString,
    private val key: EncodedKey,
) : ElementEncoding() {

    override val content: DefiniteLengthString get() = info

    /**
     * Computed once, on first use: the looked-up integer plus one, so 0 prints Version 1.
     */
    private val version by lazy {
        (VersionLookup.lookup(info, key) as IntegerElement)
            .lazyValue
            .value
            .toInt() + 1
    }

    override fun toString() = "Version $version"
}
