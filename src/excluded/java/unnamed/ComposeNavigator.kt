/*
 * Navigator annotated with the name "composable". C creates a ComposeDestination that holds the
 * content and four optional transition lambdas. F passes the entry to the object from Code() and
 * sets transitionInProgress. L works through the entries and clears that flag only after the whole
 * list is done, so the flag is shared between the two calls.
 */
package unnamed

@sx1.com9("composable")
class ComposeNavigator : sx1() {
    private val transitionInProgress = n10.u(false, tX0.B)

    override fun C(): Dw1 {
        return ComposeDestination(this, YR.C)
    }

    override fun F(entry: lw1, saveState: Boolean) {
        Code().L(entry, saveState)
        transitionInProgress.setValue(true)
    }

    override fun L(list: List<lw1>, fx: fx1?, on: sx1.cON?) {
        for (backStackEntry in list) {
            val navigatorState = Code()
            val transitions = navigatorState.Z
            val backStack = navigatorState.F
            // Entries already transitioning and already on the back stack are skipped
            val isInTransition = (transitions.value as Iterable<*>).any { it === backStackEntry } &&
                (backStack.C.value as Iterable<*>).any { it === backStackEntry }
            // The check compares by identity (===), so an equal but distinct entry object is still
            // processed.
            if (isInTransition) {
                continue
            }
            // When JO.w0 yields null, only the new entry is passed to yp2.S.
            val lastEntry = JO.w0(backStack.C.value as List<*>) as lw1?
            if (lastEntry != null) {
                transitions.e(null, yp2.S(transitions.value as Set<*>, lastEntry))
            }
            transitions.e(null, yp2.S(transitions.value as Set<*>, backStackEntry))
            navigatorState.F(backStackEntry)
        }
        // An empty list leaves the loop untouched and only resets the flag.
        transitionInProgress.setValue(false)
    }

    class ComposeDestination(navigator: ComposeNavigator, val content: RR) : Dw1(navigator) {
        var enterTransition: wE0<Bd<lw1>, jm0>? = null
        var exitTransition: wE0<Bd<lw1>, uo0>? = null
        var popEnterTransition: wE0<Bd<lw1>, jm0>? = null
        var popExitTransition: wE0<Bd<lw1>, uo0>? = null
    }
}
