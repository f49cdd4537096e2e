/*
 * Composable callback that calls one of two renderers with its stored arguments. Variant 0 casts
 * them for ScreenContent.Render, and any other variant casts them for SectionContent.Render.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RecomposeBlock(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val content: NE0,
    val changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Concrete casts such as ScreenState throw ClassCastException on a mismatch for the variant.
     * The function-type casts are unchecked and do not fail here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> {
                // Both branches set the lowest bit of changed before passing it through am1.J.
                val flags = am1.J(changed or 1)
                ScreenContent.Render(
                    first as ScreenState,
                    second as () -> Unit,
                    third as Modifier,
                    content as Gb,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = am1.J(changed or 1)
                SectionContent.Render(
                    first as SectionState,
                    second as SectionLayout,
                    third as SectionStyle,
                    content as (Composer, Int) -> Unit,
                    composer,
                    flags
                )
            }
        }
    }
}
