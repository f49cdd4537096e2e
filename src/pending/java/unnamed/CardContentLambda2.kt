/*
 * Stored call that replays SheetContent with its captured arguments when Compose invokes it with a
 * composer. It passes the stored changedFlags, with bit 0 set, through updateChangedFlags, and the
 * changed argument it receives is not used. The replayed call therefore carries the flags from its
 * first invocation.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class CardContentLambda2(
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val enabled: Boolean,
    val colors: OutlineShape,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val shape: SheetShape,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        SheetContent(
            modifier = modifier,
            content = content,
            enabled = enabled,
            colors = colors,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            shape = shape,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
