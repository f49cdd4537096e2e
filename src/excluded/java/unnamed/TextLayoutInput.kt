/*
 * Bundles the text, style, placeholders and layout limits of one text layout, with value equality.
 */
package unnamed

data class TextLayoutInput(
    val text: ef, val style: QK2,
    val placeholders: List<ef.com9<IR1>>, val maxLines: Int,
    val softWrap: Boolean, val overflow: cOm6,
    val density: fa0, val layoutDirection: M91,
    val fontFamilyResolver: vC0.cON,
    val constraints: fW
)
