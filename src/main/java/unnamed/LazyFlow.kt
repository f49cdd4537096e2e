package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that runs [block] when collected and emits its one result. Written from its callers
 * (CoverageManager's downloads): no file of the first commit holds it.
 */
fun <T> createLazyFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
