package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A new scope of its own on the main thread; one failing child does not cancel the others. */
fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Runs block on dispatcher and hands its result to callback in this scope. */
fun <T> CoroutineScope.launchWithCallback(callback: (T) -> Unit, dispatcher: CoroutineDispatcher, block: suspend () -> T): Job =
    launch { callback(withContext(dispatcher) { block() }) }
