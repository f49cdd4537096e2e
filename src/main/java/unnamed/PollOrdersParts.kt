// Written from their caller, PollOrdersMiddleware (the active orders poll): no file of the first commit holds them.
// PollTimer stands for the first commit's DelegatingStore(4) (a name another class of the package holds), the timer
// of the poll's tick; that scheduling a task again replaces its pending run (so one tick is ever pending) is a guess.
// MiddlewareCallback and MiddlewareRunnable stand for the first commit's numbered lambdas (cases 8 and 5 of classes
// that are lost): the load's answer and the poll's tick. The log out is AccountAction.Logout (the first commit's
// AuthAction.LoggedOut); the app's start, the poll's own actions, the connection's return and the session are written
// here (App sends AppLifecycleAction.Started when the activity starts; nothing sends the others yet). Guesses: the
// answer's finished orders (still listed while their payment goes on) are the summary's ongoing payment orders; each
// answer, or failure, schedules the next tick (PollingAction.Resume); a restricted session is a user the app would
// send back to onboarding (UserChecks.isEligible); the session is active while the home screen holds a user.
package unnamed

import android.os.Handler
import android.os.Looper
import com.ixratia.app.obj.User2
import kotlin.time.Duration

/** The app came to the foreground. */
sealed class AppLifecycleAction : Action2 {
    data object Started : AppLifecycleAction()
}

/** The poll's own steps: restart or refresh it now (a fresh tick one interval later), or resume it after an answer. */
sealed class PollingAction : Action2 {
    data object Restart : PollingAction()
    data object Refresh : PollingAction()
    data object Resume : PollingAction()
}

/** Reload the active orders at once, or stop polling them. */
sealed class OrdersAction : Action2 {
    data object Reload : OrdersAction()
    data object Stop : OrdersAction()
}

/** The network came back. */
sealed class ConnectionAction : Action2 {
    data object Restored : ConnectionAction()
}

/** Whether a user is signed in. */
sealed class SessionState {
    data class Active(val user: User2) : SessionState()
    data object None : SessionState()
}

/** Active while the home screen holds a signed-in user. */
val AppState.session: SessionState
    get() = getOrderUser()?.let { SessionState.Active(it) } ?: SessionState.None

object AppStateChecks {
    /** A signed-in user the app would not let order (the start sends such a user to onboarding). */
    fun isRestricted(state: AppState): Boolean = state.getOrderUser()?.let { !UserChecks.isEligible(it) } ?: false
}

/**
 * The active orders' answer to the poll (case 8): a summary of the orders (finished ones still listed go as ongoing
 * payment orders), then the next tick; a failure is logged and the next tick follows all the same.
 */
class MiddlewareCallback(val case: Int, private val middleware: PollOrdersMiddleware) : (kotlin.Result<OrderCollection>) -> Unit {
    override fun invoke(result: kotlin.Result<OrderCollection>) {
        result.onSuccess { collection ->
            val (finished, active) = collection.results.partition { it.status in FINISHED }
            middleware.dispatch(OrderSummary(ArrayList(active), ArrayList(finished), collection.total_entries))
        }
        result.exceptionOrNull()?.let { Logger.log(it) }
        middleware.dispatch(PollingAction.Resume)
    }

    private companion object {
        val FINISHED = setOf(Order.STATUS_DONE, Order.STATUS_CANCELLED, Order.STATUS_FAILED, Order.STATUS_NO_SHOW)
    }
}

/** The poll's tick (case 5): the active orders load again. */
class MiddlewareRunnable(val case: Int, private val middleware: PollOrdersMiddleware) : Runnable {
    override fun run() {
        middleware.ordersInteractor.load(MiddlewareCallback(8, middleware))
    }
}

/** Runs a task once on the main thread after a delay; scheduling a task again replaces its pending run. */
class PollTimer {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(task: Runnable, delay: Duration) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delay.inWholeMilliseconds)
    }

    fun cancel(task: Runnable) = handler.removeCallbacks(task)
}
