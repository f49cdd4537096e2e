package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Collects this flow, handing each value or the terminating error to [block] as a [Result]. */
internal suspend fun <T> Flow<T>.LaunchInCollector(block: (Result<T>) -> Unit) {
    map  { Result.success(it) }
   .catch { emit(Result.failure(it)) }
    .collect { block(it) }
}
