/*
 * Wraps composable content so that it is drawn through ColorContentKt.WithContentColor with the
 * captured color, unless Compose allows the call to be skipped.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeContentLambda3(val color: Long, val content: (Composer, Int) -> Unit) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The call is skipped when the low two bits of changed equal 2 and the composer is
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ColorContentKt.WithContentColor(
                color,
                content,
                composer,
                0
            )
        }
    }
}
