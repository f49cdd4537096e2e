/*
 * Supplies a format rule that writes the standard field names, then a comma and a space.
 */
package unnamed

internal object PostcodeParsingRule {

    val rule: FormatBuilder.WithComponents.() -> Unit = {
        appendNames(FieldNames.STANDARD)
        appendLiteral(", ")
    }
}
