/*
 * Reducer that ignores action and context, returning the substate unchanged.
 */
package unnamed

public class PassThroughReducer : Reducer<Action, State, Any?> {
    public override fun reduce(action: Action, substate: State, context: Any?): State = substate
}
