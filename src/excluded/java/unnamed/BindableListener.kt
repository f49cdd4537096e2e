package unnamed

/**
 * Combines a mutable value, a coroutine scope and lifecycle-bound listener registration.
 */
interface BindableListener<T> : MutableValue<T>, CoroutineScope2 {
    fun bindListener(listener: () -> Unit, lifecycle: Lifecycle)
}
