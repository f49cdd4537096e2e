/*
 * Runs content with the plain Modifier, unless p2's low two bits equal 2 and the composer is
 * skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableContentWrapper9(val content: ComposableContent) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 3 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            content.invoke(Modifier, p1, 54)
        }
    }
}
