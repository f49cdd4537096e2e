/*
 * Recomposition lambda that, when invoked with a Composer, passes its eight captured arguments and
 * the composer to cON.C. The incoming flags argument is not used; the captured changed mask goes
 * through updateChangedFlags with bit 0 set instead.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda2(
        private val state: AnimatedStateHost<Any>,
        private val predicate: Function1<Any, Boolean>,
        private val modifier: androidx.compose.ui.Modifier,
        private val shape: ShapeHolder,
        private val border: BorderHolder,
        private val sizeTransform: Function2<TransitionPhase, TransitionPhase, Boolean>,
        private val content: Function3<VisibilityScope, Composer, Int, Unit>,
        private val changed: Int
) : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Example: a captured changed of 4 is sent as updateChangedFlags(5).
        androidx.compose.animation.cON.C(
                state,
                predicate,
                modifier,
                shape,
                border,
                sizeTransform,
                content,
                composer,
                updateChangedFlags(changed or 1)
        )
    }
}
