package unnamed

/**
 * Both the incoming substate and the result may be null.
 */
interface Reducer<in A : Action, S, AS> {
    fun reduce(action: A, substate: S?, context: State3): AS?
}
