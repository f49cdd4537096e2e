/*
 * Holds every argument of one OptionButton call so the runtime can replay it later with only a
 * Composer; invoke passes the stored values back unchanged except for the changed flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableWrapper3(
    private val visible: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val tint: Long,
    private val shape: ComposableLambdaHolder,
    private val extra: DisplayFlags,
    private val options: ButtonOptions,
    private val changed: Int,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    // Restarts the OptionButton composition with the captured arguments
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets its lowest bit set before going through
        // updateChangedFlags, while changedFlags goes on as stored.
        OptionButton(
            visible,
            onClick,
            modifier,
            tint,
            shape,
            extra,
            options,
            composer,
            updateChangedFlags(changed or 1),
            changedFlags
        )
    }
}
