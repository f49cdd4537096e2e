/*
 * Stored call to PickerContent holding the picker state, callbacks, modifier, motion spec and four
 * builders. When Compose invokes it, it replays PickerContent with those values and the given
 * composer. It passes the stored changedFlags, with bit 0 set, through updateChangedFlags, so the
 * changed argument it receives is not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PickerContentLambda(
    val state: PickerController,
    val callbacks: PickerGraph,
    val modifier: Modifier,
    val style: MotionSpec,
    val primaryBuilder: Function1<ItemFactory<ItemState>, EnterTransitionSpec>,
    val primaryStyleBuilder: Function1<ItemFactory<ItemState>, ExitTransitionSpec>,
    val secondaryBuilder: Function1<ItemFactory<ItemState>, EnterTransitionSpec>,
    val secondaryStyleBuilder: Function1<ItemFactory<ItemState>, ExitTransitionSpec>,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        PickerContent(
            state = state,
            callbacks = callbacks,
            modifier = modifier,
            style = style,
            primaryBuilder = primaryBuilder,
            primaryStyleBuilder = primaryStyleBuilder,
            secondaryBuilder = secondaryBuilder,
            secondaryStyleBuilder = secondaryStyleBuilder,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
