/*
 * Element keyed by one padding value, whose ZERO and SPACE cases choose the arguments passed to
 * its base class.
 */
package unnamed

internal class PaddingElement(val padding: vH1) : kU2<xW2>(
    JB1.Z,
    if (padding == vH1.ZERO) 2 else 1,
    if (padding == vH1.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean =
        other is PaddingElement && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
