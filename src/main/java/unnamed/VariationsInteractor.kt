package unnamed

import androidx.core.content.edit
import com.ixratia.commons.remote.errors.toError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout

/**
 * Serves variation results per key. Each launch fetches remotely, caches the result, and falls
 * back to the cache with an error on failure.
 */
class VariationsInteractor(
    val scope: AppCoroutineScope,
    val storage: VariationsStorage,
    val fetcher: VariationsFetcher,
) : ViewModelBinding {
    val flows = JobRegistry<VariationKey>(DefaultJobFactory)
    val listeners = ConcurrentHashMap<VariationKey, (FetchVariationsResult) -> Unit>()

    override fun collect(
        key: VariationKey,
        listener: (FetchVariationsResult) -> Unit,
    ) {
        // Listeners registered here receive the results launched by dispose for the same key.
        listeners.put(key, listener)
    }

    override fun makeFlow(key: VariationKey): Flow<FetchVariationsResult> {
        // Fetches the variations remotely, giving up after 1.5 s
        val fetchFlow =
            suspend {
                // The first commit wraps the call in ApiCall.execute, which is lost; a failure is
                // turned into the error by the catch below.
                val variations: List<Variation> =
                    withTimeout(1500L) {
                        fetcher(key)
                    }
                FetchVariationsResult(variations, null)
            }.asFlow()
        return fetchFlow
            .onEach { result ->
                val variations = result.variations
                // Caches the fetched variations as JSON strings under the key's name
                storage.prefs.edit {
                    // Stored as a set, so duplicate encodings collapse and list order is not kept.
                    putStringSet(
                        key.name,
                        variations.asSequence().map { json.encodeToString(Variation.serializer(), it) }.toSet(),
                    )
                }
            }.catch { e ->
                // Falls back to the cached variations and passes the error along
                val cached = storage.prefs.getStringSet(key.name, null) ?: emptySet()
                // Failures while writing the cache also end up here. A missing entry yields an
                // empty list.
                val variations = cached.map { json.decodeFromString(Variation.serializer(), it) }
                emit(FetchVariationsResult(variations, e.toError()))
            }.flowOn(Dispatchers.IO)
    }

    override fun dispose(key: VariationKey) {
        val flow = makeFlow(key)
        val registry = flows
        // Drops finished jobs, then collects the key's flow into its listener
        registry.jobs.entries.removeIf { it.value.isCompleted }
        // Reads and replaces the job stored under this key.
        val slot = JobSlot({ registry.jobs[key] }, { registry.jobs[key] = it })
        val job = registry.factory(slot)
        // The listener is looked up per result, so one registered later still receives it. With
        // none registered, the result is dropped.
        launchCollect(flow, scope, { result -> listeners.get(key)?.invoke(result) }, job)
    }
}
