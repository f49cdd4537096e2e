/*
 * Reacts to app actions by loading active orders and driving a poll timer. isRelevant inspects
 * each action. Lifecycle start and connection restore load orders when the session is active.
 * Polling actions cancel, dismiss and reschedule the timer, and logout or stop cancel it and
 * dismiss the interactor. onDispose does the same cancel and dismiss.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class PollOrdersMiddleware(activeOrdersInteractor: ActiveOrdersInteractor) : ReduxComponent<Action, State>() {

    val ordersInteractor = activeOrdersInteractor
    val pollTimer = PollTimer()
    val pollInterval = 4.toDuration(DurationUnit.SECONDS)
    val pollAction = MiddlewareRunnable(5, this)

    override fun isRelevant(action: Action, state: State): Boolean {
        val myAction = action
        val myState = state as AppState
        var handled = true
        val newState = myAction is AppLifecycleAction.Started
        val interactor = ordersInteractor
        val activeState = myState.session
        if (newState) {
            // Start loads orders only for an active session that AppStateChecks.isRestricted does
            // not flag.
            if (activeState is SessionState.Active && !AppStateChecks.isRestricted(myState)) {
                interactor.load(MiddlewareCallback(8, this))
            }
        } else if (myAction is ConnectionAction.Restored) {
            if (activeState is SessionState.Active) {
                interactor.load(MiddlewareCallback(8, this))
            }
        } else {
            val restartPolling = myAction is PollingAction.Restart || myAction is PollingAction.Refresh
            val interval = pollInterval
            val timer = pollTimer
            val timerEvent = pollAction
            // Restart and Refresh cancel the pending event and dismiss the interactor before
            // scheduling a fresh event four seconds out.
            if (restartPolling) {
                timer.cancel(timerEvent)
                interactor.dismiss()
                timer.schedule(timerEvent, interval)
            } else if (myAction is PollingAction.Resume) {
                timer.schedule(timerEvent, interval)
            } else if (myAction is OrdersAction.Reload) {
                interactor.load(MiddlewareCallback(8, this))
            } else if (myAction is AccountAction.Logout || myAction is OrdersAction.Stop) {
                timer.cancel(timerEvent)
                interactor.dismiss()
            }
            // Only the start and restore branches return true; every other action returns false,
            // including those acted on here.
            handled = false
        }
        return handled
    }

    override fun onDispose() {
        pollTimer.cancel(pollAction)
        ordersInteractor.dismiss()
    }

    override fun toString(): String {
        return "PollOrdersMiddleware"
    }
}
