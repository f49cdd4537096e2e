package unnamed

/**
 * S may be a nullable type; then both the incoming substate and the result may be null.
 */
interface Reducer<in A : Action, S, in AS> {
    fun reduce(action: A, substate: S, context: AS): S
}
