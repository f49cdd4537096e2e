package unnamed

import androidx.compose.runtime.Composer

/**
 * Adapts a content lambda that takes ContentScope to the plain (Composer, Int) shape.
 */
internal class ComposableContentLambda4(val content: (ContentScope, Composer, Int) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: leave the group as it is
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(ContentScope, composer, 6)
        }
    }
}
