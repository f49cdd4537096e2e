package unnamed

/** State holder whose current and staged values are kept in two snapshot states. */
internal class MutableStateImpl<S>(initialState: S) : AbsStateWrapper<S>() {
    /**
     * neverEqualPolicy makes every write notify readers, even when the value is equal.
     */
    private val currentValue: MutableState<S> = createMutableState(initialState, neverEqualPolicy())
    private val stagedValue: MutableState<S> = createMutableState(initialState, neverEqualPolicy())

    /**
     * Keeps no link to the transition. Values change only through the setters.
     */
    override fun attach(transition: StateTransition<S>) {
        // no-op
    }

    override fun detach() {
        // no-op
    }

    override fun getCurrentValue() = currentValue.value

    override fun getStagedValue() = stagedValue.value

    override fun setCurrentValue(value: S) {
        currentValue.value = value
    }

    fun setStaged(value: S) {
        stagedValue.value = value
    }
}
