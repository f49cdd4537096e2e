/*
 * A two-argument lambda that calls PickupCardContent.Content again with the arguments captured at
 * creation, so the composable can be re-invoked with only a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentInvoker3(
    private val pickupState: IntSplitterImpl,
    private val modifier: Modifier,
    private val cardLayout: CardLayout,
    private val layoutSpec: LayoutSpec,
    private val enabled: Boolean,
    private val elevation: Float,
    private val colors: UiTheme.Colors,
    private val shape: ShapeSpec,
    private val visible: Boolean,
    private val onStateChange: (StateUpdate) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The captured changed value, with its lowest bit forced on (6 becomes 7), is passed through
     * RecomposeFlags.update and used as the flags argument.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PickupCardContent.Content(
            pickupState,
            modifier,
            cardLayout,
            layoutSpec,
            enabled,
            elevation,
            colors,
            shape,
            visible,
            onStateChange,
            composer,
            RecomposeFlags.update(changed or 1)
        )
    }
}
