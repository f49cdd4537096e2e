/*
 * Calls CardComposable again with every captured argument and the given composer, in the Function2
 * of Composer and Int shape that restart blocks use. The incoming changed argument is never read.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class CardComposableLambda(
    val content: @Composable () -> Unit,
    val stateA: ComposableContent,
    val stateB: ComposableContent,
    val stateC: ComposableContent,
    val stateD: ComposableContent,
    val stateE: ComposableContent,
    val stateF: ComposableContent,
    val enabled: Boolean,
    val elevation: Float,
    val onValueChange: (LayoutSize) -> Unit,
    val stateG: ComposableContent,
    val stateH: ComposableContent,
    val shape: Shape,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is ORed into changedFlags before updateChangedFlags, while defaultFlags goes
        // through updateChangedFlags as captured, so the same captured words give the same flags
        // on every call.
        CardComposable(
            content = content,
            stateA = stateA,
            stateB = stateB,
            stateC = stateC,
            stateD = stateD,
            stateE = stateE,
            stateF = stateF,
            enabled = enabled,
            elevation = elevation,
            onValueChange = onValueChange,
            stateG = stateG,
            stateH = stateH,
            shape = shape,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = updateChangedFlags(defaultFlags)
        )
    }
}
