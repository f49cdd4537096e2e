/*
 * A composable body that emits nothing: if the changed flags masked with 0x11 equal 16 and the
 * composer is skipping, it skips to its group end.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableLambdaStub : (WeightModifierFactory, Composer, Int) -> Unit {

    override fun invoke(modifier: WeightModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = ComposableLambdaStub()
    }
}
