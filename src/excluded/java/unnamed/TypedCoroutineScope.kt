package unnamed

import kotlinx.coroutines.CoroutineScope

/** A coroutine scope that also provides a value of type [T]. */
interface TypedCoroutineScope<T> : CoroutineScope, ValueProvider<T>
