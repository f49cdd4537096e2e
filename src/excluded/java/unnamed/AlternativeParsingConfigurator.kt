/*
 * Hands each offset-field format builder to optional with "Z" and OptionalFieldFormatter.
 */
package unnamed

internal object AlternativeParsingConfigurator : Function1<FormatBuilder.WithOffsetFields, Unit> {

    override fun invoke(builder: FormatBuilder.WithOffsetFields) {
        optional(builder, "Z", OptionalFieldFormatter)
    }
}
