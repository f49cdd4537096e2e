/*
 * Numeric field directive configured by padding style: ZERO passes 2 and null, SPACE 1 and 2,
 * others 1 and null; equality and hash use padding only.
 */
package unnamed

public class PaddingSpec(public val padding: PaddingStyle) : NumericFieldDirective<FieldTarget>(
    FieldAccessors.primary,
    if (padding == PaddingStyle.ZERO) 2 else 1,
    if (padding == PaddingStyle.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        val otherPadding = (other as? PaddingSpec)?.padding ?: return false
        return padding == otherPadding
    }

    override fun hashCode(): Int =
        padding.hashCode()
}
