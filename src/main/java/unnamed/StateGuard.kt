package unnamed

/**
 * isValidState defaults to true; implementers override it only to restrict states.
 */
interface StateGuard : Action {

    /**
     * Check if this transition is valid for the given state
     */
    fun isValidState(state: AppState): Boolean = true

    /**
     * Create the transition to execute
     */
    fun createTransition(): InterceptorKey
}
