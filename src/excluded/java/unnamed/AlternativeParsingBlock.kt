/*
 * Registers an optional section keyed "Z" on the given list-view builder, initialised by
 * SerializationOptionalInit.
 */
package unnamed

internal object AlternativeParsingBlock : (ParsingContracts.ListViewContract) -> Unit {
    override fun invoke(builder: ParsingContracts.ListViewContract) {
        builder.optionalSection("Z", SerializationOptionalInit)
    }
}
