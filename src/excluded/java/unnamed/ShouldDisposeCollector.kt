/*
 * Turns each PostExit result into a dispose flag and stores that flag in the listener.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ShouldDisposeCollector(
    private val scope: BindableListener<Boolean>,
    private val transitionState: AnimatedStateHost<TransitionPhase>,
    private val visibleState: MutableValue<(currentState: TransitionPhase, targetState: TransitionPhase) -> Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only a true result consults the visibleState lambda with the current and target phases;
        // a false result stores false without calling the lambda.
        val newValue = if (value) {
            visibleState.getValue().invoke(
                transitionState.currentState,
                transitionState.targetState.value
            )
        } else {
            false
        }
        scope.setValue(newValue)
    }
}
