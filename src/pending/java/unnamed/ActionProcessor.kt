// Why it waits: no file constructs or registers it, and ProcessorAction and LambdaDispatcher3 are in no file. Of what it
// reads, HomeEvent.NotifyHomeAttached is sent now (HomeScreen.onShow).
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Forwards actions to the interactor and runs or cancels a ten-second timer
 * depending on the incoming actions and the lifecycle state.
 */
internal class ActionProcessor(
    private val interactor: EventListener3
) : ReduxComponent<Action2, State3>() {

    /**
     * When the ten seconds run out, the timer calls interactor.onPause.
     */
    private val timer = DelayedRunner(10.toDuration(DurationUnit.SECONDS)).apply {
        callback = { interactor.onPause() }
    }

    override fun onStart() {
        timer.cancel()
    }

    override fun isRelevant(action: Action2, state: State3): Boolean {
        // State must be AppState and every action a LayoutMarker, or the casts throw.
        state as AppState
        return when (val layoutAction = action as LayoutMarker) {
            ProcessorAction.Fetch -> {
                interactor.onResult(MultiFunction(this, 5, state))
                // Only Fetch counts as relevant; every other action returns false.
                true
            }
            is ProcessorAction.Submit -> {
                timer.cancel()
                interactor.onEvent(layoutAction.code, LambdaDispatcher3(17, this))
                false
            }
            is LifecycleEvent.OnResume -> {
                timer.runnable.run()
                false
            }
            is HomeEvent.NotifyHomeAttached, is ScreenEvent.Closed,
            ProcessorAction.Restart,
            ProcessorAction.Resume -> {
                // Runs only while the lifecycle is resumed.
                if (state.activityLifecycleState is LifecycleState.ResumedState) timer.runnable.run()
                false
            }
            is LifecycleEvent.OnPause -> {
                // Cancel first so a pending timer cannot call onPause a second time after this
                // direct call.
                timer.cancel()
                interactor.onPause()
                false
            }
            else -> false
        }
    }
}
