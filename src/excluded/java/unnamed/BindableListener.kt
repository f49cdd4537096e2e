/*
 * Combines a mutable value and a coroutine scope with lifecycle-bound listener registration.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface BindableListener<T> : MutableValue<T>, CoroutineScope {
    fun bindListener(listener: () -> Unit, lifecycle: Lifecycle)
}
