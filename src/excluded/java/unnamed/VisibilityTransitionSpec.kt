/*
 * Chooses a transition for a visibility toggle. Entering from PreEnter to Visible uses the enter
 * data's fade state, and leaving from Visible to PostExit uses the exit data's. Either falls back
 * to the default state when no fade spec is set.
 */
package unnamed

import unnamed.VisibilityPhase.PostExit
import unnamed.VisibilityPhase.PreEnter
import unnamed.VisibilityPhase.Visible

private class VisibilityTransitionSpec(
    private val enterData: EnterAnimation,
    private val exitData: ExitAnimation,
) : (AnimatedStateHost.ToggleScope) -> EnterExitTransition {

    override fun invoke(scope: AnimatedStateHost.ToggleScope): EnterExitTransition {
        return when {
            scope.isTransition(PreEnter, Visible) -> {
                enterData.data.fadeSpec?.state ?: AnimationSpecs.defaultState
            }

            scope.isTransition(Visible, PostExit) -> {
                exitData.data.fadeSpec?.state ?: AnimationSpecs.defaultState
            }

            else -> {
                // Any other pair of phases also gets the default state.
                AnimationSpecs.defaultState
            }
        }
    }

}
