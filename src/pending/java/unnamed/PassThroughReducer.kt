package unnamed

public class PassThroughReducer : Reducer {
    /**
     * Returns the same state instance for every action.
     */
    public override fun reduce(action: Action, state: State): State = state
}
