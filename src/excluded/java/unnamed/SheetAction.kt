/*
 * A no-argument action that, by kind, moves a sheet or advances a value target, launches the
 * animation in scope, and returns whether the action was taken.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SheetAction(private val target: Any, private val scope: CoroutineScope, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> with(target as SheetStateHolder) {
                // Only when the draggable state accepts PartiallyExpanded does settle run at zero
                // velocity, yet this branch returns true either way.
                if (draggableState.confirmValueChange(SheetPosition.PartiallyExpanded)) {
                    with(this) { scope.launch { settle(velocity = 0.0f) } }
                }
                true
            }
            else -> (target as ValueTarget).let { isAvailable ->
                if (isAvailable.isAvailable()) {
                    scope.launch {
                        isAvailable.animateNext()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

}
