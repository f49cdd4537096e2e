/*
 * Action whose transition is a ShowMessage transition built from the held message scope.
 */
package unnamed

class ShowMessageAction(
    val scope: Message3
) : Action2, StateGuard {

    override fun createTransition(): InterceptorKey = Transitions.ShowMessage(scope)
}
