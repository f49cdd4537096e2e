/*
 * Holds every argument of one composable call and replays it: invoke hands the stored values, the
 * composer it receives and two flag ints derived from changedFlags and defaultFlags to
 * slotState.Code.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableInvoker4(
    val slotState: sI2,
    val title: String,
    val leadingContent: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val enabled: Boolean,
    val selected: Boolean,
    val shape: k33,
    val colors: Qu1,
    val clickable: Boolean,
    val icon: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val trailingContent: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val subtitle: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val caption:kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val textStyle: Rp2,
    val interactionSource: nI2,
    val tonalElevation: PaddingProvider,
    val content:Function2<androidx.compose.runtime.Composer?,Int,kotlin.Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Sets the lowest bit of the stored changed flags before passing them through am1.J, so
        // changedFlags 4 becomes 5.
        val i = am1.J(changedFlags or 1)
        val i1 = am1.J(defaultFlags)
        // Arguments go by position in this order, with the composer and the two derived ints last,
        // so reordering fields here changes what Code receives.
        slotState.Code(
            title,
            leadingContent,
            enabled,
            selected,
            shape,
            colors,
            clickable,
            icon,
            trailingContent,
            subtitle,
            caption,
            textStyle,
            interactionSource,
            tonalElevation,
            content,
            composer,
            i,
            i1
        );
    }
}
