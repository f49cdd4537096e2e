/*
 * A Function2 that, when invoked with a composer, calls SurfaceBackgroundKt.DrawBackground again
 * with every argument captured at construction.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentLambda5(
    val content: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: OutlineShape,
    val displayInEdit: Long,
    val offset: Long,
    val paddingValues: BorderStroke?,
    val type: Float,
    val emphasis: InteractionTracker,
    val inputTransform: ComposableContent,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The captured changed mask has bit 0 set and then passes through updateChangedFlags, so
        // the call is made as forced and does not take the flags handed to invoke.
        SurfaceBackgroundKt.DrawBackground(
            content,
            modifier,
            enabled,
            colors,
            displayInEdit,
            offset,
            paddingValues,
            type,
            emphasis,
            inputTransform,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
