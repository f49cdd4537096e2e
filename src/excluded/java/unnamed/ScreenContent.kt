/*
 * Invokes ComposableHelper.Content with the stored state and content, passing the stored flags
 * with bit 1 forced on through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ScreenContent(
    val state: QK2,
    val content: ComposableContent,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, p1: Int) {
        ComposableHelper.Content(
            state = state,
            content = content,
            composer = composer,
            changed = CommonUtils2.updateChangedFlags(flags or 1)
        )
    }
}
