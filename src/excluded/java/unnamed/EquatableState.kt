package unnamed

/**
 * A readable and writable value that can compare two values with [equivalent].
 */
interface EquatableState<T> : ReadableValue<T>, SharedFlowChannel<T> {
    /**
     * Returns true when previous and next should be treated as equal.
     */
    fun equivalent(previous: T, next: T): Boolean

    override var value: T
}
