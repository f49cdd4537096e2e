package unnamed

object SelectReducer : ActionReducer<SelectAction, State> {
    override fun reduce(
        action: SelectAction,
        state: State
    ) = when (action) {
        is SelectOption -> {
            // A new State is built, so every other field takes its default.
            State(
                selectedOption = action.option
            )
        }
    }
}
