/*
 * Composable lambda that chooses between two slot layouts. It uses primaryLayout when useFirst is
 * set and primaryContent is non-null, and fallbackLayout otherwise. Each branch runs in its own
 * replace group with a distinct key, so the composer can tell the branches apart when the choice
 * flips.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ConditionalContentLambda(
    val useFirst: Boolean,
    val primaryContent: ((Composer, Int) -> Unit)?,
    val modifier: ContentScope,
    val secondaryContent: ((Composer, Int) -> Unit)?,
    val colors: ColorSet,
    val contentColor: Long,
    val backgroundColor: Long
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the body
        // is not run and the group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reads the content once into a local, so the null check and the call see the same
            // value.
            val primary = primaryContent
            if (useFirst && primary != null) {
                composer.startReplaceGroup(-810715387)
                SlotLayouts.primaryLayout(
                    modifier,
                    primary,
                    secondaryContent,
                    colors,
                    contentColor,
                    backgroundColor,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-810701708)
                SlotLayouts.fallbackLayout(
                    modifier,
                    primaryContent,
                    secondaryContent,
                    colors,
                    contentColor,
                    backgroundColor,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
        }
    }
}
