/*
 * Base holder that creates its state lazily and returns it through an overridable stateSource.
 */
package unnamed

abstract class StateHolder<T>(initial: () -> T) {
    @JvmField
    val _state: LazyStateSource<T> = LazyStateSource(initial)

    constructor() : this(throw NullPointerException())

    open fun stateSource(): StateSource<T> = _state
}
