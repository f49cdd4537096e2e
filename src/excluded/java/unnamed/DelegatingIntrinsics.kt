/*
 * Provides WindowInsets that forward every side query to a delegate held in Compose mutable state.
 * The delegate can be swapped at runtime, and readers of the insets see the replacement.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

public class DelegatingIntrinsics public constructor(delegate: WindowInsets) : WindowInsets {
    /**
     * Reads of value during composition, layout or drawing subscribe the reader, so replacing the
     * delegate triggers an update.
     */
    val delegateState: MutableState<WindowInsets> = mutableStateOf(delegate, MutationPolicies.defaultPolicy)

    constructor() : this(FixedInsets(0))

    public override fun getTop(density: Density): Int {
        return delegateState.value.getTop(density)
    }

    public override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return delegateState.value.getLeft(density, layoutDirection)
    }

    public override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return delegateState.value.getRight(density, layoutDirection)
    }

    public override fun getBottom(density: Density): Int {
        return delegateState.value.getBottom(density)
    }
}
