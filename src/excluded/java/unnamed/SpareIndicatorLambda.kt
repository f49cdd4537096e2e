/*
 * Composable body that takes a Composer and change flags. When the low two flag bits equal 2 and
 * composer.m() holds, for example with changed = 6, it calls composer.q(). Otherwise it draws
 * DefaultIndicator.Content.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SpareIndicatorLambda(arity: Int) : Lambda<Unit>(arity), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.m()) {
            composer.q()
        } else {
            DefaultIndicator.Content(null, 0.0f, 0.0f, null, 0L, composer, 196608)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SpareIndicatorLambda(2)
    }
}
