/*
 * Composes one keyed item of an animated content switch: it remembers the item's transform, exit
 * spec, size holder, measure policy, visibility predicate and dispose check, then passes them with
 * the shared transition to C. The remembered values are read back in a fixed order, because each
 * rememberedValue call returns the next slot. Reordering or dropping one would give later steps
 * the wrong object. The item counts as current when key equals the transition's current value.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

class ContentLambda16(
    val state: AnimatedStateHost<Any?>,
    val key: Any?,
    val factory: Function1<ContentTransitionScope<Any?>, AnimatedState>,
    val modifier: AnimatedSizeModifier<Any?>,
    val contentFactory: SurfaceBackgroundKt<Any?>,
    val content: ComposableContent,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags test passes and the composer may skip, nothing is recomposed and
        // all remembered slots keep their values.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var stateObj = composer.rememberedValue()
            val itemFactory = this.factory
            val animatedTransitionModifier = this.modifier
            // The transform is made once per slot from factory applied to modifier and then kept,
            // even if factory or modifier later differ.
            if (stateObj === Composer.Empty) {
                stateObj = itemFactory.invoke(animatedTransitionModifier)
                composer.updateRememberedValue(stateObj)
            }
            val transform = stateObj as AnimatedState
            val transition = this.state
            val currentState = transition.value.value
            val expectedState = this.key
            val targetChanged = composer.changed(currentState == expectedState)

            var exitObj = composer.rememberedValue()
            // Recomputed only when it flips whether key matches the current value. The current
            // item gets ExitTransitionSpec.NONE, and any other item takes the exit from a fresh
            // factory call.
            if (targetChanged || exitObj === Composer.Empty) {
                exitObj = if (transition.value.value == expectedState) {
                    ExitTransitionSpec.NONE
                } else {
                    itemFactory.invoke(animatedTransitionModifier).exit
                }
                composer.updateRememberedValue(exitObj)
            }
            val exit = exitObj as ExitTransitionSpec

            var sizeHolderObj = composer.rememberedValue()
            val initialState = transition.state
            if (sizeHolderObj === Composer.Empty) {
                // The holder's starting flag is whether key equals transition.state's value; the
                // flag is refreshed on every composition below.
                sizeHolderObj = AnimatedSizeModifier.SizeHolder(expectedState == initialState.value)
                composer.updateRememberedValue(sizeHolderObj)
            }
            val sizeHolder = sizeHolderObj as AnimatedSizeModifier.SizeHolder

            val enter = transform.enter
            val transformChanged = composer.changedInstance(transform)
            var measureObj = composer.rememberedValue()
            // A new ContentLayoutMeasure is built whenever the transform instance changes, so
            // layout never measures with an older transform.
            if (transformChanged || measureObj === Composer.Empty) {
                measureObj = ContentLayoutMeasure(transform)
                composer.updateRememberedValue(measureObj)
            }
            val layoutModifier =
                Modifier.layout(measureObj as MeasureScope.(Measurable, Constraints) -> MeasureResult)

            val self = sizeHolder.self
            self.value = expectedState == initialState.value
            val childModifier = layoutModifier.then(sizeHolder)

            val keyChanged = composer.changedInstance(expectedState)
            var visibleObj = composer.rememberedValue()
            // The visibility predicate depends only on key, and the dispose check only on exit;
            // each is rebuilt when its input changes.
            if (keyChanged || visibleObj === Composer.Empty) {
                visibleObj = StateMatchPredicate(0, expectedState)
                composer.updateRememberedValue(visibleObj)
            }
            val visible = visibleObj as Function1<Any?, Boolean>

            val exitChanged = composer.changed(exit)
            var disposeObj = composer.rememberedValue()
            if (exitChanged || disposeObj === Composer.Empty) {
                disposeObj = ExitDisposeCheck(0, exit)
                composer.updateRememberedValue(disposeObj)
            }

            androidx.compose.animation.cON.C(
                transition,
                visible,
                childModifier,
                enter,
                exit,
                disposeObj as Function2<Any?, Any?, Boolean>,
                ComposableContents.rememberContent(
                    -616195562,
                    AnimatedItemContent(contentFactory, expectedState, animatedTransitionModifier, content),
                    composer,
                ),
                composer,
                12582912,
            )
        }
    }
}
