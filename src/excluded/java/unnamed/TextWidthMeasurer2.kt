/*
 * Lays out text as a paragraph with the given style, density, font resolver and line limit. It
 * then rounds the width and height up and packs them into one Long.
 */
package unnamed

object TextWidthMeasurer2 {
    val SAMPLE_TEXT = repeatText(10, "H")

    fun measureWidth(style: ContentSlot, density: Density, resolver: FontFamilies.Resolver, text: String, lineCount: Int): Long {
        val paragraph = ParagraphFactory.create(text, style, CommonUtils.createConstraints(0, 0, 15), density, resolver, emptyList(), lineCount, 64)
        val primary = paragraph.layout.width()
        val secondary = paragraph.height()
        // Both dimensions are rounded up and packed into a single value
        return packSize(CeilingRounder.roundUp(primary), CeilingRounder.roundUp(secondary))
    }

    /**
     * Shortcut that measures SAMPLE_TEXT on a single line.
     */
    fun measureWidth(style: ContentSlot, density: Density, resolver: FontFamilies.Resolver): Long {
        return measureWidth(style, density, resolver, SAMPLE_TEXT, 1)
    }
}
