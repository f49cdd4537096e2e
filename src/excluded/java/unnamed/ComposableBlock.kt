/*
 * Wraps a block's text, paddings, spacing, size, items, content and changed flags as a function
 * value that, when invoked with a Composer, calls ComposableBlockLayout again with those stored
 * arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableBlock(
    val text: String,
    val startPadding: Float,
    val topPadding: Float,
    val endPadding: Float,
    val bottomPadding: Float,
    val spacing: Float,
    val width: Float,
    val height: Float,
    val items: List<BlockItem>,
    val content: BlockContent,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is not used; the stored changed value, with its lowest bit
        // forced on by or 1, goes through am1.J instead.
        ComposableBlockLayout(
            text,
            startPadding,
            topPadding,
            endPadding,
            bottomPadding,
            spacing,
            width,
            height,
            items,
            content,
            composer,
            am1.J(changed or 1)
        )
    }
}
