/*
 * Adapts stored composable content into a two-argument function of composer and changed flags for
 * composing that content.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambda2(
    val content: ComposableContent,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed argument is ignored; the stored flags, with bit 1 forced on, go
        // through updateChangedFlags instead.
        Hashing.composeContent(content, composer, CommonUtils2.updateChangedFlags(changedFlags or 1))
    }
}
