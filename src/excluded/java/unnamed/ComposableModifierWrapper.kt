/*
 * Holds a modifier and a ComposableLambda so that Surface2.Surface can be invoked again with them.
 * The caller's changed argument is replaced by the stored flags with bit 0 set.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs the surface content with the captured arguments when recomposed.
class ComposableModifierWrapper(
    private val modifier: Modifier,
    private val item: ComposableLambda,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The item lambda is passed positionally after the named modifier argument.
        Surface2.Surface(modifier = modifier, item, composer, updateChangedFlags(changedFlags or 1))
    }
}
