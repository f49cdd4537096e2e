/*
 * Calls onChange with the next value, cast to State, only when it differs from current.
 */
package unnamed

class OnChangeBlock(
    val current: State,
    val onChange: (State) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(next: Any) {
        // An argument that is not a State throws ClassCastException here.
        val nextState = next as State
        if (current != nextState) { onChange(nextState) }
    }
}
