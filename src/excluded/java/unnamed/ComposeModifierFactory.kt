/*
 * Builds a Modifier inside composition by reading the current indication from the CoM3.C
 * composition local and handing it, with the constructor's flag, label, role and callback, to
 * com9.C. A PointerInputSource is remembered only when that indication is not a NodeIndication;
 * otherwise null is passed.
 */
package unnamed

import androidx.compose.foundation.CoM3
import androidx.compose.foundation.com9
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

class ComposeModifierFactory(
    val useLegacyPadding: Boolean,
    val label: String,
    val shape: SemanticsRole,
    val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int
    ): Modifier {
        // This group must close at the endReplaceableGroup just before the return, so every path
        // reaches it.
        composer.startReplaceableGroup(-756081143)
        val indication = composer.consume(CoM3.C)
        val inputSource: PointerInputSource?
        if (indication is NodeIndication) {
            // Each branch opens and closes its own group with a distinct key, so the slot table
            // stays aligned whichever branch runs.
            composer.startReplaceableGroup(617140216)
            composer.endReplaceableGroup()
            inputSource = null
        } else {
            composer.startReplaceableGroup(617248189)
            var rememberedValue = composer.rememberedValue()
            // The SharedEventFlow is created on first composition only; later recompositions at
            // this position reuse the stored instance.
            if (rememberedValue == Composer.Empty) {
                rememberedValue = SharedEventFlow()
                composer.updateRememberedValue(rememberedValue)
            }
            inputSource = rememberedValue as PointerInputSource
            composer.endReplaceableGroup()
        }
        val Companion = Modifier
        val result = com9.C(
            Companion,
            inputSource,
            indication,
            useLegacyPadding,
            label,
            shape,
            onClick
        )
        composer.endReplaceableGroup()
        return result
    }
}
