/*
 * Reads the current content of a mutable value each time it is invoked. Two holders are equal
 * exactly when they wrap equal state objects, and they hash the same way.
 */
package unnamed

class DynamicValueHolder<T>(private val state: MutableValue<T>) : ValueKey<T> {
    /**
     * The localMap argument is not read. Each call returns state.value as it stands at that
     * moment.
     */
    override fun invoke(localMap: CompositionLocalMap): T {
        return state.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicValueHolder<*>) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "DynamicValueHolder(state=$state)"
    }
}
