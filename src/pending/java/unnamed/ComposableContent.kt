/*
 * Acts as a composable lambda that draws a Surface2 with non-merging semantics. Its content is a
 * remembered lambda built from Header over the given MutableValue. It skips all work when Compose
 * reports unchanged inputs.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableContent(private val content: MutableValue) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            // Moves past this group without emitting anything, which keeps the composition
            // consistent.
            composer.skipToGroupEnd()
        } else {
            Surface2(
                Modifier.appendSemantics(false, DispatchAction.CONSUME),
                ComposeLambdaHelper.rememberComposableLambdaNoKey(
                    -533674951,
                    Header(content),
                    composer
                ),
                composer,
                48
            )
        }
    }
}
