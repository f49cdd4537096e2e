/*
 * Dispatches UserSessionAction.IdleTimeout once the one-minute timer expires. Each tick runs the
 * timer's reset action and reports itself as not relevant, and stopping the component cancels the
 * timer.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes

internal class IdleTimeoutFeature : ReduxComponent<IdleActions.Tick, AppState>() {

    private val timer = DelayedRunner(TIMEOUT).also {
        it.onTimeout = { dispatch(UserSessionAction.IdleTimeout) }
    }

    override fun isRelevant(action: IdleActions.Tick, state: AppState): Boolean {
        timer.resetAction.run()
        return false
    }

    override fun onStop() {
        timer.cancel()
    }

    private companion object {

        private val TIMEOUT = 1.minutes
    }
}
