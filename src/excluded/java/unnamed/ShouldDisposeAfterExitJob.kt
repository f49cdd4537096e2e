/*
 * Watches whether a transition has fully reached PostExit and publishes the resulting dispose
 * decision to a listener.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

class ShouldDisposeAfterExitJob(
    private val transitionState: AnimatedStateHost<TransitionPhase>,
    private val visibleState: MutableValue<(currentState: TransitionPhase, targetState: TransitionPhase) -> Boolean>
) {

    /**
     * snapshotFlow reruns PostExitCheck whenever the states it reads change and emits only changed
     * results, so this call suspends until its coroutine is cancelled.
     */
    suspend fun run(scope: BindableListener<Boolean>) {
        snapshotFlow(PostExitCheck(transitionState)).collect(
            ShouldDisposeCollector(scope, transitionState, visibleState)
        )
    }
}
