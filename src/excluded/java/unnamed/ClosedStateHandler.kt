/*
 * A callable that, when enabled and the state can move to Closed, launches a CloseTask on the
 * given scope; otherwise it does nothing.
 */
package unnamed

class ClosedStateHandler(
    private val enabled: Boolean,
    private val state: ClosableState,
    private val scope: LaunchScope
) : Function0<Unit> {

    override operator fun invoke() {
        if (enabled && (state.transitionState.canChangeTo(ClosableValue.Closed))) {
            scope.launch(
                block = CloseTask(
                    state,
                    null
                )
            )
        }
    }
}
