/*
 * Adapts a three-argument composable body into a two-argument composer function, so it can be
 * invoked with only a composer and change flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ComposableLambdaWrapper3(
    val content: (WeightModifierFactory, Composer, Int) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // closed without running content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 0 as the changed mask no matter what this call received.
            content.invoke(DefaultWeightModifierFactory, composer, 0)
        }
    }
}
