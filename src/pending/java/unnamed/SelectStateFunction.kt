package unnamed

/**
 * Ignores the scope and returns the holder's current state value cast to SelectedValue; a value of
 * any other type throws.
 */
object SelectStateFunction : (Predicate3, ValueSource) -> SelectedValue {
    override fun invoke(
        scope: Predicate3,
        source: ValueSource,
    ): SelectedValue {
        val state = source.holder.state.value as SelectedValue
        return state
    }
}
